// Stands for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt: b is LocalContext (the host's context).
package w1;

public final class m0_2 {
    private m0_2() {}

    public static final m0.y2 b = new m0.y2(null);

    // ProvideAndroidCompositionLocals (ComposeLambda's kind 16), not stood in
    public static void a(v_2 owner, p4.p_2 content, m0.s_2 composer, int changed) {
        throw new UnsupportedOperationException("ProvideAndroidCompositionLocals is not stood in");
    }
}
