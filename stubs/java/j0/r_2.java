// Stands for androidx.compose.material3.AndroidMenu_androidKt: a is DropdownMenu (shown only while expanded), b is
// DropdownMenuItem(text, onClick, ...).
package j0;

import compose.host.Node;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class r_2 {
    private r_2() {}

    public static void a(boolean expanded, p4.a_2 onDismissRequest, y0.r_2 modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, float shadowElevation,
            Function3<Object, Object, Object, Object> content, m0.s_2 composer, int changed) {
        composer.a0(-1090271813);
        if (expanded) {
            Node node = Node.open(composer, "Menu", modifier);
            node.onDismiss = onDismissRequest;
            content.invoke(new t.q_2(), composer, 0);
            Node.close(composer);
        }
        composer.q(false);
    }

    /** R8 folded enabled's constant default into the call, leaving a false placeholder: an item is enabled. */
    public static void b(Function2<Object, Object, Object> text, p4.a_2 onClick, y0.r_2 modifier, boolean enabled,
            Object leadingIcon, Object trailingIcon, m0.s_2 composer, int changed) {
        Node node = Node.open(composer, "MenuItem", modifier);
        node.onClick = onClick;
        text.invoke(composer, 0);
        Node.close(composer);
    }
}
