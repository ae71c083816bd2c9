// Adapter for R8's name of kotlinx.coroutines' DefaultIoScheduler: f is Dispatchers.IO, whose threads run its tasks.
package g5;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 extends CoroutineDispatcher {
    public static final d_2 f = new d_2();

    private d_2() {}

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getIO().dispatch(context, block);
    }
}
