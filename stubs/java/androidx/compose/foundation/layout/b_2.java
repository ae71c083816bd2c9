// Stands for androidx.compose.foundation.layout.SizeKt: fillMaxWidth (a, b(modifier)), fillMaxSize (b), height (c),
// size (g), width (k); sizes leave a headless modifier as it is.
package androidx.compose.foundation.layout;

public final class b_2 {
    private b_2() {}

    public static final FillElement a = new FillElement(), b = new FillElement();

    public static y0.r_2 b(y0.r_2 modifier) {
        return modifier;
    }

    public static y0.r_2 c(y0.r_2 modifier, float height) {
        return modifier;
    }

    public static y0.r_2 g(y0.r_2 modifier, float size) {
        return modifier;
    }

    public static y0.r_2 k(y0.r_2 modifier, float width) {
        return modifier;
    }

    // defaultMinSize(minWidth, minHeight) (ComposeLambda)
    public static y0.r_2 a(y0.r_2 modifier, float minWidth, float minHeight) {
        return modifier;
    }
}
