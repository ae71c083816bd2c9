// Stands for androidx.compose.material3.ButtonDefaults: a (field) ContentPadding, a (method) buttonColors(container),
// e outlinedButtonColors(content).
package j0;

public final class t_2 {
    private t_2() {}

    public static final t.d0_2 a = new t.d0_2();

    public static s_2 a(long containerColor, m0.s_2 composer) {
        return new s_2();
    }

    public static s_2 e(long contentColor, m0.s_2 composer) {
        return new s_2();
    }

    // MinWidth and MinHeight (ComposeLambda)
    public static final float c = 58f, d = 40f;
}
