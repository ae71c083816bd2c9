// Stands for androidx.compose.foundation.ClickableKt: d is Modifier.clickable(enabled, onClickLabel, onClick), which
// puts its handler on the node it modifies.
package androidx.compose.foundation;

import compose.host.Node;

public final class a_2 {
    private a_2() {}

    /** defaults bit 0: enabled takes its default, true. */
    public static y0.r_2 d(y0.r_2 modifier, boolean enabled, String onClickLabel,
            kotlin.jvm.functions.Function0<?> onClick, int defaults) {
        return modifier.f0(new ClickableElement((defaults & 1) != 0 || enabled, onClick));
    }

    /** Stands for androidx.compose.foundation.ClickableElement. */
    static final class ClickableElement extends y0.r_2 {
        private final boolean enabled;
        private final kotlin.jvm.functions.Function0<?> onClick;

        ClickableElement(boolean enabled, kotlin.jvm.functions.Function0<?> onClick) {
            this.enabled = enabled;
            this.onClick = onClick;
        }

        @Override
        public void applyTo(Node node) {
            node.onClick = onClick;
            node.clickEnabled = enabled;
            node.clickable = true;
        }
    }
}
