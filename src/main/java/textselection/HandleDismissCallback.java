/*
 * No-argument callback that makes one of four calls on the manager, chosen by caseIndex, then
 * passes the held selection to k1.e0_2.o and returns Unit.
 */
package textselection;

import textselection.g0_2;

public final class HandleDismissCallback extends q4.k_2 implements p4.a_2 {
    public final q.j_2 selection;
    public final g0_2 manager;
    public final int caseIndex;

    public HandleDismissCallback(q.j_2 selection, g0_2 manager, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.selection = selection;
        this.manager = manager;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit;
        // Indices 0, 1 and 2 select g, f(false) and u; any other value, negatives included,
        // reaches default and calls v. Every branch calls k1.e0_2.o only after the manager call.
        switch (this.caseIndex) {
            case 0:
                this.manager.g();
                k1.e0_2.o(this.selection);
                unit = kotlin.Unit.INSTANCE;
                break;
            case 1:
                this.manager.f(false);
                k1.e0_2.o(this.selection);
                unit = kotlin.Unit.INSTANCE;
                break;
            case 2:
                this.manager.u();
                k1.e0_2.o(this.selection);
                unit = kotlin.Unit.INSTANCE;
                break;
            default:
                this.manager.v();
                k1.e0_2.o(this.selection);
                unit = kotlin.Unit.INSTANCE;
        }
        return unit;
    }
}
