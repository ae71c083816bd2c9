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

    public static Object k(p1.v_2 scope, r.y_2 block, g4.d_2 continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
