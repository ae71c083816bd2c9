// Adapter for R8's name of kotlinx.coroutines.CoroutineScope.
package z4;

public interface u_2 extends kotlinx.coroutines.CoroutineScope {
}
