// Stands for androidx.compose.runtime.saveable.RememberSaveableKt: c is rememberSaveable; a headless screen is never
// saved, so it remembers the value init gives in the next slot.
package v0;

public final class l_2 {
    private l_2() {}

    public static Object c(Object[] inputs, Object saver, p4.a_2 init, m0.s_2 composer, int changed, int defaults) {
        Object value = composer.P();
        if (value == m0.l_2.a) {
            value = init.a();
            composer.k0(value);
        }
        return value;
    }
}
