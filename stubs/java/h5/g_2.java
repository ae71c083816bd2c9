// Adapter for R8's name of kotlinx.coroutines' SemaphoreImpl: a kotlinx.coroutines.sync.Semaphore with the given permits.
package h5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

public final class g_2 implements h_2 {
    private final Semaphore semaphore;

    public g_2(int permits) {
        this.semaphore = SemaphoreKt.Semaphore(permits, 0);
    }

    @Override
    public int getAvailablePermits() {
        return semaphore.getAvailablePermits();
    }

    @Override
    public Object acquire(Continuation<? super kotlin.Unit> continuation) {
        return semaphore.acquire(continuation);
    }

    @Override
    public boolean tryAcquire() {
        return semaphore.tryAcquire();
    }

    @Override
    public void release() {
        semaphore.release();
    }
}
