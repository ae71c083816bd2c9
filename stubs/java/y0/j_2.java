// Stands for androidx.compose.ui.Alignment.
package y0;

public final class j_2 {
    j_2() {}
}
