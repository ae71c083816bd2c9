// Stands for androidx.compose.material3.TabRowKt: a is ScrollableTabRow(selectedTabIndex, ..., tabs).
package j0;

import compose.host.Node;

import kotlin.jvm.functions.Function2;

/**
 * Ignores colours, padding, indicator and divider, which material3's ScrollableTabRow draws.
 */
public final class k3_2 {
    private k3_2() {}

    public static void a(int selectedTabIndex, y0.r_2 modifier, long containerColor, long contentColor,
            float edgePadding, Object indicator, Object divider, Function2<Object, Object, Object> tabs,
            m0.s_2 composer, int changed) {
        Node node = Node.open(composer, "TabRow", modifier);
        node.value = String.valueOf(selectedTabIndex);
        tabs.invoke(composer, 0);
        Node.close(composer);
    }
}
