// Stands for androidx.compose.ui.graphics.ColorKt: d is Color(argb), the colour packed as Compose packs it.
package f1;

public final class h0 {
    private h0() {}

    public static long d(long argb) {
        return argb << 32;
    }
}
