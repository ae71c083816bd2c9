// Stands for an R8 class of androidx.compose.material3 composables: AlertDialog (a), Button (b), Card (c),
// HorizontalDivider (d), IconButton (e), OutlinedButton (f), TextButton (g), CardDefaults.cardColors (h),
// MaterialTheme.colorScheme (j) and MaterialTheme.typography (k).
package j0;

import compose.host.Node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Records Material3 components as tree nodes rather than drawing them, and ignores every shape,
 * elevation, border, padding and colour argument except the card's container colour.
 */
public final class i2_2 {
    private i2_2() {}

    /** AlertDialog: its title, text, confirm and dismiss buttons in that order; onDismissRequest is its dismiss. */
    public static void a(Function0<?> onDismissRequest, Function2<Object, Object, Object> confirmButton,
            y0.r_2 modifier, Function2<Object, Object, Object> dismissButton, Function2<Object, Object, Object> title,
            Function2<Object, Object, Object> text, Object shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, float tonalElevation, Object properties,
            m0.s_2 composer, int changed) {
        Node node = Node.open(composer, "Dialog", modifier);
        node.onDismiss = onDismissRequest;
        // Each non-null slot composes in this fixed order into the dialog node inline, whereas
        // Compose puts the dialog in its own window.
        for (Function2<Object, Object, Object> slot : java.util.Arrays.asList(title, text, confirmButton, dismissButton)) {
            if (slot != null) {
                slot.invoke(composer, 0);
            }
        }
        Node.close(composer);
    }

    /** Button; defaults bit 2: enabled takes its default, true. */
    public static void b(Function0<?> onClick, y0.r_2 modifier, boolean enabled, Object shape, s_2 colors,
            Object elevation, Object border, Object contentPadding, Function3<Object, Object, Object, Object> content,
            m0.s_2 composer, int changed, int defaults) {
        button(composer, "Button", onClick, modifier, (defaults & 4) != 0 || enabled, content);
    }

    private static void button(m0.s_2 composer, String kind, Function0<?> onClick, y0.r_2 modifier, boolean enabled,
            Function3<Object, Object, Object, Object> content) {
        Node node = Node.open(composer, kind, modifier);
        node.onClick = onClick;
        node.enabled = node.clickEnabled = enabled;
        content.invoke(new t.j0_2(), composer, 0);
        Node.close(composer);
    }

    /** Card of the container colour colors. */
    public static void c(y0.r_2 modifier, Object shape, f1.s_2 colors, Object elevation,
            Function3<Object, Object, Object, Object> content, m0.s_2 composer, int changed) {
        Node node = Node.open(composer, "Card", modifier);
        node.color = colors.a_3;
        content.invoke(new t.q_2(), composer, 0);
        Node.close(composer);
    }

    public static void d(y0.r_2 modifier, float thickness, long color, m0.s_2 composer, int changed, int defaults) {
        Node.open(composer, "Divider", modifier);
        Node.close(composer);
    }

    /** IconButton; defaults bit 2: enabled takes its default, true. */
    public static void e(Function0<?> onClick, y0.r_2 modifier, boolean enabled, Object colors,
            Function2<Object, Object, Object> content, m0.s_2 composer, int changed, int defaults) {
        Node node = Node.open(composer, "IconButton", modifier);
        node.onClick = onClick;
        node.enabled = node.clickEnabled = (defaults & 4) != 0 || enabled;
        content.invoke(composer, 0);
        Node.close(composer);
    }

    /** OutlinedButton; defaults bit 2: enabled takes its default, true. */
    public static void f(Function0<?> onClick, y0.r_2 modifier, boolean enabled, Object shape, s_2 colors,
            Object border, Object contentPadding, Function3<Object, Object, Object, Object> content, m0.s_2 composer,
            int changed, int defaults) {
        button(composer, "OutlinedButton", onClick, modifier, (defaults & 4) != 0 || enabled, content);
    }

    /** TextButton; defaults bit 2: enabled takes its default, true. */
    public static void g(Function0<?> onClick, y0.r_2 modifier, boolean enabled, Object shape, Object colors,
            Object contentPadding, Function3<Object, Object, Object, Object> content, m0.s_2 composer, int changed,
            int defaults) {
        button(composer, "TextButton", onClick, modifier, (defaults & 4) != 0 || enabled, content);
    }

    /**
     * Only the container colour is kept, while Compose's CardColors also carries content and
     * disabled colours.
     */
    public static f1.s_2 h(long containerColor, m0.s_2 composer, int changed) {
        return new f1.s_2(containerColor);
    }

    public static n0_2 j(m0.s_2 composer) {
        return (n0_2) composer.j(p0_2.a);
    }

    public static t3_2 k(m0.s_2 composer) {
        return (t3_2) composer.j(u3_2.a);
    }
}
