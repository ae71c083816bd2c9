package app.volume2;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A LinkedHashMap holding String keys and c4.g_2 values, whose lookup and removal overrides return
 * the "absent" result for arguments of other types instead of passing them on.
 */
public final class LruKeyCache extends LinkedHashMap {
  @Override
  public final boolean containsKey(Object key) {
    // A key that is not a String is reported as absent without consulting the map.
    if (!(key instanceof String)) return false;
    return super.containsKey((String) key);
  }

  @Override
  public final boolean containsValue(Object value) {
    if (!(value instanceof c4.g_2)) return false;
    return super.containsValue((c4.g_2) value);
  }

  @Override
  public final Object get(Object key) {
    if (!(key instanceof String)) return null;
    return (c4.g_2) super.get((String) key);
  }

  @Override
  public final Object getOrDefault(Object key, Object defaultValue) {
    // A non-String key yields the caller's default unchanged.
    if (!(key instanceof String)) return defaultValue;
    return (c4.g_2) super.getOrDefault((String) key, (c4.g_2) defaultValue);
  }

  @Override
  public final boolean remove(Object key, Object value) {
    if (!(key instanceof String)) return false;
    if (!(value instanceof c4.g_2)) return false;
    return super.remove((String) key, (c4.g_2) value);
  }

  @Override
  public final boolean removeEldestEntry(Map.Entry eldest) {
    // LinkedHashMap calls this after each insertion, so once a put takes the size to 101 the
    // eldest entry is dropped, keeping at most 100 entries. With accessOrder true the eldest is
    // the least recently accessed entry.
    boolean evict = super.size() > 100;
    if (evict && eldest != null) {
      c4.g_2 e = (c4.g_2) eldest.getValue();
      if (e != null) {
        // The evicted value's field e is treated as a byte array and filled with zeros before the
        // entry leaves the map; a null value or null array is skipped.
        byte[] header = (byte[]) e.e;
        if (header != null) {
          int length = header.length;
          Arrays.fill(header, 0, length, (byte) 0);
        }
      }
    }
    return evict;
  }

  @Override
  public final Object remove(Object key) {
    if (!(key instanceof String)) return null;
    return (c4.g_2) super.remove((String) key);
  }

  /**
   * Passing accessOrder true gives least-recently-used eviction order; false makes eviction follow
   * insertion order.
   */
  public LruKeyCache(int initialCapacity, float loadFactor, boolean accessOrder) {
    super(initialCapacity, loadFactor, accessOrder);
  }
}
