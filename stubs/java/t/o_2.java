// Stands for androidx.compose.foundation.layout.ColumnKt: a is columnMeasurePolicy.
package t;

public final class o_2 {
    private o_2() {}

    /**
     * Arrangement and alignment are ignored and every Column gets one shared policy, unlike
     * Compose, which builds the policy from them.
     */
    public static p_2 a(d_2 verticalArrangement, y0.h_2 horizontalAlignment, m0.s_2 composer, int changed) {
        return p_2.INSTANCE;
    }
}
