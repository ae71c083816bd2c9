// Adapter for R8's name of kotlinx.coroutines.CoroutineScope: j() is getCoroutineContext().
package z4;

import kotlin.coroutines.CoroutineContext;

public interface u_2 extends kotlinx.coroutines.CoroutineScope {
    default CoroutineContext j() {
        return getCoroutineContext();
    }
}
