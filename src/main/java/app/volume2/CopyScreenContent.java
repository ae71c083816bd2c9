/*
 * Draws a folder browser for one of two dialogs, chosen by mode, inside a column built on the
 * full-size FillElement. Both branches show an up button unless the path is "/", then a "Current:
 * <path>" label, then a list area of fixed size built from the entries holder. In mode 0 the list
 * content is a c.FilesTabLambda that also receives the navigator, the selected entry and the
 * dialog flag. In the other mode the list content is a SelectionLambda over entries and path, and
 * a confirm button with an OpenFilesAppAction appears below the list whenever the path is not "/".
 */
package app.volume2;

import androidx.compose.foundation.layout.FillElement;

import c0.h2_2;

import j0.i2_2;
import j0.r3_2;
import j0.t3_2;
import j0.u3_2;

import kotlin.Unit;

import m0.f1_2;
import m0.l_2;
import m0.s_2;

import p4.a_2;
import p4.p_2;

public final class CopyScreenContent implements p_2 {
    public final int mode;
    public final c.g_2 navigator;
    public final f1_2 currentPath;
    public final f1_2 entries;
    public final f1_2 selectedEntry;
    public final f1_2 dialogOpen;

    public CopyScreenContent(c.g_2 navigator, f1_2 currentPath, f1_2 entries, f1_2 selectedEntry, f1_2 dialogOpen, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.currentPath = currentPath;
        this.entries = entries;
        this.selectedEntry = selectedEntry;
        this.dialogOpen = dialogOpen;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        s_2 composer = (s_2)p1;
        // Mode 0 uses a FilesTabLambda list and passes 18 to the up action. Any other value uses a
        // SelectionLambda list plus a confirm button, and passes 14 to the up action.
        switch (mode) {
            case 0: {
                int changed = (Integer)p2;
                // The body runs only when composer.S accepts the flags: changed = 2 passes (0,
                // false), and changed = 3 passes (1, true). Otherwise composer.V() is called.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.a;
                    t.p_2 columnPolicy = t.o_2.a(t.i_2.c, y0.c_2.p, composer, 0);
                    int columnHash = Long.hashCode(composer.T);
                    u0.h_2 columnLocals = composer.l();
                    y0.r_2 columnModifier = y0.a_2.c(composer, fillMaxSize);
                    v1.h_2.c.getClass();
                    v1.z_2 nodeFactory = v1.g_2.b;
                    // When the composer's S field is set, k is called with nodeFactory; otherwise
                    // n0 is called. The q(true) near the end of the branch pairs with this d0
                    // call.
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }

                    // The measure policy, the locals and the modifier are each applied through
                    // m0.a0_2.v with their own v1.g_2 setter. The hash setter is called only when
                    // S is set or the value read back fails the q4.j_2.a check against columnHash.
                    m0.a0_2.v(columnPolicy, composer, v1.g_2.e);
                    m0.a0_2.v(columnLocals, composer, v1.g_2.d);
                    v1.f_2 setHash = v1.g_2.f;
                    if (composer.S || !q4.j_2.a(composer.P(), columnHash)) {
                        h2_2.m(columnHash, composer, columnHash, setHash);
                    }

                    m0.a0_2.v(columnModifier, composer, v1.g_2.c);
                    f1_2 path = this.currentPath;
                    // atRoot decides whether the up button is drawn. The holder read here is the
                    // same one that the up action and the list content receive.
                    boolean atRoot = q4.j_2.a((String)path.getValue(), "/");
                    m0.a1_2 empty = l_2.a;
                    if (!atRoot) {
                        // Both arms call a0, each with its own key, so an a0 call precedes the
                        // single q(false) below on either path.
                        composer.a0(-1034813201);
                        // The up action is created once, when the composer yields the l_2.a
                        // marker, and is passed to k0. On other passes the returned object is used
                        // as it is.
                        Object upAction = composer.P();
                        if (upAction == empty) {
                            upAction = new StateResetAction(path, 18);
                            composer.k0(upAction);
                        }

                        i2_2.g((a_2)upAction, null, false, null, null, null, AppScreens.firstDialogUpContent, composer, 805306374, 510);
                    } else {
                        composer.a0(-1127336328);
                    }

                    composer.q(false);
                    // The label text is built by h2_2.h from "Current: " and the path value. Its
                    // style is field l of what composer.j(u3_2.a) returns.
                    r3_2.b(h2_2.h("Current: ", (String)path.getValue()), null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                            ((t3_2)composer.j(u3_2.a)).l, composer, 0, 0, 65534);
                    y0.o_2 emptyModifier = y0.o_2.d;
                    // A spacer built with b_2.c and 8 sits between the label and the list. The
                    // list's own modifier is b_2.c applied with 300.
                    t.c_2.a(composer, androidx.compose.foundation.layout.b_2.c(emptyModifier, 8));
                    y0.r_2 listModifier = androidx.compose.foundation.layout.b_2.c(emptyModifier, 300);
                    c.g_2 navigator = this.navigator;
                    // FilesTabLambda captures the navigator, so it is rebuilt when composer.h
                    // reports a change as well as when the marker comes back.
                    boolean navigatorChanged = composer.h(navigator);
                    Object listContent = composer.P();
                    if (navigatorChanged || listContent == empty) {
                        c.FilesTabLambda content = new c.FilesTabLambda(this.entries, navigator, path, this.selectedEntry, this.dialogOpen);
                        composer.k0(content);
                        listContent = content;
                    }

                    k1.e0_2.f(listModifier, null, null, null, null, null, false, (p4.l_2)listContent, composer, 6);
                    // Pairs with the d0 call that opened the column.
                    composer.q(true);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
            default: {
                int changed = (Integer)p2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.a;
                    t.p_2 columnPolicy = t.o_2.a(t.i_2.c, y0.c_2.p, composer, 0);
                    int columnHash = Long.hashCode(composer.T);
                    u0.h_2 columnLocals = composer.l();
                    y0.r_2 columnModifier = y0.a_2.c(composer, fillMaxSize);
                    v1.h_2.c.getClass();
                    v1.z_2 nodeFactory = v1.g_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }

                    m0.a0_2.v(columnPolicy, composer, v1.g_2.e);
                    m0.a0_2.v(columnLocals, composer, v1.g_2.d);
                    v1.f_2 setHash = v1.g_2.f;
                    if (composer.S || !q4.j_2.a(composer.P(), columnHash)) {
                        h2_2.m(columnHash, composer, columnHash, setHash);
                    }

                    m0.a0_2.v(columnModifier, composer, v1.g_2.c);
                    f1_2 path = this.currentPath;
                    boolean atRoot = q4.j_2.a((String)path.getValue(), "/");
                    m0.a1_2 empty = l_2.a;
                    if (!atRoot) {
                        // Same up-button pattern as mode 0, but with its own group keys, code 14
                        // and secondDialogUpContent.
                        composer.a0(-543649576);
                        Object upAction = composer.P();
                        if (upAction == empty) {
                            upAction = new StateResetAction(path, 14);
                            composer.k0(upAction);
                        }

                        i2_2.g((a_2)upAction, null, false, null, null, null, AppScreens.secondDialogUpContent, composer, 805306374, 510);
                    } else {
                        composer.a0(-639687359);
                    }

                    composer.q(false);
                    r3_2.b(h2_2.h("Current: ", (String)path.getValue()), null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                            ((t3_2)composer.j(u3_2.a)).l, composer, 0, 0, 65534);
                    // The same spacing value is used for both spacers in this branch: the one
                    // before the list and the one before the confirm button.
                    float spacing = (float)8;
                    y0.o_2 emptyModifier = y0.o_2.d;
                    t.c_2.a(composer, androidx.compose.foundation.layout.b_2.c(emptyModifier, spacing));
                    y0.r_2 listModifier = androidx.compose.foundation.layout.b_2.c(emptyModifier, 300);
                    // SelectionLambda is built only when the marker comes back. It receives no
                    // navigator, so no composer.h check guards it.
                    Object listContent = composer.P();
                    if (listContent == empty) {
                        listContent = new SelectionLambda(this.entries, path, 0);
                        composer.k0(listContent);
                    }

                    k1.e0_2.f(listModifier, null, null, null, null, null, false, (p4.l_2)listContent, composer, 100663302);
                    // The path is checked again after the list, and the confirm button and its
                    // spacer are added only away from "/". The else arm reuses key -639687359, the
                    // same key as the up button's else arm.
                    if (!q4.j_2.a((String)path.getValue(), "/")) {
                        composer.a0(-542260497);
                        t.c_2.a(composer, androidx.compose.foundation.layout.b_2.c(emptyModifier, spacing));
                        c.g_2 navigator = this.navigator;
                        boolean navigatorChanged = composer.h(navigator);
                        Object buttonAction = composer.P();
                        // OpenFilesAppAction captures the navigator, so it is rebuilt when
                        // composer.h reports a change or the marker comes back. It is created with
                        // mode 1.
                        if (navigatorChanged || buttonAction == empty) {
                            OpenFilesAppAction openAction = new OpenFilesAppAction(navigator, path, this.selectedEntry, this.dialogOpen, 1);
                            composer.k0(openAction);
                            buttonAction = openAction;
                        }

                        // The confirm button takes the full-size FillElement as its modifier and
                        // folderPickerConfirmContent as its content.
                        i2_2.b((kotlin.jvm.functions.Function0)buttonAction, fillMaxSize, false, null, null, null, null, null, AppScreens.folderPickerConfirmContent, composer, 805306416, 508);
                    } else {
                        composer.a0(-639687359);
                    }

                    // The first q(false) follows the confirm section's a0 call, and the q(true)
                    // pairs with the column's d0.
                    composer.q(false);
                    composer.q(true);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
