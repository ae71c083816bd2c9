// Stands for androidx.compose.foundation.text.BasicSecureTextFieldKt: a is BasicSecureTextField(state, modifier,
// enabled, ...), a password field that types into its TextFieldState.
package z;

import compose.host.Node;

public final class y0_2 {
    private y0_2() {}

    public static void a(b0.f_2 state, y0.r_2 modifier, boolean enabled, f2.p0_2 textStyle, a1_2 keyboardOptions,
            f1.m0_2 cursorBrush, int textObfuscationMode, char textObfuscationCharacter, m0.s_2 composer, int changed) {
        Node node = Node.open(composer, "SecureField", modifier);
        node.state = state;
        node.value = state.b().d.toString();
        node.enabled = enabled;
        Node.close(composer);
    }

    // findParagraphEnd and findParagraphStart (textselection), not stood in
    public static int q(String text, int startIndex) {
        throw new UnsupportedOperationException("findParagraphEnd is not stood in");
    }

    public static int r(String text, int startIndex) {
        throw new UnsupportedOperationException("findParagraphStart is not stood in");
    }
}
