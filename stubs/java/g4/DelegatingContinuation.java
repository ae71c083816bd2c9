// Adapter: a kotlin.coroutines.Continuation made by kotlinx.coroutines, handed to code that takes R8's g4.d_2.
package g4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class DelegatingContinuation implements d_2 {
    private final Continuation<Object> delegate;

    private DelegatingContinuation(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static d_2 of(Continuation<?> continuation) {
        return continuation instanceof d_2 ? (d_2) continuation : new DelegatingContinuation((Continuation<Object>) continuation);
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
