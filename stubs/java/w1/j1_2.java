// Stands for androidx.compose.ui.platform.CompositionLocalsKt: h is LocalDensity.
package w1;

public final class j1_2 {
    private j1_2() {}

    public static final m0.y2 h = new m0.y2(null);
}
