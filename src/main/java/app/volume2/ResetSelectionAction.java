/*
 * Click action that sets dialogOpen to false and currentPath to "/". CopyDialogHost creates it
 * with mode 2 or mode 3.
 */
package app.volume2;

import kotlin.Unit;

import m0.f1_2;

import p4.a_2;

public final class ResetSelectionAction implements a_2 {
    /**
     * a() switches on this value, but no value changes which statements run.
     */
    public final int mode;
    public final f1_2 dialogOpen;
    public final f1_2 currentPath;

    public ResetSelectionAction(f1_2 dialogOpen, f1_2 currentPath, int mode) {
        this.mode = mode;
        this.dialogOpen = dialogOpen;
        this.currentPath = currentPath;
    }

    // Every mode clears the flag and returns to the root path
    @Override
    public final Object a() {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                dialogOpen.setValue(Boolean.FALSE);
                currentPath.setValue("/");
                return Unit.INSTANCE;
        }
    }
}
