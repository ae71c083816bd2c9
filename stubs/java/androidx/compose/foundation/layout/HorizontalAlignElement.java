// Stands for androidx.compose.foundation.layout.HorizontalAlignElement: ColumnScope.align(alignment).
package androidx.compose.foundation.layout;

public final class HorizontalAlignElement extends y0.r_2 {
    /**
     * Drops the alignment, which Compose keeps to place the child across its column.
     */
    public HorizontalAlignElement(y0.h_2 alignment) {}
}
