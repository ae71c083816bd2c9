// Adapter for R8's name of androidx.compose.runtime.State.
package m0;

public interface x2 extends androidx.compose.runtime.State<Object> {
}
