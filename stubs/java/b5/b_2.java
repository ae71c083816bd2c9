// Adapter for R8's name of kotlinx.coroutines' BufferedChannel iterator: b(continuation) is hasNext, c() is next.
package b5;

import kotlinx.coroutines.channels.ChannelIterator;

public final class b_2 {
    private final ChannelIterator<Object> iterator;

    public b_2(c_2 channel) {
        this.iterator = channel.channel.iterator();
    }

    public Object b(g4.d_2 continuation) {
        return iterator.hasNext(continuation);
    }

    public Object c() {
        return iterator.next();
    }
}
