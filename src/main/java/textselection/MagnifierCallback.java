/*
 * One-argument callback split by caseIndex: index 0 returns the owner's magnifierStyle value as a
 * new e1.b_2, and other indices convert a packed r2.h_2 size and store the result in the owner's
 * adjacentPosition.
 */
package textselection;

import m0.y2;

import w1.j1_2;

public final class MagnifierCallback extends q4.k_2 implements p4.l_2 {
    public final int caseIndex;
    public final SelectionMagnifierNode owner;

    public MagnifierCallback(SelectionMagnifierNode owner, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                r2.c_2 density = (r2.c_2) obj;
                long position = ((e1.b_2) this.owner.magnifierStyle.d()).a;
                return new e1.b_2(position);
            }
            default: {
                long size = ((r2.h_2) obj).a;
                y2 local = j1_2.h;
                SelectionMagnifierNode owner = this.owner;
                // Density comes from the owner through j1_2.h, not from the argument; both size
                // components pass through density.T before k1.v_2.e packs them into one long.
                r2.c_2 density = (r2.c_2) v1.l_2.h(owner, local);
                long packed = k1.v_2.e(density.T(r2.h_2.b(size)), density.T(r2.h_2.a(size)));
                owner.adjacentPosition.setValue(new r2.l_2(packed));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
