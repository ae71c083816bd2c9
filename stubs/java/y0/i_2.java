// Stands for androidx.compose.ui.Alignment.Vertical.
package y0;

public final class i_2 {
    i_2() {}
}
