// Stands for androidx.compose.foundation.layout.BoxKt: d is maybeCachedBoxMeasurePolicy.
package t;

public final class l_2 {
    private l_2() {}

    public static t1.l0_2 d(y0.j_2 alignment, boolean propagateMinConstraints) {
        return t1.l0_2.a;
    }
}
