package app.volume;

// Makes the lock object of one directory for Fat32Volume.listEntries (the int is R8's merged-lambda selector).
public final class LockFactory {

    public LockFactory(int kind) {
    }

    public Object create(Object key) {
        return new Object();
    }

}
