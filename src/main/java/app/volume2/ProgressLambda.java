/*
 * Takes a byte count boxed as a Long and returns Unit. When totalBytes is 0 or negative the
 * division is skipped, so no divide-by-zero can occur.
 */
package app.volume2;

public final class ProgressLambda implements p4.l_2 {
   public final long totalBytes;

   public ProgressLambda(long totalBytes) {
      this.totalBytes = totalBytes;
   }

   @Override
   public final Object g(Object p1) {
      long bytes = (Long)p1;
      // The progress values are computed but not reported.
      if (this.totalBytes > 0L) {
         // Multiplying before dividing keeps the integer result useful: 25 of 200 bytes gives 2500
         // / 200 = 12.
         long percent = 100L * bytes / this.totalBytes;
      }

      long remainder = bytes % 52428800L;
      return kotlin.Unit.INSTANCE;
   }
}
