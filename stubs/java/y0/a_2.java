// Stands for androidx.compose.ui.ComposedModifierKt: a is Modifier.composed, c materializeModifier.
package y0;

public final class a_2 {
    private a_2() {}

    /** Modifier.composed(factory): the factories here pad for window insets, which a headless screen has none of. */
    public static r_2 a(r_2 modifier, Object factory) {
        return modifier;
    }

    /**
     * Returns the modifier as is; Compose expands composed elements here.
     */
    public static r_2 c(m0.s_2 composer, r_2 modifier) {
        return modifier;
    }
}
