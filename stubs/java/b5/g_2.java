// Adapter for R8's name of kotlinx.coroutines.channels.Channel: c(continuation) is receive, w() is tryReceive
// (the element, or a b5.i_2 when none is there).
package b5;

import kotlin.coroutines.Continuation;

public interface g_2 {
    Object c(Continuation<Object> continuation);

    Object w();
}
