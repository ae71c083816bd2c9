// Stands for androidx.compose.ui.graphics.vector.ImageVector: headless, an icon is its name.
package k1;

public final class e_2 {
    public final String name;

    public e_2(String name) {
        this.name = name;
    }
}
