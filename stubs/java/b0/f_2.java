// Stands for androidx.compose.foundation.text.input.TextFieldState: b() is its value (the text is its d); an edit has
// the host compose again.
package b0;

import compose.host.ComposeHost;

public final class f_2 {
    private final ComposeHost host;
    private volatile TextFieldCharSequence value = new TextFieldCharSequence("");

    f_2(ComposeHost host) {
        this.host = host;
    }

    public TextFieldCharSequence b() {
        return value;
    }

    public void setTextAndPlaceCursorAtEnd(String text) {
        value = new TextFieldCharSequence(text);
        host.invalidate();
    }
}
