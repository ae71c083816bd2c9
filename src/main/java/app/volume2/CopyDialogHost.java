/*
 * Renders one of two cancel buttons, chosen by mode. Mode 0 pairs firstDialogCancelContent with a
 * ResetSelectionAction of mode 2, and any other mode pairs secondDialogCancelContent with mode 3.
 * Both actions get the same dialogOpen and currentPath holders, so pressing either button clears
 * dialogOpen and sets currentPath back to "/". When composer.S rejects the flags, composer.V() is
 * called instead of the body.
 */
package app.volume2;

import kotlin.Unit;

import j0.i2_2;

import m0.f1_2;
import m0.l_2;
import m0.s_2;

import p4.a_2;
import p4.p_2;

public final class CopyDialogHost implements p_2 {
    /**
     * Selects the branch in e: 0 picks the first dialog's content, and any other value falls to
     * the default branch.
     */
    public final int mode;
    public final f1_2 dialogOpen;
    public final f1_2 currentPath;

    public CopyDialogHost(f1_2 dialogOpen, f1_2 currentPath, int mode) {
        this.mode = mode;
        this.dialogOpen = dialogOpen;
        this.currentPath = currentPath;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                s_2 composer = (s_2)p1;
                int changed = (Integer)p2;
                // The arguments are built from the low bits of changed: changed = 2 gives S(0,
                // false), and changed = 3 gives S(1, true).
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    Object action = composer.P();
                    // A new action is created only when the composer yields the l_2.a marker; it
                    // is then handed to k0. Otherwise the object the composer returned is used.
                    if (action == l_2.a) {
                        action = new ResetSelectionAction(this.dialogOpen, this.currentPath, 2);
                        composer.k0(action);
                    }

                    i2_2.g((a_2)action, null, false, null, null, null, AppScreens.firstDialogCancelContent, composer, 805306374, 510);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            default: {
                s_2 composer = (s_2)p1;
                int changed = (Integer)p2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    Object action = composer.P();
                    if (action == l_2.a) {
                        action = new ResetSelectionAction(this.dialogOpen, this.currentPath, 3);
                        composer.k0(action);
                    }

                    i2_2.g((a_2)action, null, false, null, null, null, AppScreens.secondDialogCancelContent, composer, 805306374, 510);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
