// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl: a composable lambda of 2, 3 or 4 arguments that
// hands on to its block inside a restart group of its key.
package u0;

@SuppressWarnings("unchecked")
public final class d_2 implements p4.p_2, p4.q_2, p4.r_2 {
    final int key;
    Object block;

    /**
     * The tracked flag is ignored in this stub, whereas Compose's ComposableLambdaImpl, when
     * tracked, records recompose scopes so that replacing the block makes its callers recompose.
     */
    public d_2(int key, boolean tracked, Object block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object e(Object composer, Object changed) {
        ((m0.s_2) composer).b0(key);
        Object result = ((kotlin.jvm.functions.Function2<Object, Object, Object>) block).invoke(composer, changed);
        ((m0.s_2) composer).u();
        return result;
    }

    @Override
    public Object c(Object scope, Object composer, Object changed) {
        ((m0.s_2) composer).b0(key);
        Object result = ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) block)
                .invoke(scope, composer, changed);
        ((m0.s_2) composer).u();
        return result;
    }

    @Override
    public Object j(Object scope, Object index, Object composer, Object changed) {
        ((m0.s_2) composer).b0(key);
        Object result = ((kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) block)
                .invoke(scope, index, composer, changed);
        ((m0.s_2) composer).u();
        return result;
    }
}
