// Stands for androidx.compose.ui.graphics.SolidColor: a brush of one colour.
package f1;

public final class m0_2 {
    public final long a;

    public m0_2(long color) {
        a = color;
    }
}
