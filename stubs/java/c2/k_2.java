// Stands for androidx.compose.ui.semantics.SemanticsModifierKt: a is Modifier.semantics; headless semantics record
// nothing, so the modifier stays as it is.
package c2;

public final class k_2 {
    private k_2() {}

    public static y0.r_2 a(y0.r_2 modifier, boolean mergeDescendants, p4.l_2 properties) {
        return modifier;
    }
}
