// Stands for androidx.compose.ui.layout.OnGloballyPositionedModifierKt: e is Modifier.onGloballyPositioned; a headless
// screen is never positioned, so the modifier stays as it is.
package androidx.compose.ui.layout;

public final class a_2 {
    private a_2() {}

    public static y0.r_2 e(y0.r_2 modifier, p4.l_2 onGloballyPositioned) {
        return modifier;
    }
}
