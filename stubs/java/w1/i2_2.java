// Stand-in for Compose ui's SemanticsNodeCopy (R8's w1.i2_2): b is its children's ids (b(id) is contains).
package w1;

public class i2_2 {
    public IdSet b;

    // Stand-in for androidx.collection's IntSet.
    public interface IdSet {
        boolean b(int id);
    }
}
