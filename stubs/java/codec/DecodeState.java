// Stand-in for a Compose text-selection adjustment state (library fragment reached only by ColorTransform).
package codec;

public class DecodeState {
    public TableInfo info;
    public BoundsPair bounds;
    public boolean reversed;
    public int direction;

    public int direction() {
        return direction;
    }
}
