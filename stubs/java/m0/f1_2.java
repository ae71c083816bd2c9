// Adapter for R8's name of androidx.compose.runtime.MutableState, so states made in Java reach the Kotlin files.
package m0;

public interface f1_2 extends androidx.compose.runtime.MutableState<Object>, x2 {
}
