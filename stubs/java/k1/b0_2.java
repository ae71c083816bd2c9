// Stands for androidx.compose.ui.graphics.vector.VectorKt: a is DefaultFillType (PathFillType.NonZero).
package k1;

public final class b0_2 {
    private b0_2() {}

    public static final int a = 0;
}
