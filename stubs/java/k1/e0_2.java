// Stands for androidx.compose.foundation.lazy.LazyDslKt: f is LazyColumn; headless, every item is composed.
package k1;

import compose.host.Node;

public final class e0_2 {
    private e0_2() {}

    public static void f(y0.r_2 modifier, Object state, Object contentPadding, Object verticalArrangement,
            Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, p4.l_2 content,
            m0.s_2 composer, int changed) {
        Node.open(composer, "LazyColumn", modifier);
        u.g_2 scope = new u.g_2();
        content.g(scope);
        u.b_2 itemScope = new u.b_2();
        for (u.g_2.MutableIntervalList.Interval interval : scope.a.intervals) {
            for (int index = 0; index < interval.size; index++) {
                Object key = interval.value.key != null ? interval.value.key.invoke(index) : index;
                composer.a0(key.hashCode());
                interval.value.item.invoke(itemScope, index, composer, 0);
                composer.q(false);
            }
        }
        Node.close(composer);
    }

    // ContextMenuState.close (textselection): the headless stand-in shows no context menu, so there is none to close
    public static void o(q.j_2 state) {
    }
}
