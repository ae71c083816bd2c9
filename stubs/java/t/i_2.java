// Stands for androidx.compose.foundation.layout.Arrangement: Start (a), Top (c), SpaceBetween (e).
package t;

public final class i_2 {
    private i_2() {}

    public static final b_2 a = new b_2() {};
    public static final d_2 c = new d_2() {};
    public static final d0.i_2 e = new d0.i_2() {};

    // Center (ComposeLambda)
    public static final d0.i_2 d = new d0.i_2() {};
}
