// Stands for androidx.compose.runtime.internal.ComposableLambdaKt: d is rememberComposableLambda.
package u0;

public final class i_2 {
    private i_2() {}

    /** The lambda remembered in the next slot, its block brought up to date. */
    public static d_2 d(int key, Object block, m0.s_2 composer) {
        Object lambda = composer.P();
        if (lambda == m0.l_2.a) {
            lambda = new d_2(key, true, block);
            composer.k0(lambda);
        }
        ((d_2) lambda).block = block;
        return (d_2) lambda;
    }
}
