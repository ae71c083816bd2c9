// Stand-in for R8's name of androidx.core's TypefaceCompatApi29Impl: the overridable its API 31 subclass replaces.
package font.compat;

import android.graphics.fonts.Font;

public abstract class h_2 {
    public abstract Font P(c3.f_2 fontInfo);
}
