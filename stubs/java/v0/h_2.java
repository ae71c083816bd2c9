// Stands for androidx.compose.runtime.saveable.SaveableStateRegistryKt: a is LocalSaveableStateRegistry.
package v0;

public final class h_2 {
    private h_2() {}

    public static final m0.y2 a = new m0.y2(null);
}
