// Stand-in for emoji2's EmojiCompat: nothing here initializes it, so get() fails as EmojiCompat.get() does before init.
package support;

import android.os.Handler;

import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

public final class InitRegistry {
    public ReadWriteLock lock;
    public int loadState;
    public Handler mainHandler;
    public Set<Object> callbacks;

    private InitRegistry() {}

    public static InitRegistry get() {
        throw new IllegalStateException("EmojiCompat is not initialized.");
    }

    public int currentLoadState() {
        return loadState;
    }
}
