// Stands for androidx.compose.material3.OutlinedTextFieldKt: a is OutlinedTextField(value, onValueChange, modifier,
// enabled, readOnly, textStyle, label, placeholder, supportingText, ..., colors).
package j0;

import compose.host.Node;

import kotlin.jvm.functions.Function2;

public final class w1_2 {
    private w1_2() {}

    /** defaults bit 3: enabled takes its default, true; bit 4: readOnly takes its default, false. */
    public static void a(String value, p4.l_2 onValueChange, y0.r_2 modifier, boolean enabled, boolean readOnly,
            f2.p0_2 textStyle, Function2<Object, Object, Object> label, Function2<Object, Object, Object> placeholder,
            Function2<Object, Object, Object> supportingText, Object leadingIcon, Object trailingIcon, Object prefix,
            int minLines, int maxLines, Object interactionSource, m3_2 colors, m0.s_2 composer, int changed,
            int changed1, int defaults) {
        Node node = Node.open(composer, "TextField", modifier);
        node.value = value;
        node.onValueChange = onValueChange;
        node.enabled = (defaults & 8) != 0 || enabled;
        node.readOnly = (defaults & 16) == 0 && readOnly;
        node.label = Node.capture(composer, "label", label);
        node.placeholder = Node.capture(composer, "placeholder", placeholder);
        node.supporting = Node.capture(composer, "supporting", supportingText);
        Node.close(composer);
    }
}
