/*
 * Compose content lambdas for the encryption settings panel, chosen by kind, that read two
 * observable state holders whose value types depend on kind. Kinds 0 and 2 list every CipherSpec
 * or CipherAlgorithm entry as an item bound to a ClickAction over both states. Kind 1 sums up the
 * chosen algorithm and hash. Kinds 3, 4 and the default show the String in first, colored from the
 * value in second; kind 4 adds a button that empties that string through StateResetAction kind 16.
 * Each branch emits only when composer.S accepts the change flags and calls V otherwise.
 */
package app.volume2;

import app.ui.ContentLambda;
import app.volume.CipherAlgorithm;
import app.volume.CipherSpec;

import c0.h2_2;

import j0.i2_2;
import j0.r3_2;
import j0.t3_2;
import j0.u3_2;

import m0.y2;

public final class EncryptionSettingsContent implements p4.q_2 {
    public final int kind;
    /**
     * Holds a CipherAlgorithm for kind 1 and a String for kinds 3, 4 and the default; kinds 0 and
     * 2 only pass it on to ClickAction. A mismatched pairing fails at the cast when c runs.
     */
    public final m0.f1_2 first;
    /**
     * Holds a CipherSpec for kind 1 and an f1.s_2 for kinds 3, 4 and the default; kinds 0 and 2
     * only pass it on to ClickAction.
     */
    public final m0.f1_2 second;

    public EncryptionSettingsContent(m0.f1_2 first, m0.f1_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object c(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    t.q_2 columnScope = (t.q_2) scope;
                    m0.s_2 composer = (m0.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // One item per CipherSpec entry, in declaration order; its text is a
                        // ContentLambda of kind 12 wrapped by u0.i_2.d under a fixed key.
                        for (CipherSpec cipherSpec : (Iterable<CipherSpec>) CipherSpec.entries) {
                            u0.d_2 itemText = u0.i_2.d(856693604, new ContentLambda(12, cipherSpec), composer);
                            // The remembered action is rebuilt when composer.d returns true for
                            // the entry's ordinal or when P returns the m0.l_2.a marker, so each
                            // slot's action tracks the entry at that position.
                            boolean changedOrdinal = composer.d(cipherSpec.ordinal());
                            Object rememberedValue = composer.P();
                            if (changedOrdinal || rememberedValue == m0.l_2.a) {
                                // Built with kind 4, whereas the algorithm list in kind 2 uses
                                // kind 2.
                                rememberedValue = new m0.ClickAction(cipherSpec, this.first, second, 4);
                                composer.k0(rememberedValue);
                            }
                            j0.r_2.b(itemText, (p4.a_2) rememberedValue, null, false, null, null, composer, 6);
                        }
                    } else {
                        composer.V();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    t.q_2 columnScope2 = (t.q_2) scope;
                    m0.s_2 composer2 = (m0.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope2.getClass();
                    if (composer2.S(changed & 1, (changed & 0x11) != 16)) {
                        y0.o_2 modifier = y0.o_2.d;
                        y0.r_2 columnModifier = androidx.compose.foundation.layout.a_2.e(modifier, 16);
                        // Column node setup follows the same order as the row setup in
                        // ContainerPanels kind 1: read the hash, locals and modifier, call k or
                        // n0, then write the policy, locals, hash and modifier.
                        t.p_2 measurePolicy = t.o_2.a(t.i_2.c, y0.c_2.p, composer2, 0);
                        int hashCode = Long.hashCode(composer2.T);
                        u0.h_2 localMap = composer2.l();
                        y0.r_2 materialized = y0.a_2.c(composer2, columnModifier);
                        v1.h_2.c.getClass();
                        v1.z_2 nodeFactory = v1.g_2.b;
                        composer2.d0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.n0();
                        }
                        m0.a0_2.v(measurePolicy, composer2, v1.g_2.e);
                        m0.a0_2.v(localMap, composer2, v1.g_2.d);
                        v1.f_2 setCompositeKeyHash = v1.g_2.f;
                        if (composer2.S || !q4.j_2.a(composer2.P(), hashCode)) {
                            h2_2.m(hashCode, composer2, hashCode, setCompositeKeyHash);
                        }
                        m0.a0_2.v(materialized, composer2, v1.g_2.c);
                        // The typography local is looked up again for each text, taking style h
                        // for the title and k for the three detail lines.
                        y2 typographyLocal = u3_2.a;
                        f2.p0_2 titleStyle = ((t3_2) composer2.j(typographyLocal)).h;
                        r3_2.b("Encryption Settings",
                                androidx.compose.foundation.layout.a_2.h(modifier, 0.0F, 0.0F, 0.0F, 8, 7), 0L, 0L, 0L, 0L, 0,
                                false, 0, 0, titleStyle, composer2, 54, 0, 65532);
                        // first must hold a non-null CipherAlgorithm here; a label "X" yields
                        // "Algorithm: X".
                        r3_2.b("Algorithm: ".concat(((CipherAlgorithm) this.first.getValue()).label), null, 0L, 0L, 0L, 0L, 0,
                                false, 0, 0, ((t3_2) composer2.j(typographyLocal)).k, composer2, 0, 0, 65534);
                        // The mode line is fixed text and reads neither state.
                        r3_2.b("Mode: XTS", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((t3_2) composer2.j(typographyLocal)).k,
                                composer2, 6, 0, 65534);
                        // second must hold a CipherSpec, whose label is appended after "Hash: ".
                        r3_2.b("Hash: ".concat(((CipherSpec) second.getValue()).label), null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                                ((t3_2) composer2.j(typographyLocal)).k, composer2, 0, 0, 65534);
                        // q(true) closes what d0 opened; the four texts above sit between the two
                        // calls.
                        composer2.q(true);
                    } else {
                        composer2.V();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    t.q_2 columnScope3 = (t.q_2) scope;
                    m0.s_2 composer3 = (m0.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope3.getClass();
                    if (composer3.S(changed & 1, (changed & 0x11) != 16)) {
                        // Same per-entry pattern as kind 0, over CipherAlgorithm entries, with
                        // ContentLambda kind 10 and ClickAction kind 2.
                        for (CipherAlgorithm cipherAlgorithm : (Iterable<CipherAlgorithm>) CipherAlgorithm.entries) {
                            u0.d_2 itemText = u0.i_2.d(-419680094, new ContentLambda(10, cipherAlgorithm), composer3);
                            boolean changedOrdinal = composer3.d(cipherAlgorithm.ordinal());
                            Object rememberedValue2 = composer3.P();
                            if (changedOrdinal || rememberedValue2 == m0.l_2.a) {
                                rememberedValue2 = new m0.ClickAction(cipherAlgorithm, this.first, second, 2);
                                composer3.k0(rememberedValue2);
                            }
                            j0.r_2.b(itemText, (p4.a_2) rememberedValue2, null, false, null, null, composer3, 6);
                        }
                    } else {
                        composer3.V();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    t.q_2 columnScope4 = (t.q_2) scope;
                    m0.s_2 composer4 = (m0.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope4.getClass();
                    if (composer4.S(changed & 1, (changed & 0x11) != 16)) {
                        // first must hold a String, and second an f1.s_2 whose a_3 field is passed
                        // as the color argument.
                        String value = (String) this.first.getValue();
                        y0.r_2 textModifier = androidx.compose.foundation.layout.a_2.e(y0.o_2.d, 16);
                        f2.p0_2 bodyStyle = ((t3_2) composer4.j(u3_2.a)).k;
                        r3_2.b(value, textModifier, ((f1.s_2) second.getValue()).a_3, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle,
                                composer4, 48, 0, 65528);
                    } else {
                        composer4.V();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    t.q_2 columnScope5 = (t.q_2) scope;
                    m0.s_2 composer5 = (m0.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope5.getClass();
                    if (composer5.S(changed & 1, (changed & 0x11) != 16)) {
                        y0.r_2 rowModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.a,
                                12);
                        y0.i_2 alignment = y0.c_2.n;
                        t.i0_2 measurePolicy = t.h0.a(t.i_2.a, alignment, composer5, 48);
                        int hashCode = Long.hashCode(composer5.T);
                        u0.h_2 localMap = composer5.l();
                        y0.r_2 materialized = y0.a_2.c(composer5, rowModifier);
                        v1.h_2.c.getClass();
                        v1.z_2 nodeFactory = v1.g_2.b;
                        composer5.d0();
                        if (composer5.S) {
                            composer5.k(nodeFactory);
                        } else {
                            composer5.n0();
                        }
                        m0.a0_2.v(measurePolicy, composer5, v1.g_2.e);
                        m0.a0_2.v(localMap, composer5, v1.g_2.d);
                        v1.f_2 setCompositeKeyHash = v1.g_2.f;
                        if (composer5.S || !q4.j_2.a(composer5.P(), hashCode)) {
                            h2_2.m(hashCode, composer5, hashCode, setCompositeKeyHash);
                        }
                        m0.a0_2.v(materialized, composer5, v1.g_2.c);
                        m0.f1_2 textState = this.first;
                        // The text's modifier comes from t.j0_2.a() instead of the base modifier,
                        // and its color comes from second as in kind 3.
                        r3_2.b((String) textState.getValue(), t.j0_2.a(), ((f1.s_2) second.getValue()).a_3, 0L, 0L, 0L, 0,
                                false, 0, 0, null, composer5, 0, 0, 131064);
                        // Built once, when P returns the m0.l_2.a marker, and reused afterwards;
                        // no key is needed because the final field first never changes for this
                        // object.
                        Object rememberedValue3 = composer5.P();
                        if (rememberedValue3 == m0.l_2.a) {
                            // StateResetAction kind 16 sets the state to the empty string.
                            rememberedValue3 = new StateResetAction(textState, 16);
                            composer5.k0(rememberedValue3);
                        }
                        // The button is sized 24 and shows AppScreens.clearIcon.
                        i2_2.e((p4.a_2) rememberedValue3, androidx.compose.foundation.layout.b_2.g(y0.o_2.d, 24), false, null,
                                AppScreens.clearIcon, composer5, 196662, 28);
                        composer5.q(true);
                    } else {
                        composer5.V();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    t.q_2 columnScope6 = (t.q_2) scope;
                    m0.s_2 composer6 = (m0.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope6.getClass();
                    if (composer6.S(changed & 1, (changed & 0x11) != 16)) {
                        // Like kind 3, but r3_2.b gets null instead of the body style.
                        r3_2.b((String) this.first.getValue(), androidx.compose.foundation.layout.a_2.e(y0.o_2.d, 16),
                                ((f1.s_2) second.getValue()).a_3, 0L, 0L, 0L, 0, false, 0, 0, null, composer6, 48, 0, 131064);
                    } else {
                        composer6.V();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
