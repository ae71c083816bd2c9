// Stand-in for kotlinx.coroutines' internal SafeCollector: constructor and releaseIntercepted (release) only.
package flowcore;

import c5.g_2;
import kotlin.coroutines.CoroutineContext;

public final class CheckedCollector {
    public CheckedCollector(g_2 collector, CoroutineContext collectContext) {
    }

    public void release() {
    }
}
