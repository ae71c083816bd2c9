// Stand-in for androidx.collection's private LongSparseArray DELETED sentinel: the object a removed slot holds.
package collection;

public final class Sentinels {
    private Sentinels() {}

    public static final Object DELETED = new Object();
}
