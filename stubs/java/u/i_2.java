// Stand-in for Compose foundation's LazyLayoutItemProvider (R8's u.i_2): c() is itemCount, d(index) getKey, d its key
// index map (b(key) is getIndex).
package u;

public abstract class i_2 {
    public KeyIndexMap d;

    public abstract int c();

    public abstract Object d(int index);

    // Stand-in for Compose foundation's LazyLayoutKeyIndexMap.
    public interface KeyIndexMap {
        int b(Object key);
    }
}
