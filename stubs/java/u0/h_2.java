// Stands for androidx.compose.runtime.PersistentCompositionLocalMap: the stand-in's composer keeps its locals itself.
package u0;

public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {}
}
