// Stands for androidx.compose.foundation.text.input.TextFieldCharSequence: d is its text.
package b0;

public final class TextFieldCharSequence {
    public final CharSequence d;

    TextFieldCharSequence(CharSequence text) {
        d = text;
    }
}
