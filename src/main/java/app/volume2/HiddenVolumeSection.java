/*
 * Composes the hidden-volume part of a creation form. An outer column holds a row with a checked
 * control bound to hiddenVolumeEnabled, plus a column of two explanatory texts. Only while
 * hiddenVolumeEnabled holds true, the method adds two password fields, a size text field and an
 * info card. Every input is disabled while creatingState holds true. The states are read on each
 * call of c, so what c emits follows their current values. The change callbacks are StateUpdater
 * objects with codes 7 and 8, stored in composer slots and reused.
 */
package app.volume2;

import androidx.compose.foundation.layout.FillElement;

import c0.h2_2;

import j0.i2_2;
import j0.r3_2;
import j0.t3_2;
import j0.u3_2;
import j0.w1_2;

import m0.x2;
import m0.y2;

public final class HiddenVolumeSection implements p4.q_2 {
    /**
     * hiddenPasswordState and confirmPasswordState go only to the two PasswordField calls in the
     * checked branch. containerSizeState goes only to the slot content of the size field.
     */
    public final b0.f_2 hiddenPasswordState;
    public final b0.f_2 confirmPasswordState;
    public final m0.f1_2 hiddenVolumeEnabled;
    public final m0.f1_2 creatingState;
    public final m0.f1_2 hiddenSizeState;
    public final m0.f1_2 containerSizeState;

    public HiddenVolumeSection(b0.f_2 hiddenPasswordState, b0.f_2 confirmPasswordState, m0.f1_2 hiddenVolumeEnabled, m0.f1_2 creatingState, m0.f1_2 hiddenSizeState, m0.f1_2 containerSizeState) {
        this.hiddenPasswordState = hiddenPasswordState;
        this.confirmPasswordState = confirmPasswordState;
        this.hiddenVolumeEnabled = hiddenVolumeEnabled;
        this.creatingState = creatingState;
        this.hiddenSizeState = hiddenSizeState;
        this.containerSizeState = containerSizeState;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        m0.s_2 composer = (m0.s_2) composerArg;
        t.d_2 verticalArrangement = t.i_2.c;
        y0.h_2 horizontalAlignment = y0.c_2.p;
        t.p_2 outerPolicy = t.o_2.a(verticalArrangement, horizontalAlignment, composer, 0);
        int outerKey = m0.a0_2.m(composer);
        u0.h_2 outerLocals = composer.l();
        y0.o_2 modifierCompanion = y0.o_2.d;
        y0.r_2 outerMaterialized = y0.a_2.c(composer, modifierCompanion);
        v1.z_2 nodeFactory = v1.g_2.b;
        composer.d0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        v1.f_2 applyPolicy = v1.g_2.e;
        m0.a0_2.v(outerPolicy, composer, applyPolicy);
        v1.f_2 applyLocals = v1.g_2.d;
        m0.a0_2.v(outerLocals, composer, applyLocals);
        v1.f_2 applyKey = v1.g_2.f;
        // This is the same node sequence used for the row and the text column below. A node is
        // created via k when composer.S is true, otherwise n0 runs. The key is applied only when S
        // is true or the stored value differs from outerKey.
        if (composer.S || !q4.j_2.a(composer.P(), outerKey)) {
            h2_2.m(outerKey, composer, outerKey, applyKey);
        }
        v1.f_2 applyModifier = v1.g_2.c;
        m0.a0_2.v(outerMaterialized, composer, applyModifier);
        FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
        y0.i_2 rowAlignment = y0.c_2.n;
        t.i0_2 rowPolicy = t.h0.a(t.i_2.a, rowAlignment, composer, 48);
        int rowKey = m0.a0_2.m(composer);
        u0.h_2 rowLocals = composer.l();
        y0.r_2 rowMaterialized = y0.a_2.c(composer, fillWidth);
        composer.d0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        m0.a0_2.v(rowPolicy, composer, applyPolicy);
        m0.a0_2.v(rowLocals, composer, applyLocals);
        if (composer.S || !q4.j_2.a(composer.P(), rowKey)) {
            h2_2.m(rowKey, composer, rowKey, applyKey);
        }
        m0.a0_2.v(rowMaterialized, composer, applyModifier);
        m0.f1_2 enabledState = this.hiddenVolumeEnabled;
        boolean checked = (Boolean) enabledState.getValue();
        Object checkedChange = composer.P();
        m0.a1_2 empty = m0.l_2.a;
        // The updater depends only on the field enabledState, so it is built once, when the slot
        // read by P still holds m0.l_2.a, and reused afterwards.
        if (checkedChange == empty) {
            checkedChange = new StateUpdater(enabledState, 7);
            composer.k0(checkedChange);
        }
        p4.l_2 onCheckedChange = (p4.l_2) checkedChange;
        x2 busyState = this.creatingState;
        boolean busy = (Boolean) busyState.getValue();
        // shownState is the same object as enabledState and is read again below to choose the
        // branch.
        x2 shownState = enabledState;
        // The enabled argument is !busy, so the control is disabled while creatingState holds
        // true.
        j0.l0_2.a(checked, onCheckedChange, null, !busy, null, composer, 48);
        t.p_2 textPolicy = t.o_2.a(verticalArrangement, horizontalAlignment, composer, 0);
        int textKey = m0.a0_2.m(composer);
        u0.h_2 textLocals = composer.l();
        y0.r_2 textMaterialized = y0.a_2.c(composer, modifierCompanion);
        composer.d0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        m0.a0_2.v(textPolicy, composer, applyPolicy);
        m0.a0_2.v(textLocals, composer, applyLocals);
        if (composer.S || !q4.j_2.a(composer.P(), textKey)) {
            h2_2.m(textKey, composer, textKey, applyKey);
        }
        m0.a0_2.v(textMaterialized, composer, applyModifier);
        r3_2.b("Create hidden volume inside this container", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0,
                131070);
        f2.p0_2 hintStyle = ((t3_2) composer.j(u3_2.a)).l;
        y2 colorScheme = j0.p0_2.a;
        r3_2.b("Two-step process: first creates the outer volume, then embeds a hidden volume inside it", null,
                ((j0.n0_2) composer.j(colorScheme)).s, 0L, 0L, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 65530);
        // These two q(true) calls match the text column and then the row, innermost first.
        composer.q(true);
        composer.q(true);
        // Extra fields only when the hidden volume option is checked
        if ((Boolean) shownState.getValue()) {
            // Each branch opens a group through a0 with its own key. The single q(false) after the
            // if is paired with whichever branch ran.
            composer.a0(-1003747519);
            // Each field reads busyState again, and all of them are disabled while creatingState
            // is true.
            boolean passwordEnabled = !(Boolean) busyState.getValue();
            // The supporting text is only displayed; nothing in this method compares the hidden
            // password with any other password.
            AppScreens.PasswordField(this.hiddenPasswordState, "Hidden Volume Password", fillWidth, passwordEnabled, "Must be different from the outer volume password", composer, 25008, 0);
            boolean confirmEnabled = !(Boolean) busyState.getValue();
            AppScreens.PasswordField(this.confirmPasswordState, "Confirm Hidden Password", fillWidth, confirmEnabled, null, composer, 432, 16);
            m0.f1_2 textState = this.hiddenSizeState;
            String text = (String) textState.getValue();
            boolean textEnabled = !(Boolean) busyState.getValue();
            Object valueChange = composer.P();
            if (valueChange == empty) {
                // Code 8 gives the size field its own StateUpdater over hiddenSizeState. Like the
                // toggle's updater, it is created only when the slot is empty.
                valueChange = new StateUpdater(textState, 8);
                composer.k0(valueChange);
            }
            p4.l_2 onValueChange = (p4.l_2) valueChange;
            // The slot content is keyed by a fixed number and wraps ContainerOptionsContent with
            // containerSizeState and code 1.
            u0.d_2 slotContent = u0.i_2.d(-1374935284, new ContainerOptionsContent(this.containerSizeState, 1), composer);
            // The value is hiddenSizeState cast to String, so that state must hold a String.
            // Label, placeholder and info card come from AppScreens.
            w1_2.a(text, onValueChange, fillWidth, textEnabled, false, null, AppScreens.hiddenSizeLabel, AppScreens.hiddenSizePlaceholder, slotContent, null, null, null, 0, 0, null, null, composer, 14156208,
                    384, 8384304);
            i2_2.c(fillWidth, null, i2_2.h(((j0.n0_2) composer.j(colorScheme)).l, composer, 0), null, AppScreens.hiddenVolumeInfoCard, composer, 196614);
        } else {
            composer.a0(-1041316264);
        }
        composer.q(false);
        // This last q(true) matches the outer column opened at the start.
        composer.q(true);
        return kotlin.Unit.INSTANCE;
    }
}
