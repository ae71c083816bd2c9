/*
 * Abstract base for text selection nodes. The three interface callbacks default to doing nothing,
 * and each subclass must implement update, which takes the state, manager, layout and focus flag.
 */
package textselection;

import c0.c2_2;
import c0.g2_2;

import textselection.g0_2;

import t1.r0_2;

import v1.f1_2;
import v1.x1;

public abstract class TextSelectionNode extends v1.k_2 implements r0_2, v1.m_2, x1 {
    @Override
    public void W(c2.j_2 receiver) {
    }

    @Override
    public void d(f1_2 coordinates) {
    }

    @Override
    public void i(v1.i0_2 scope) {
    }

    public abstract void update(g2_2 state, g0_2 manager, c2_2 layout, boolean isFocused);
}
