// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt: a is RoundedCornerShape(size).
package y;

public final class e_2 {
    private e_2() {}

    public static d_2 a(float size) {
        return new d_2();
    }
}
