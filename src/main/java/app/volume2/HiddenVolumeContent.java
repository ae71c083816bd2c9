/*
 * Builds the hidden-volume section of a composable layout: an outer column with one row holding
 * the mount-hidden toggle and its label, and a second row holding the protect toggle next to a
 * nested text column. A password field bound to passwordField is added only while
 * protectHiddenState is true. Both toggle states are read on every pass and given, in opposite
 * orders, to remembered SelectionLambda callbacks. The negated mountedState value goes to each
 * toggle and to the password field. Each d0 call is matched by a later q(true), and the branch
 * calls to a0 by q(false), so these calls must stay balanced.
 */
package app.volume2;

import androidx.compose.foundation.layout.FillElement;

import androidx.compose.runtime.MutableState;

/**
 * c receives a scope, a composer and an Integer and builds the whole section in one call, reading
 * the four fields given to the constructor.
 */
public final class HiddenVolumeContent implements p4.q_2 {
    public final b0.f_2 passwordField;
    public final MutableState hiddenVolumeState;
    public final MutableState protectHiddenState;
    /**
     * Read and negated three times on each pass, for the two toggles and the password field.
     */
    public final MutableState mountedState;

    public HiddenVolumeContent(b0.f_2 passwordField, MutableState hiddenVolumeState, MutableState protectHiddenState, MutableState mountedState) {
        this.passwordField = passwordField;
        this.hiddenVolumeState = hiddenVolumeState;
        this.protectHiddenState = protectHiddenState;
        this.mountedState = mountedState;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        l.h_2 scope = (l.h_2) scopeArg;
        m0.s_2 composer = (m0.s_2) composerArg;
        ((Integer) changedArg).getClass();
        scope.getClass();

        // Outer column
        t.d_2 verticalArrangement = t.i_2.c;
        y0.h_2 horizontalAlignment = y0.c_2.p;
        t.p_2 columnMeasurePolicy = t.o_2.a(verticalArrangement, horizontalAlignment, composer, 0);
        // Every layout block below repeats this sequence: measure policy, composite key hash,
        // local map and modifier, then k with nodeConstructor or n0 depending on composer.S, then
        // the four setters.
        int hashCode = m0.a0_2.m(composer);
        u0.h_2 localMap = composer.l();
        y0.o_2 modifierCompanion = y0.o_2.d;
        y0.r_2 modifier = y0.a_2.c(composer, modifierCompanion);
        v1.h_2.c.getClass();
        v1.z_2 nodeConstructor = v1.g_2.b;
        composer.d0();
        if (composer.S) {
            composer.k(nodeConstructor);
        } else {
            composer.n0();
        }
        v1.f_2 setMeasurePolicy = v1.g_2.e;
        m0.a0_2.v(columnMeasurePolicy, composer, setMeasurePolicy);
        v1.f_2 setLocalMap = v1.g_2.d;
        m0.a0_2.v(localMap, composer, setLocalMap);
        v1.f_2 setCompositeKeyHash = v1.g_2.f;
        // The key-hash setter runs only when composer.S is set or the stored slot value differs
        // from hashCode.
        if (composer.S || !q4.j_2.a(composer.P(), hashCode)) {
            c0.h2_2.m(hashCode, composer, hashCode, setCompositeKeyHash);
        }
        v1.f_2 setModifier = v1.g_2.c;
        m0.a0_2.v(modifier, composer, setModifier);

        // Row: mount hidden volume checkbox
        FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
        y0.i_2 centerVertically = y0.c_2.n;
        t.b_2 horizontalArrangement = t.i_2.a;
        t.i0_2 rowMeasurePolicy = t.h0.a(horizontalArrangement, centerVertically, composer, 48);
        int hashCode2 = m0.a0_2.m(composer);
        u0.h_2 localMap2 = composer.l();
        y0.r_2 rowModifier = y0.a_2.c(composer, fillMaxWidth);
        composer.d0();
        if (composer.S) {
            composer.k(nodeConstructor);
        } else {
            composer.n0();
        }
        m0.a0_2.v(rowMeasurePolicy, composer, setMeasurePolicy);
        m0.a0_2.v(localMap2, composer, setLocalMap);
        if (composer.S || !q4.j_2.a(composer.P(), hashCode2)) {
            c0.h2_2.m(hashCode2, composer, hashCode2, setCompositeKeyHash);
        }
        m0.a0_2.v(rowModifier, composer, setModifier);
        MutableState hiddenState = this.hiddenVolumeState;
        boolean booleanValue = (Boolean) hiddenState.getValue();
        // composer.P() returns the stored slot value, and a new SelectionLambda is built and
        // stored with k0 only when that value equals m0.l_2.a, so later passes reuse the same
        // callback.
        Object hiddenToggle = composer.P();
        MutableState protectState = this.protectHiddenState;
        m0.a1_2 empty = m0.l_2.a;
        if (hiddenToggle == empty) {
            // The arguments here are (hidden, protect, 1), while the protect toggle uses (protect,
            // hidden, 2), so each callback gets its own state first.
            hiddenToggle = new SelectionLambda((m0.f1_2) hiddenState, (m0.f1_2) protectState, 1);
            composer.k0(hiddenToggle);
        }
        // booleanValue is read before the callback lookup, and the negated mountedState is passed
        // as the fourth argument.
        j0.l0_2.a(booleanValue, (p4.l_2) hiddenToggle, null, !(Boolean) this.mountedState.getValue(), null, composer, 48);
        j0.r3_2.b("Mount hidden volume (use hidden volume password above)", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
        // Matches the d0 of the first row, so the second row becomes a sibling inside the outer
        // column.
        composer.q(true);

        // Row: protect hidden volume checkbox
        t.i0_2 rowMeasurePolicy2 = t.h0.a(horizontalArrangement, centerVertically, composer, 48);
        int hashCode3 = m0.a0_2.m(composer);
        u0.h_2 localMap3 = composer.l();
        y0.r_2 rowModifier2 = y0.a_2.c(composer, fillMaxWidth);
        composer.d0();
        if (composer.S) {
            composer.k(nodeConstructor);
        } else {
            composer.n0();
        }
        m0.a0_2.v(rowMeasurePolicy2, composer, setMeasurePolicy);
        m0.a0_2.v(localMap3, composer, setLocalMap);
        if (composer.S || !q4.j_2.a(composer.P(), hashCode3)) {
            c0.h2_2.m(hashCode3, composer, hashCode3, setCompositeKeyHash);
        }
        m0.a0_2.v(rowModifier2, composer, setModifier);
        boolean booleanValue2 = (Boolean) protectState.getValue();
        Object protectToggle = composer.P();
        if (protectToggle == empty) {
            protectToggle = new SelectionLambda((m0.f1_2) protectState, (m0.f1_2) hiddenState, 2);
            composer.k0(protectToggle);
        }
        j0.l0_2.a(booleanValue2, (p4.l_2) protectToggle, null, !(Boolean) this.mountedState.getValue(), null, composer, 48);

        // Column with title and description
        t.p_2 columnMeasurePolicy2 = t.o_2.a(verticalArrangement, horizontalAlignment, composer, 0);
        int hashCode4 = m0.a0_2.m(composer);
        u0.h_2 localMap4 = composer.l();
        y0.r_2 textColumnModifier = y0.a_2.c(composer, modifierCompanion);
        composer.d0();
        if (composer.S) {
            composer.k(nodeConstructor);
        } else {
            composer.n0();
        }
        m0.a0_2.v(columnMeasurePolicy2, composer, setMeasurePolicy);
        m0.a0_2.v(localMap4, composer, setLocalMap);
        if (composer.S || !q4.j_2.a(composer.P(), hashCode4)) {
            c0.h2_2.m(hashCode4, composer, hashCode4, setCompositeKeyHash);
        }
        m0.a0_2.v(textColumnModifier, composer, setModifier);
        j0.r3_2.b("Protect hidden volume while mounting outer", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);

        // The style and color come from values read through composer.j rather than from constants.
        f2.p0_2 descriptionStyle = ((j0.t3_2) composer.j(j0.u3_2.a)).l;
        j0.r3_2.b("Prevents outer volume writes from damaging hidden data", null, ((j0.n0_2) composer.j(j0.p0_2.a)).s, 0L, 0L, 0L, 0, false, 0, 0, descriptionStyle, composer, 6, 0, 65530);

        // The first q(true) ends the text column and the second ends the protect row.
        composer.q(true);
        composer.q(true);

        // Each branch starts its own group with a different a0 key, so the section with the field
        // and the section without it stay distinct; the q(false) below ends whichever group was
        // started.
        if ((Boolean) protectState.getValue()) {
            composer.a0(-352964091);
            AppScreens.PasswordField(this.passwordField, "Hidden Volume Password (for protection)", fillMaxWidth, !(Boolean) this.mountedState.getValue(), "Enter the hidden volume password so the app can locate and protect its data area", composer, 25008, 0);
        } else {
            composer.a0(-370852703);
        }
        composer.q(false);
        // Ends the outer column started at the top.
        composer.q(true);
        return kotlin.Unit.INSTANCE;
    }
}
