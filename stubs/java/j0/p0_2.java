// Stands for androidx.compose.material3.ColorSchemeKt: a is LocalColorScheme.
package j0;

public final class p0_2 {
    private p0_2() {}

    public static final m0.y2 a = new m0.y2(new n0_2());
}
