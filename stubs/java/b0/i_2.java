// Stands for androidx.compose.foundation.text.input.TextFieldStateKt: e is rememberTextFieldState, a clearText.
package b0;

public final class i_2 {
    private i_2() {}

    /**
     * A plain remembered slot here, where Compose's version uses rememberSaveable.
     */
    public static f_2 e(m0.s_2 composer) {
        Object state = composer.P();
        if (state == m0.l_2.a) {
            state = new f_2(composer.host());
            composer.k0(state);
        }
        return (f_2) state;
    }

    public static void a(f_2 state) {
        state.setTextAndPlaceCursorAtEnd("");
    }
}
