/*
 * Takes a file name and forwards it to CopyService.updateProgress, together with the completed
 * count read from the CopyProgress at that moment and its total. Each call therefore reports a
 * fresh snapshot of the counter.
 */
package app.volume2;

import app.progress.CopyProgress;

import com.solbelio.app.CopyService;

import java.util.concurrent.atomic.AtomicInteger;

public final class CopyProgressLambda implements p4.l_2 {
   public final int classId;
   public final CopyService service;
   public final CopyProgress copyProgress;

   public CopyProgressLambda(CopyService service, CopyProgress copyProgress, int i) {
      this.classId = i;
      this.service = service;
      this.copyProgress = copyProgress;
   }

   @Override
   public final Object g(Object p1) {
      String fileName = (String)p1;
      // Both branches make the same call, so the result does not depend on classId.
      switch (this.classId) {
         case 0:
            CopyService.updateProgress(this.service, fileName, ((AtomicInteger)this.copyProgress.completed).get(), this.copyProgress.total);
            break;
         default:
            CopyService.updateProgress(this.service, fileName, ((AtomicInteger)this.copyProgress.completed).get(), this.copyProgress.total);
      }

      return kotlin.Unit.INSTANCE;
   }
}
