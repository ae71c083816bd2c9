// Adapter for R8's name of kotlinx.coroutines.channels.ChannelKt: a(capacity, mask, onUndelivered) is Channel(capacity).
package b5;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

public final class j_2 {
    private j_2() {}

    @SuppressWarnings("unchecked")
    public static g_2 a(int capacity, int mask, Object onUndelivered) {
        // The mask is ignored and overflow always suspends, the library default.
        return new c_2(ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) onUndelivered));
    }
}
