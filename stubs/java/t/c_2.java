// Stands for androidx.compose.foundation.layout.SpacerKt: a is Spacer, which shows nothing and takes no node here.
package t;

public final class c_2 {
    private c_2() {}

    public static void a(m0.s_2 composer, y0.r_2 modifier) {}
}
