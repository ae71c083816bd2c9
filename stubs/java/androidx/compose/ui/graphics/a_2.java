// Stands for androidx.compose.ui.graphics.GraphicsLayerModifierKt: c is Modifier.graphicsLayer(alpha, ...); a headless
// screen draws nothing, so the modifier stays as it is.
package androidx.compose.ui.graphics;

public final class a_2 {
    private a_2() {}

    public static y0.r_2 c(y0.r_2 modifier, float alpha, Object shape, int mask) {
        return modifier;
    }
}
