// Stand-in for emoji2's EmojiCompat.ListenerDispatcher: telling the listeners is not stood in.
package support;

import java.util.List;

public final class ListenerDispatch implements Runnable {
    public ListenerDispatch(List listeners, int loadState, Throwable throwable) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("EmojiCompat.ListenerDispatcher is not stood in");
    }
}
