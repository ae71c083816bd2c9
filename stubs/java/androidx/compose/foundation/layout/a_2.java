// Stands for androidx.compose.foundation.layout.PaddingKt: padding(all) e, padding(h, v) f and g, padding(s, t, e, b) h;
// a headless screen has no sizes, so padding leaves a modifier as it is.
package androidx.compose.foundation.layout;

public final class a_2 {
    private a_2() {}

    public static y0.r_2 e(y0.r_2 modifier, float all) {
        return modifier;
    }

    public static y0.r_2 f(y0.r_2 modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static y0.r_2 g(y0.r_2 modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    public static y0.r_2 h(y0.r_2 modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }

    // padding(PaddingValues) (ComposeLambda)
    public static y0.r_2 d(y0.r_2 modifier, t.d0_2 paddingValues) {
        return modifier;
    }
}
