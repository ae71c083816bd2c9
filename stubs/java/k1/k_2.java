// Stands for androidx.compose.ui.graphics.vector.PathNode.HorizontalTo.
package k1;

public final class k_2 {
    public k_2(float x) {}
}
