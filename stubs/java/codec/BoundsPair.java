// Stand-in for a Compose text-selection pair of anchors (library fragment reached only by ColorTransform).
package codec;

public class BoundsPair {
    public final Extent start;
    public final Extent end;
    public final boolean handlesCrossed;

    public BoundsPair(Extent start, Extent end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }
}
