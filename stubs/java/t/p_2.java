// Stands for androidx.compose.foundation.layout.ColumnMeasurePolicy: a node given it is a Column.
package t;

public final class p_2 {
    static final p_2 INSTANCE = new p_2();

    private p_2() {}
}
