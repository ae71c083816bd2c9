// Stands for a relative androidx.compose.ui.graphics.vector.PathNode.
package k1;

public final class j_2 {
    public j_2(float value) {}
}
