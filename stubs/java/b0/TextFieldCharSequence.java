// Stands for androidx.compose.foundation.text.input.TextFieldCharSequence: d is its text.
package b0;

public final class TextFieldCharSequence extends b_2 {
    TextFieldCharSequence(CharSequence text) {
        super(text);
    }
}
