// Adapter for the Compose runtime's State: the same state type.
package state;

import androidx.compose.runtime.State;

public interface ReadableValue extends State<Object> {
}
