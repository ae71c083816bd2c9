// Stands for an R8 class that merged library members: F is Icons.Filled.KeyboardArrowUp, d the ArrowBack icon's
// cache, f0 CollectionsKt.throwIndexOverflow.
package n1;

public final class c_2 {
    private c_2() {}

    public static k1.e_2 d;

    public static k1.e_2 F() {
        return new k1.e_2("Filled.KeyboardArrowUp");
    }

    public static void f0() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    // calculateSelectionMagnifierCenterAndroid (textselection), not stood in
    public static long u(c0.g2_2 textFieldState, textselection.g0_2 selectionState, c0.c2_2 textLayoutState, long magnifierSize) {
        throw new UnsupportedOperationException("calculateSelectionMagnifierCenterAndroid is not stood in");
    }
}
