// Adapter for R8's name of androidx.compose.runtime.State: the same state type.
package m0;

public interface x2<T> extends androidx.compose.runtime.State<T> {
}
