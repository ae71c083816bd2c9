// Stands for androidx.compose.material3.TabKt: b is Tab(selected, onClick, modifier, enabled, text, ...).
package j0;

import compose.host.Node;

import kotlin.jvm.functions.Function2;

public final class a3_2 {
    private a3_2() {}

    /** R8 folded enabled's constant default into the call, leaving a false placeholder: a tab is enabled. */
    public static void b(boolean selected, p4.a_2 onClick, y0.r_2 modifier, boolean enabled,
            Function2<Object, Object, Object> text, long selectedContentColor, long unselectedContentColor,
            m0.s_2 composer, int changed) {
        Node node = Node.open(composer, "Tab", modifier);
        node.selected = selected;
        node.onClick = onClick;
        text.invoke(composer, 0);
        Node.close(composer);
    }
}
