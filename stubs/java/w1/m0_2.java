// Stands for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt: b is LocalContext (the host's context).
package w1;

public final class m0_2 {
    private m0_2() {}

    public static final m0.y2 b = new m0.y2(null);
}
