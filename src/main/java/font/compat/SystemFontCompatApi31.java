/*
 * Resolves a font request whose URI uses the systemfont scheme. The authority names a family,
 * which is looked up with Typeface.create and turned into a Font through c_2.a, and variation
 * settings are applied when present. Each failure along the way returns null.
 */
package font.compat;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontCompatApi31
extends h_2 {
    @Override
    public final Font P(c3.f_2 fontRequest) {
        String authority = Objects.equals(fontRequest.a.getScheme(), "systemfont") ? fontRequest.a.getAuthority() : null;
        if (authority == null) {
            return null;
        }
        Typeface typeface = Typeface.create(authority, 0);
        Typeface typeface2 = Typeface.create(Typeface.DEFAULT, 0);
        // Only a typeface that differs from the default one counts as found
        if (typeface != null && !typeface.equals(typeface2)) {
            typeface2 = typeface;
        } else {
            typeface2 = null;
        }
        if (typeface2 == null) {
            return null;
        }
        Font font = c_2.a(typeface2);
        if (font == null) {
            return null;
        }
        // With empty variation settings, the Font from c_2.a is returned as is.
        if (TextUtils.isEmpty((CharSequence)fontRequest.e)) {
            return font;
        }
        try {
            return new Font.Builder(font).setFontVariationSettings(fontRequest.e).build();
        }
        catch (IOException iOException) {
            // An IOException from the builder is logged and yields null instead of propagating.
            Log.e((String)"TypefaceCompatApi31Impl", (String)"Failed to clone Font instance. Fall back to provider font.");
            return null;
        }
    }
}
