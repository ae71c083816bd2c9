// Stands for androidx.compose.ui.node.ComposeUiNode: c is its Companion.
package v1;

public final class h_2 {
    private h_2() {}

    public static final h_2 c = new h_2();
}
