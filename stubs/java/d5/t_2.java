// Stand-in for an R8 lambda group (R8's d5.t_2): 4 is the apply observer of CopyFilesJob's snapshot-flow variant (a library fragment no job reaches); 11 the folder picker's dismiss button and the two-argument form MountScreen's restart, both the app's.
package d5;

import app.volume2.AppScreens;

public final class t_2 implements p4.p_2 {
    public final int index;
    public final Object captured;
    public final int changed;

    public t_2(int index, Object captured) {
        this.index = index;
        this.captured = captured;
        this.changed = 0;
    }

    public t_2(p4.l_2 onNavigate, int changed) {
        this.index = 0;
        this.captured = onNavigate;
        this.changed = changed;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                AppScreens.MountScreen((p4.l_2) this.captured, (m0.s_2) composerArg, m0.a0_2.y(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 11:
                {
                    m0.s_2 composer = (m0.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (!composer.S(changed & 1, (changed & 3) != 2)) {
                        composer.V();
                        return kotlin.Unit.INSTANCE;
                    }
                    j0.i2_2.g((p4.a_2) this.captured, null, false, null, null, null, AppScreens.folderPickerCancelContent,
                            composer, 805306368, 510);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
