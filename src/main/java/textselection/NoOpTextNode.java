/*
 * Selection node whose update ignores every argument, keeping the inherited empty callbacks.
 */
package textselection;

import c0.c2_2;
import c0.g2_2;

import textselection.g0_2;

public final class NoOpTextNode extends TextSelectionNode {
    @Override
    public final void update(g2_2 state, g0_2 manager, c2_2 layout, boolean isFocused) {
    }
}
