// Stand-in for androidx.collection.LongSparseArray, whose arrays a0_2 reads (internal in the library): sorted keys and their values.
package app.copy;

import java.util.Arrays;

public final class StateRef {
    public long[] keys;
    public int keyCount;
    public Object[] values;
    /**
     * Never set here; in the library it marks entries removed since the last compaction.
     */
    public boolean hasGarbage;

    public StateRef(int initialCapacity) {
        this.keys = new long[initialCapacity];
        this.values = new Object[initialCapacity];
    }

    public void put(long key, Object value) {
        int index = Arrays.binarySearch(keys, 0, keyCount, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        // Unlike the library, put never reuses the slot of a removed entry and never compacts
        // before growing; a missing key always shifts the tail right by one.
        index = ~index;
        if (keyCount == keys.length) {
            keys = Arrays.copyOf(keys, keyCount * 2 + 1);
            values = Arrays.copyOf(values, keyCount * 2 + 1);
        }
        System.arraycopy(keys, index, keys, index + 1, keyCount - index);
        System.arraycopy(values, index, values, index + 1, keyCount - index);
        keys[index] = key;
        values[index] = value;
        keyCount++;
    }
}
