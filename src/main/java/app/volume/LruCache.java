/*
 * A LinkedHashMap kept in access order, whose kind, set once, decides both its size limit and the
 * value type its overrides accept. Kind 0 holds List values and every other kind holds byte
 * arrays; all kinds take Integer keys. Each lookup override checks the type of the key, and of the
 * value where one is given. On a mismatch it answers false, null or the default without touching
 * the map, so the recency order is left unchanged. Limits are read from the owning Fat32Volume, so
 * eviction follows the owner's current settings.
 */
package app.volume;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LruCache extends LinkedHashMap {

    public final int kind;
    public final Fat32Volume owner;

    public LruCache(Fat32Volume owner, int kind) {
        // The initial capacity comes from the owner: kind 1 uses cacheLimit, kind 2 uses
        // fatCacheCapacity, and any other kind uses dirCacheCapacity. The final true selects
        // access order, so get moves an entry to the most recent end.
        super(kind == 1 ? owner.cacheLimit : (kind == 2 ? owner.fatCacheCapacity : owner.dirCacheCapacity), 0.75f, true);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Only Integer keys can match. put is not overridden, so an entry stored under another key
     * type stays in the map, but these lookups never find it.
     */
    public boolean containsKey(final Object key) {
        boolean result;
        boolean fallbackResult;
        switch (this.kind) {
            case 0:
                if (!(key instanceof Integer)) {
                    result = false;
                    break;
                } else {
                    result = super.containsKey((Integer) key);
                    break;
                }
            case 1:
                if (!(key instanceof Integer)) {
                    result = false;
                    break;
                } else {
                    result = super.containsKey((Integer) key);
                    break;
                }
            default:
                if (!(key instanceof Integer)) {
                    fallbackResult = false;
                    return fallbackResult;
                } else {
                    fallbackResult = super.containsKey((Integer) key);
                    return fallbackResult;
                }
        }
        return result;
    }

    /**
     * For an Integer key the default is cast to the kind's value type, so kind 0 needs a List or
     * null default and other kinds a byte array or null; anything else throws ClassCastException.
     * A non-Integer key returns the default uncast.
     */
    public Object getOrDefault(final Object key, final Object defaultValue) {
        Object result;
        switch (this.kind) {
            case 0:
                if (key instanceof Integer) {
                    result = super.getOrDefault((Integer) key, (List) defaultValue);
                } else {
                    result = defaultValue;
                }
                break;
            case 1:
                if (key instanceof Integer) {
                    result = super.getOrDefault((Integer) key, (byte[]) defaultValue);
                } else {
                    result = defaultValue;
                }
                break;
            default:
                if (key instanceof Integer) {
                    result = super.getOrDefault((Integer) key, (byte[]) defaultValue);
                } else {
                    result = defaultValue;
                }
                break;
        }
        return result;
    }

    /**
     * Arrays do not override equals, so for kinds other than 0 this remove succeeds only when
     * value is the very array stored under key.
     */
    public boolean remove(final Object key, Object value) {
        boolean result;
        boolean fallbackResult;
        switch (this.kind) {
            case 0:
                if (!(key instanceof Integer) || !(value instanceof List)) {
                    result = false;
                    break;
                } else {
                    result = super.remove((Integer) key, (List) value);
                    break;
                }
            case 1:
                if (!(key instanceof Integer) || !(value instanceof byte[])) {
                    result = false;
                    break;
                } else {
                    result = super.remove((Integer) key, (byte[]) value);
                    break;
                }
            default:
                if (!(key instanceof Integer) || !(value instanceof byte[])) {
                    fallbackResult = false;
                    return fallbackResult;
                } else {
                    fallbackResult = super.remove((Integer) key, (byte[]) value);
                    return fallbackResult;
                }
        }
        return result;
    }

    /**
     * LinkedHashMap calls this after each insertion, and returning true drops the least recently
     * accessed entry. Kind 0 checks against dirCacheCapacity, kind 1 against cacheLimit and any
     * other kind against fatCacheCapacity. Example: kind 1 with cacheLimit 4 holds four entries; a
     * fifth put makes the size 5 > 4, so the eldest entry goes and the size returns to 4. Only one
     * entry leaves per insertion, so lowering the owner's limit shrinks the map gradually.
     */
    public boolean removeEldestEntry(final Map.Entry entry) {
        boolean result;
        switch (this.kind) {
            case 0:
                if (super.size() > this.owner.dirCacheCapacity) {
                    result = true;
                } else {
                    result = false;
                }
                break;
            case 1:
                if (super.size() > this.owner.cacheLimit) {
                    result = true;
                } else {
                    result = false;
                }
                break;
            default:
                if (super.size() > this.owner.fatCacheCapacity) {
                    result = true;
                } else {
                    result = false;
                }
                break;
        }
        return result;
    }

    /**
     * Returns null for a non-Integer key just as for an absent one, so callers cannot tell the two
     * apart.
     */
    public Object remove(final Object key) {
        Object removed;
        switch (this.kind) {
            case 0:
                if (!(key instanceof Integer)) {
                    removed = null;
                    break;
                } else {
                    removed = super.remove((Integer) key);
                    break;
                }
            case 1:
                if (!(key instanceof Integer)) {
                    removed = null;
                    break;
                } else {
                    removed = super.remove((Integer) key);
                    break;
                }
            default:
                if (!(key instanceof Integer)) {
                    removed = null;
                    return removed;
                } else {
                    removed = super.remove((Integer) key);
                    break;
                }
        }
        return removed;
    }

    /**
     * The cast to the kind's value type throws ClassCastException if a value of another type was
     * stored under that key. A successful get also marks the entry as most recently used.
     */
    public Object get(final Object key) {
        Object value;
        switch (this.kind) {
            case 0:
                if (!(key instanceof Integer)) {
                    value = null;
                    return value;
                } else {
                    value = (List) super.get((Integer) key);
                    break;
                }
            case 1:
                if (!(key instanceof Integer)) {
                    value = null;
                    return value;
                } else {
                    value = (byte[]) super.get((Integer) key);
                    break;
                }
            default:
                if (!(key instanceof Integer)) {
                    value = null;
                    return value;
                } else {
                    value = (byte[]) super.get((Integer) key);
                    break;
                }
        }
        return value;
    }

    /**
     * As with remove, a byte-array argument matches only a stored array that is the same instance,
     * not one with equal contents.
     */
    public boolean containsValue(final Object value) {
        boolean result;
        boolean fallbackResult;
        switch (this.kind) {
            case 0:
                if (!(value instanceof List)) {
                    result = false;
                    break;
                } else {
                    result = super.containsValue((List) value);
                    break;
                }
            case 1:
                if (!(value instanceof byte[])) {
                    result = false;
                    break;
                } else {
                    result = super.containsValue((byte[]) value);
                    break;
                }
            default:
                if (!(value instanceof byte[])) {
                    fallbackResult = false;
                    return fallbackResult;
                } else {
                    fallbackResult = super.containsValue((byte[]) value);
                    return fallbackResult;
                }
        }
        return result;
    }

}
