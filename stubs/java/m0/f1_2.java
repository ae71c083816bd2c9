// Adapter for R8's name of androidx.compose.runtime.MutableState: the same state type (getValue, setValue).
package m0;

public interface f1_2<T> extends x2<T>, androidx.compose.runtime.MutableState<T> {
}
