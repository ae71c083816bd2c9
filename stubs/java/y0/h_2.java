// Stands for androidx.compose.ui.Alignment.Horizontal.
package y0;

public final class h_2 {
    h_2() {}
}
