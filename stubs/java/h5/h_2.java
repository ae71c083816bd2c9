// Adapter for R8's name of kotlinx.coroutines.sync.Semaphore: a(continuation) is acquire, c() is release.
package h5;

public interface h_2 extends kotlinx.coroutines.sync.Semaphore {
    default Object a(g4.d_2 continuation) {
        return acquire(continuation);
    }

    default void c() {
        release();
    }
}
