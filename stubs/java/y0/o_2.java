// Stands for androidx.compose.ui.Modifier.Companion: d is the empty modifier.
package y0;

public final class o_2 extends r_2 {
    public static final o_2 d = new o_2();

    private o_2() {}
}
