// Stands for androidx.compose.foundation.shape.RoundedCornerShape.
package y;

public final class d_2 {
    d_2() {}
}
