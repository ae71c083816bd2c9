// Stands for androidx.compose.ui.node.ComposeUiNode.Companion's members: b makes a node; c, d, e, f set its modifier,
// composition locals, measure policy (which makes it a Column, Row or Box) and key hash.
package v1;

import compose.host.Node;

public final class g_2 {
    private g_2() {}

    public static final z_2 b = Node::new;

    public static final f_2 c = (node, modifier) -> {
        ((y0.r_2) modifier).applyTo((Node) node);
        return kotlin.Unit.INSTANCE;
    };

    public static final f_2 d = (node, locals) -> kotlin.Unit.INSTANCE;

    /**
     * Unlike Compose, the node keeps only a label, and any other policy is labelled Box.
     */
    public static final f_2 e = (node, policy) -> {
        ((Node) node).kind = policy instanceof t.p_2 ? "Column" : policy instanceof t.i0_2 ? "Row" : "Box";
        return kotlin.Unit.INSTANCE;
    };

    public static final f_2 f = (node, hash) -> kotlin.Unit.INSTANCE;
}
