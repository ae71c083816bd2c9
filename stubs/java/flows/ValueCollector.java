// Adapter for kotlinx.coroutines.flow.FlowCollector: the same collector type.
package flows;

import kotlinx.coroutines.flow.FlowCollector;

public interface ValueCollector extends FlowCollector<Object> {
}
