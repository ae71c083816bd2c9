// Stand-in for R8's name of androidx.core's TypefaceCompat: guessPrimaryFont is a(typeface); its logic is not stood in.
package font.compat;

import android.graphics.Typeface;
import android.graphics.fonts.Font;

public final class c_2 {
    private c_2() {}

    public static Font a(Typeface typeface) {
        throw new UnsupportedOperationException("TypefaceCompat.guessPrimaryFont is not stood in");
    }
}
