// Adapter for R8's name of kotlin.coroutines.CoroutineContext.Element: the same element type.
package g4;

public interface f_2 extends kotlin.coroutines.CoroutineContext.Element {
}
