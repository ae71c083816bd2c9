// Stands for androidx.compose.foundation.layout.RowMeasurePolicy: a node given it is a Row.
package t;

public final class i0_2 {
    static final i0_2 INSTANCE = new i0_2();

    private i0_2() {}
}
