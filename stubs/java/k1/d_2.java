// Stands for androidx.compose.ui.graphics.vector.ImageVector.Builder: a adds a path, b builds the icon.
package k1;

import java.util.ArrayList;

public final class d_2 {
    private final String name;

    public d_2(String name) {
        this.name = name;
    }

    /** addPath(pathData, fill): headless, nothing is drawn. */
    public static void a(d_2 builder, ArrayList<?> nodes, f1.m0_2 fill) {}

    public e_2 b() {
        return new e_2(name);
    }
}
