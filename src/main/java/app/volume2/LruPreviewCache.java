/*
 * A LinkedHashMap of String keys to Pair values that caps itself at 10 entries and zeroes the byte
 * array of each entry it evicts. The lookup and removal overrides return false, null or the given
 * default for arguments of the wrong type instead of passing them on. Built with accessOrder true
 * it evicts the least recently accessed entry, and with false the oldest inserted one.
 */
package app.volume2;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import c4.Pair;

public final class LruPreviewCache extends LinkedHashMap {
    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.containsKey((String) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        return super.containsValue((Pair) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return (Pair) super.get((String) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        if (!(obj instanceof String)) {
            return defaultValue;
        }
        return (Pair) super.getOrDefault((String) obj, (Pair) defaultValue);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return false;
        }
        if (!(obj2 instanceof Pair)) {
            return false;
        }
        return super.remove((String) obj, (Pair) obj2);
    }

    // Keeps at most 10 entries and zeroes the bytes of the evicted one
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // LinkedHashMap calls this after each insertion: when an 11th entry raises size to 11 it
        // returns true and the eldest is removed, so size goes back to 10.
        boolean z = super.size() > 10;
        if (z && entry != null) {
            Pair pair = (Pair) entry.getValue();
            // The value's e field is taken as the byte array, and a null pair or null array is
            // skipped.
            byte[] bArr = pair != null ? (byte[]) pair.e : null;
            if (bArr != null) {
                Arrays.fill(bArr, 0, bArr.length, (byte) 0);
            }
        }
        return z;
    }

    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return (Pair) super.remove((String) obj);
    }

    public LruPreviewCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
