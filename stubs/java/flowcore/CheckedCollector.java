// Stand-in for kotlinx.coroutines' internal SafeCollector: constructor and releaseIntercepted (release) only.
package flowcore;

import flows.ValueCollector;
import kotlin.coroutines.CoroutineContext;

public final class CheckedCollector {
    public CheckedCollector(ValueCollector collector, CoroutineContext collectContext) {
    }

    public void release() {
    }
}
