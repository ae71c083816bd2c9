/*
 * Builds a Typeface from one font family object by calling Typeface's
 * createFromFamiliesWithDefault through reflection; Q finds that method, and O wraps the object in
 * a one-element array and invokes a held Method.
 */
package font.compat;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceCompat extends f_2 {
    @Override
    public final Typeface O(Object object) {
        // The array's runtime type must match the looked-up array parameter, or invoke fails.
        Object families = Array.newInstance(this.a, 1);
        Array.set(families, 0, object);
        try {
            // The null receiver makes this a static call.
            return (Typeface)this.g.invoke(null, new Object[]{families, "sans-serif", -1, -1});
        }
        catch (IllegalAccessException illegalAccessException) {
            // Reflection failures become unchecked exceptions.
            throw new RuntimeException(illegalAccessException);
        }
        catch (InvocationTargetException invocationTargetException) {
            throw new RuntimeException(invocationTargetException);
        }
    }

    @Override
    public final Method Q(Class familyClass) throws NoSuchMethodException {
        // The parameter type is the array class of familyClass, for example Foo[] for Foo.
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(familyClass, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        method.setAccessible(true);
        return method;
    }
}
