/*
 * Handles values given to i by caseIndex: index 0 calls w(false) on the manager and sets
 * DragMode.None, while other indices take an e1.c_2 rect and either call the manager's s, when the
 * rect equals e1.c_2.e, or pass the rect and up to four SelectionActionCallback actions to the
 * toolbar.
 */
package textselection;

import c0.g2_2;

import textselection.g0_2;

import f2.o0_2;

import w1.k2_2;

public final class SelectionSuspendAction implements c5.g_2 {
    public final int caseIndex;
    public final g0_2 manager;

    public SelectionSuspendAction(g0_2 manager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.manager = manager;
    }

    @Override
    public final Object i(Object obj, g4.d_2 continuation) {
        kotlin.Unit unit;
        switch (this.caseIndex) {
            case 0:
                b0.b_2 value = (b0.b_2) obj;
                g0_2 selectionManager = this.manager;
                selectionManager.w(false);
                selectionManager.x(DragMode.None);
                unit = kotlin.Unit.INSTANCE;
                break;
            default:
                e1.c_2 rect = (e1.c_2) obj;
                if (q4.j_2.a(rect, e1.c_2.e)) {
                    this.manager.s();
                } else {
                    g0_2 target = this.manager;
                    g2_2 state = target.a_3;
                    k2_2 toolbar = target.h;
                    if (toolbar != null) {
                        // Each action is null unless its test holds: 0 needs o0_2.c of e false and
                        // target.f false, 1 needs target.d(), 2 also needs the field target.d, and
                        // 3 needs o0_2.d of e to differ from the text length.
                        toolbar.b(rect,
                                !o0_2.c(state.c().e) && !target.f ? new SelectionActionCallback(target, target, 0) : null,
                                !target.d() ? null : new SelectionActionCallback(target, target, 1),
                                !o0_2.c(state.c().e) && target.d && !target.f ? new SelectionActionCallback(target, target, 2) : null,
                                o0_2.d(state.c().e)
                                        != state.c().d.length() ? new SelectionActionCallback(target, target, 3) : null);
                    }
                }
                unit = kotlin.Unit.INSTANCE;
        }
        return unit;
    }
}
