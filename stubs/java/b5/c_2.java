// Adapter for R8's name of kotlinx.coroutines.channels.BufferedChannel: hands on to a kotlinx.coroutines channel.
package b5;

import kotlinx.coroutines.channels.Channel;

public final class c_2 implements g_2 {
    private static final i_2 FAILED = new i_2();

    final Channel<Object> channel;

    c_2(Channel<Object> channel) {
        this.channel = channel;
    }

    @Override
    public Object c(g4.d_2 continuation) {
        return channel.receive(continuation);
    }

    @Override
    @SuppressWarnings("deprecation")
    public Object w() {
        // Through poll, a null element also reads as FAILED, and a channel closed with a cause
        // throws, where tryReceive returns a result.
        Object element = channel.poll();
        return element != null ? element : FAILED;
    }
}
