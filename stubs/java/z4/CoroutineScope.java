// Adapter: another of R8's names of kotlinx.coroutines.CoroutineScope; every z4.u_2 is one.
package z4;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
