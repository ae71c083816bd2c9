package app.volume;

// Makes the lock object of one directory for Fat32Volume.listEntries (its int kind is not read).
public final class LockFactory {

    public LockFactory(int kind) {
    }

    /**
     * Every call returns a new object, even for the same key.
     */
    public Object create(Object key) {
        return new Object();
    }

}
