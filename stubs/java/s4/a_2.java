// Adapter for an R8 class that merged several library members: O is kotlin.ResultKt.throwOnFailure; in the headless
// Compose stand-in, M is rememberLauncherForActivityResult and q Modifier.clip.
package s4;

public final class a_2 {
    private a_2() {}

    public static void O(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (result instanceof c4.h_2) {
            a_2.<RuntimeException>rethrow(((c4.h_2) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /** The launcher remembered in the next slot, its result callback brought up to date. */
    public static c.g_2 M(f.a_2 contract, p4.l_2 onResult, m0.s_2 composer) {
        Object launcher = composer.P();
        if (launcher == m0.l_2.a) {
            launcher = new c.g_2(composer.host(), contract);
            composer.k0(launcher);
        }
        ((c.g_2) launcher).callback = onResult;
        return (c.g_2) launcher;
    }

    /** Modifier.clip(shape): nothing is drawn headless. */
    public static y0.r_2 q(y0.r_2 modifier, y.d_2 shape) {
        return modifier;
    }

    // Offset(x, y), packed (x in the high 32 bits)
    public static long b(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    // calculateAdjacentCursorPosition (textselection), not stood in
    public static int o(String text, int cursor, boolean forward, c0.g2_2 textFieldState) {
        throw new UnsupportedOperationException("calculateAdjacentCursorPosition is not stood in");
    }
}
