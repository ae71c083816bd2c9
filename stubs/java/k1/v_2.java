// Adapter for an R8 class that merged several library members; p is kotlin.io.CloseableKt.closeFinally, r coerceIn; k is a stand-in for Compose foundation's pointer-input gesture call that CopyFileWorker's kind 2 (a library fragment) makes.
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

    // three composables ComposeLambda restarts (kinds 3, 7 and 12), not stood in
    public static void a(y0.r_2 modifier, p4.l_2 content, m0.s_2 composer, int changed) {
        throw new UnsupportedOperationException("k1.v_2.a is not stood in");
    }

    public static void g(u.i_2 itemProvider, Object key, int index, Object itemKey, m0.s_2 composer, int changed) {
        throw new UnsupportedOperationException("k1.v_2.g is not stood in");
    }

    public static void h(q1.d_2 target, p1.r_2 coordinates) {
        throw new UnsupportedOperationException("k1.v_2.h is not stood in");
    }

    public static Object k(p1.v_2 scope, r.y_2 block, g4.d_2 continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
