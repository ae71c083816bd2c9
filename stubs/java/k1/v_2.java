// Adapter for an R8 class that merged several library members; p is kotlin.io.CloseableKt.closeFinally, r coerceIn.
package k1;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class v_2 {
    private v_2() {}

    public static void p(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static float r(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    // IntSize(width, height), packed (width in the high 32 bits)
    public static long e(int width, int height) {
        return (long) width << 32 | height & 0xffffffffL;
    }
}
