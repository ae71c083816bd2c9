// Adapter for R8's name of kotlin.coroutines.CoroutineContext: m(context) is plus(context).
package g4;

import kotlin.coroutines.CoroutineContext;

public interface h_2 extends CoroutineContext {
    default CoroutineContext m(CoroutineContext context) {
        return plus(context);
    }
}
