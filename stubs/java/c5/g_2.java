// Adapter for R8's name of kotlinx.coroutines.flow.FlowCollector: i(value, continuation) is emit.
package c5;

import kotlin.coroutines.Continuation;

public interface g_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object i(Object value, g4.d_2 continuation);

    @Override
    default Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return i(value, g4.DelegatingContinuation.of(continuation));
    }
}
