// Stands for androidx.compose.ui.layout.MeasurePolicy as a Box's: a node given it is a Box.
package t1;

public final class l0_2 {
    public static final l0_2 a = new l0_2();

    private l0_2() {}
}
