// Adapter for R8's name of kotlinx.coroutines.channels.Channel: c(continuation) is receive, w() is tryReceive (element or b5.i_2).
package b5;

public interface g_2 {
    Object c(g4.d_2 continuation);

    Object w();
}
