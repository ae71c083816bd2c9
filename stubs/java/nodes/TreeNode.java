// Stand-in for Compose ui's LayoutNode: isAttached only.
package nodes;

public interface TreeNode {
    boolean isAttached();
}
