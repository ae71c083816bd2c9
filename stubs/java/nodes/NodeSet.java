// Adapter for java.util.TreeSet, the set Compose ui's DepthSortedSet keeps its nodes in.
package nodes;

import java.util.Comparator;
import java.util.TreeSet;

public final class NodeSet extends TreeSet<Object> {
    public NodeSet(Comparator<Object> comparator) {
        super(comparator);
    }
}
