// Stands for androidx.compose.material3.CheckboxKt: a is Checkbox(checked, onCheckedChange, modifier, enabled, ...).
package j0;

import compose.host.Node;

/**
 * Ignores colors and draws nothing, unlike material3's Checkbox.
 */
public final class l0_2 {
    private l0_2() {}

    public static void a(boolean checked, p4.l_2 onCheckedChange, y0.r_2 modifier, boolean enabled, Object colors,
            m0.s_2 composer, int changed) {
        Node node = Node.open(composer, "Checkbox", modifier);
        node.checked = checked;
        node.onCheckedChange = onCheckedChange;
        node.enabled = enabled;
        Node.close(composer);
    }
}
