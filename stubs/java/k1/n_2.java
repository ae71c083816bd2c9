// Stands for a curve androidx.compose.ui.graphics.vector.PathNode.
package k1;

public final class n_2 {
    public n_2(float x1, float y1, float x2, float y2) {}
}
