// Stands for androidx.compose.ui.graphics.vector.PathBuilder; d holds its nodes. Headless, nothing is drawn, so
// moveTo (f), lineToRelative (e), lineTo (d), horizontalLineToRelative (h), curveToRelative (g), close (a) keep nothing.
package k1;

import java.util.ArrayList;

public final class f_2 {
    /**
     * This list stays empty, where PathBuilder's list gains a node per call.
     */
    public final ArrayList<Object> d = new ArrayList<>();

    public void f(float x, float y) {}

    public void e(float dx, float dy) {}

    public void d(float x, float y) {}

    public void h(float dx) {}

    public void g(float dx1, float dy1, float dx2, float dy2) {}

    public void a() {}
}
