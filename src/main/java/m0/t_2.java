package m0;

import app.volume2.AppScreens;
import app.volume2.ContainerPanels;
import app.volume2.FileUpdateAction;

import java.io.File;

// The folder picker's slot lambdas: its confirm button (1), which hands the folder on view to onFolderChosen, and
// the restart of FolderPickerDialog (onDismiss, onFolderChosen, changed).
public final class t_2 implements p4.p_2 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final int changed;

    public t_2(int i, Object first, Object second) {
        this.caseIndex = i;
        this.first = first;
        this.second = second;
        this.changed = 0;
    }

    public t_2(p4.a_2 onDismiss, p4.l_2 onFolderChosen, int changed) {
        this.caseIndex = 0;
        this.first = onDismiss;
        this.second = onFolderChosen;
        this.changed = changed;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        switch (this.caseIndex) {
            case 0:
                AppScreens.FolderPickerDialog((p4.a_2) this.first, (p4.l_2) this.second, composer,
                        a0_2.y(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                {
                    int changed = (Integer) obj2;
                    if (!composer.S(changed & 1, (changed & 3) != 2)) {
                        composer.V();
                        return kotlin.Unit.INSTANCE;
                    }
                    p4.l_2 onFolderChosen = (p4.l_2) this.first;
                    f1_2 directoryState = (f1_2) this.second;
                    File directory = (File) directoryState.getValue();
                    boolean inputsChanged = composer.h(onFolderChosen) | composer.f(directory);
                    Object onClick = composer.P();
                    if (inputsChanged || onClick == l_2.a) {
                        onClick = new FileUpdateAction(0, onFolderChosen, directory);
                        composer.k0(onClick);
                    }
                    j0.i2_2.b((p4.a_2) onClick, null, false, null, null, null, null, null,
                            u0.i_2.d(-1229164573, new ContainerPanels(directoryState, 0), composer), composer,
                            805306368, 510);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
