/*
 * No-argument action that makes one of four calls on target, chosen by actionIndex, then resets
 * the manager's DragMode and returns Unit. SelectionSuspendAction builds it with indices 0 to 3
 * for its toolbar entries and passes the same object as manager and target.
 */
package textselection;

import textselection.g0_2;

public final class SelectionActionCallback extends q4.k_2 implements p4.a_2 {
    public final g0_2 manager;

    public final int actionIndex;
    public final g0_2 target;

    public SelectionActionCallback(g0_2 manager, g0_2 target, int actionIndex) {
        super(0);
        this.actionIndex = actionIndex;
        this.manager = manager;
        this.target = target;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit;
        switch (this.actionIndex) {
            case 0:
                this.target.f(true);
                this.manager.x(DragMode.None);
                unit = kotlin.Unit.INSTANCE;
                break;
            case 1:
                this.target.u();
                this.manager.x(DragMode.None);
                unit = kotlin.Unit.INSTANCE;
                break;
            case 2:
                this.target.g();
                this.manager.x(DragMode.None);
                unit = kotlin.Unit.INSTANCE;
                break;
            default:
                this.target.v();
                // Only the default branch leaves the mode at Selection; indices 0 to 2 set None.
                this.manager.x(DragMode.Selection);
                unit = kotlin.Unit.INSTANCE;
        }
        return unit;
    }
}
