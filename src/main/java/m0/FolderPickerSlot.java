package m0;

import app.volume2.AppScreens;
import app.volume2.ContainerPanels;
import app.volume2.FileUpdateAction;

import java.io.File;

// The folder picker's slot lambdas: its confirm button (1), which hands the folder on view to onFolderChosen, and
// the restart of FolderPickerDialog (onDismiss, onFolderChosen, changed).
public final class FolderPickerSlot implements p4.p_2 {
    public final int caseIndex;
    public final Object dismissOrChooseAction;
    public final Object chooseActionOrDirectory;
    public final int changed;

    public FolderPickerSlot(int caseIndex, Object dismissOrChooseAction, Object chooseActionOrDirectory) {
        this.caseIndex = caseIndex;
        this.dismissOrChooseAction = dismissOrChooseAction;
        this.chooseActionOrDirectory = chooseActionOrDirectory;
        this.changed = 0;
    }

    public FolderPickerSlot(p4.a_2 onDismiss, p4.l_2 onFolderChosen, int changed) {
        this.caseIndex = 0;
        this.dismissOrChooseAction = onDismiss;
        this.chooseActionOrDirectory = onFolderChosen;
        this.changed = changed;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        switch (this.caseIndex) {
            case 0:
                AppScreens.FolderPickerDialog((p4.a_2) this.dismissOrChooseAction, (p4.l_2) this.chooseActionOrDirectory, composer,
                        a0_2.y(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                {
                    int changed = (Integer) changedArg;
                    if (!composer.S(changed & 1, (changed & 3) != 2)) {
                        composer.V();
                        return kotlin.Unit.INSTANCE;
                    }
                    p4.l_2 onFolderChosen = (p4.l_2) this.dismissOrChooseAction;
                    f1_2 directoryState = (f1_2) this.chooseActionOrDirectory;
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
