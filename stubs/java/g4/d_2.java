// Adapter for R8's name of kotlin.coroutines.Continuation: the same continuation type.
package g4;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
