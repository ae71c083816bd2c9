// Stands for androidx.compose.foundation.layout.RowKt: a is rowMeasurePolicy.
package t;

public final class h0 {
    private h0() {}

    /**
     * Arrangement and alignment are ignored and every Row gets one shared policy, unlike Compose,
     * which builds the policy from them.
     */
    public static i0_2 a(b_2 horizontalArrangement, y0.i_2 verticalAlignment, m0.s_2 composer, int changed) {
        return i0_2.INSTANCE;
    }
}
