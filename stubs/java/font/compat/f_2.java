// Stand-in for R8's name of androidx.core's TypefaceCompatApi26Impl: the two reflective fields and two overridables its API 28 subclass uses.
package font.compat;

import android.graphics.Typeface;

import java.lang.reflect.Method;

public abstract class f_2 {
    public Class a;
    public Method g;

    public abstract Typeface O(Object families);

    public abstract Method Q(Class familyClass) throws NoSuchMethodException;
}
