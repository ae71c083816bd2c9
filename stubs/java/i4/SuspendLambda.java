// Adapter: another of R8's names of kotlin.coroutines.jvm.internal.SuspendLambda, whose l(completion, value) is create.
package i4;

import kotlin.coroutines.Continuation;

/**
 * create always forwards to l, where the stdlib's default create throws.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings("unchecked")
    public SuspendLambda(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public abstract Continuation<?> l(Continuation<?> completion, Object value);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) l(completion, value);
    }
}
