// Adapter for an R8 class that merged several library members; p is kotlin.io.CloseableKt.closeFinally.
package k1;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class v_2 {
    private v_2() {}

    public static void p(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
