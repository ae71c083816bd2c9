// Stand-in for a Compose text-selection anchor (library fragment reached only by ColorTransform): called members only.
package codec;

public class Extent {
    public int offset;
}
