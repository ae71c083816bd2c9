// Stands for R8's name of androidx.compose.foundation.text.input.TextFieldCharSequence: d is its text, e its selection
// (a packed TextRange).
package b0;

public class b_2 {
    public final CharSequence d;
    public long e;

    b_2(CharSequence text) {
        d = text;
    }
}
