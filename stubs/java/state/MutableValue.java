// Adapter for the Compose runtime's MutableState: the same state type.
package state;

import androidx.compose.runtime.MutableState;

public interface MutableValue extends ReadableValue, MutableState<Object> {
}
