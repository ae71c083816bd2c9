// Stands for an R8 class that merged library members: p is kotlin.io.closeFinally, r coerceIn.
package k1;

public final class v_2 {
    private v_2() {}

    public static void p(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static float r(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
