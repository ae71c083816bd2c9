// Stands for androidx.compose.ui.text.TextStyle; a is copy(color = ...), the one change the screens make.
package f2;

public final class p0_2 {
    public final long color;

    public p0_2(long color) {
        this.color = color;
    }

    public static p0_2 a(p0_2 style, long color, long fontSize, Object fontWeight, Object fontStyle, long letterSpacing,
            long lineHeight, Object textAlign, int defaults) {
        return new p0_2(color);
    }
}
