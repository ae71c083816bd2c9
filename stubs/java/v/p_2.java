// Stand-in for Compose foundation's LazyLayoutItemContentFactory.CachedItemContent (R8's v.p_2): a is its key, c its
// last index.
package v;

public class p_2 {
    public Object a;
    public int c;
}
