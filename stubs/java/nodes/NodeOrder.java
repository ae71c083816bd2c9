// Stand-in for Compose ui's DepthSortedSet DepthComparator: the order of layout nodes by depth is not stood in.
package nodes;

import java.util.Comparator;

public final class NodeOrder {
    private NodeOrder() {}

    /**
     * Any add to a TreeSet using this throws, even the first.
     */
    public static final Comparator<Object> COMPARATOR = (first, second) -> {
        throw new UnsupportedOperationException("the layout-node depth order is not stood in");
    };
}
