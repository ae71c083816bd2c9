// Adapter for R8's name of kotlin.coroutines.jvm.internal.SuspendLambda: l(completion, value) is create, n(result) is invokeSuspend.
package i4;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements g4.d_2 {
    public i_2(int arity, g4.d_2 completion) {
        super(arity, completion);
    }

    public abstract g4.d_2 l(g4.d_2 completion, Object value);

    public abstract Object n(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) l(g4.DelegatingContinuation.of(completion), value);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return n(result);
    }
}
