// The headless stand-in's UI node (no library counterpart): what a widget shows and the handlers a user reaches.
package compose.host;

import java.util.ArrayList;
import java.util.List;

public final class Node {
    public String kind = "Layout";
    public String text, label, value, placeholder, supporting;
    public boolean enabled = true, readOnly, checked, selected;
    public long color;
    public kotlin.jvm.functions.Function0<?> onClick, onDismiss;
    public boolean clickEnabled = true, clickable;
    public kotlin.jvm.functions.Function1<Object, ?> onValueChange, onCheckedChange;
    public b0.f_2 state;
    public Node parent;
    public final List<Node> children = new ArrayList<>();

    /** Opens a widget: a group of its own with a node in it, the modifier applied to the node. */
    public static Node open(m0.s_2 composer, String kind, y0.r_2 modifier) {
        composer.a0(kind.hashCode());
        composer.d0();
        composer.n0();
        Node node = composer.node();
        node.kind = kind;
        if (modifier != null) {
            modifier.applyTo(node);
        }
        return node;
    }

    public static void close(m0.s_2 composer) {
        composer.q(true);
        composer.q(false);
    }

    /** Composes a slot lambda apart and returns the text it shows (a field's label, placeholder, supporting text). */
    @SuppressWarnings("unchecked")
    public static String capture(m0.s_2 composer, String slot, Object content) {
        if (content == null) {
            return null;
        }
        Node holder = open(composer, slot, null);
        ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(composer, 0);
        close(composer);
        // Slot content is taken off the tree, so its text is found only in what this returns. In
        // Compose it stays part of the layout.
        holder.parent.children.remove(holder);
        return holder.allText();
    }

    /** The texts of this node and the nodes below it, joined by a space. */
    public String allText() {
        StringBuilder out = new StringBuilder();
        collectText(out);
        return out.toString();
    }

    private void collectText(StringBuilder out) {
        if (text != null) {
            out.append(out.length() > 0 ? " " : "").append(text);
        }
        for (Node child : children) {
            child.collectText(out);
        }
    }

    /** The first node, in screen order, here or below whose text or label is the string, else holds it. */
    public Node find(String textOrLabel) {
        // Unlike Compose's onNodeWithText, several matches are no error: the first in screen order
        // wins, and a substring is tried only when no exact match exists.
        Node found = find(textOrLabel, false);
        return found != null ? found : find(textOrLabel, true);
    }

    private Node find(String textOrLabel, boolean part) {
        for (String shown : new String[] {text, label}) {
            if (shown != null && (part ? shown.contains(textOrLabel) : shown.equals(textOrLabel))) {
                return this;
            }
        }
        for (Node child : children) {
            Node found = child.find(textOrLabel, part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The node of one of the kinds nearest to this one in screen order, in this node's parent, else further up. */
    public Node near(String... kinds) {
        for (Node scope = this; scope != null; scope = scope.parent) {
            List<Node> order = new ArrayList<>();
            scope.flatten(order);
            int at = order.indexOf(this);
            for (int distance = 1; distance < order.size(); distance++) {
                for (int index : new int[] {at + distance, at - distance}) {
                    if (index >= 0 && index < order.size() && List.of(kinds).contains(order.get(index).kind)) {
                        return order.get(index);
                    }
                }
            }
        }
        return null;
    }

    private void flatten(List<Node> order) {
        order.add(this);
        for (Node child : children) {
            child.flatten(order);
        }
    }

    void print(StringBuilder out, String indent) {
        out.append(indent).append(kind);
        if (text != null) {
            out.append(" \"").append(text).append('"');
        }
        if (label != null) {
            out.append(" label=\"").append(label).append('"');
        }
        if (value != null) {
            out.append(" value=\"").append(state != null ? "*".repeat(value.length()) : value).append('"');
        }
        if (placeholder != null) {
            out.append(" placeholder=\"").append(placeholder).append('"');
        }
        if (supporting != null) {
            out.append(" supporting=\"").append(supporting).append('"');
        }
        out.append(checked ? " checked" : "").append(selected ? " selected" : "").append(readOnly ? " readOnly" : "");
        out.append(enabled ? "" : " disabled").append(clickable ? (clickEnabled ? " clickable" : " clickable(disabled)") : "");
        out.append('\n');
        for (Node child : children) {
            child.print(out, indent + "  ");
        }
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        print(out, "");
        return out.toString();
    }
}
