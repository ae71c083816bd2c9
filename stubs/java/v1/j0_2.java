// Stand-in for Compose ui's LayoutNodeKt (R8's v1.j0_2): a is requireOwner; no layout node has an owner here.
package v1;

public final class j0_2 {
    private j0_2() {}

    /**
     * Always throws, even for an attached node, unlike Compose, which returns the node's owner.
     */
    public static Object a(g0_2 layoutNode) {
        throw new IllegalStateException("LayoutNode should be attached to an owner");
    }
}
