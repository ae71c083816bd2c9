// Stand-in for R8's name of kotlinx.coroutines.channels.SendChannel: x(element) is trySend.
package b5;

public interface p_2 {
    Object x(Object element);
}
