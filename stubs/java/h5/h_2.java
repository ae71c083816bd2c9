// Adapter for R8's name of kotlinx.coroutines.sync.Semaphore: a(continuation) is acquire, c() is release.
package h5;

import kotlin.coroutines.Continuation;

public interface h_2 extends kotlinx.coroutines.sync.Semaphore {
    default Object a(Continuation<? super kotlin.Unit> continuation) {
        return acquire(continuation);
    }

    default void c() {
        release();
    }
}
