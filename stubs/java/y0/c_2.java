// Stands for androidx.compose.ui.Alignment.Companion: TopStart (d), Center (h), Top (m), CenterVertically (n),
// Start (p), CenterHorizontally (q).
package y0;

public final class c_2 {
    private c_2() {}

    public static final j_2 d = new j_2(), h = new j_2();
    public static final i_2 m = new i_2(), n = new i_2();
    public static final h_2 p = new h_2(), q = new h_2();
}
