/*
 * Composes a padded column with a title, an explanatory text, a spacer and a full-width button
 * whose click action is built from the scope and the two message states. The column node is
 * created or reused first. Its alignment, density, composite hash and modifier are then written in
 * that order before the children, and q(true) closes the node.
 */
package app.volume2;

import androidx.compose.foundation.layout.FillElement;

import c0.h2_2;

import j0.i2_2;
import j0.r3_2;
import j0.t3_2;
import j0.u3_2;

import m0.y2;

public final class VolumeManagementContent implements p4.q_2 {
    public final z4.u_2 scope;
    public final m0.f1_2 messageState;
    public final m0.f1_2 messageColorState;

    public VolumeManagementContent(z4.u_2 scope, m0.f1_2 messageState, m0.f1_2 messageColorState) {
        this.scope = scope;
        this.messageState = messageState;
        this.messageColorState = messageColorState;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        t.q_2 columnScope = (t.q_2) scopeArg;
        m0.s_2 composer = (m0.s_2) composerArg;
        int intValue = (Integer) changedArg;
        columnScope.getClass();
        // Here the low bits are masked with 17 and compared against 16, and when S returns false
        // the whole column is skipped with V.
        if (composer.S(intValue & 1, (intValue & 17) != 16)) {
            y0.o_2 modifier = y0.o_2.d;
            // 16 is the padding around the column. 8 is used as the spacing between children, the
            // padding below the title and the spacer height.
            y0.r_2 paddedModifier = androidx.compose.foundation.layout.a_2.e(modifier, 16);
            t.b_2 shape = t.i_2.a;
            float spacing = 8;
            t.p_2 alignment = t.o_2.a(new t.f_2(spacing), y0.c_2.p, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            u0.h_2 density = composer.l();
            y0.r_2 densityModifier = y0.a_2.c(composer, paddedModifier);
            v1.h_2.c.getClass();
            v1.z_2 ctor = v1.g_2.b;
            composer.d0();
            // While composer.S is true, a new node is built with k(ctor); otherwise n0 reuses the
            // existing one.
            if (composer.S) {
                composer.k(ctor);
            } else {
                composer.n0();
            }
            m0.a0_2.v(alignment, composer, v1.g_2.e);
            m0.a0_2.v(density, composer, v1.g_2.d);
            v1.f_2 setHash = v1.g_2.f;
            // The hash is rewritten only on insert or when the stored value differs from the
            // current composite hash.
            if (composer.S || !q4.j_2.a(composer.P(), hashCode)) {
                h2_2.m(hashCode, composer, hashCode, setHash);
            }
            m0.a0_2.v(densityModifier, composer, v1.g_2.c);
            y2 localCompositionLocal = u3_2.a;
            f2.p0_2 textStyle = ((t3_2) composer.j(localCompositionLocal)).h;
            r3_2.b("Volume Management", androidx.compose.foundation.layout.a_2.h(modifier, 0.0f, 0.0f, 0.0f, spacing, 7), 0L, 0L, 0L, 0L, 0, false, 0, 0, textStyle, composer, 54, 0, 65532);
            f2.p0_2 textStyle2 = ((t3_2) composer.j(localCompositionLocal)).k;
            y2 localColorScheme = j0.p0_2.a;
            r3_2.b("Use this button to unmount all currently mounted volumes. This is useful for clearing stale volumes or ensuring all volumes are properly closed.", null, ((j0.n0_2) composer.j(localColorScheme)).s, 0L, 0L, 0L, 0, false, 0, 0, textStyle2, composer, 6, 0, 65530);
            t.c_2.a(composer, androidx.compose.foundation.layout.b_2.c(modifier, spacing));
            z4.u_2 d = this.scope;
            // The action is rebuilt whenever the scope changes or nothing is cached yet, so it
            // does not keep an old scope. The message states are not part of this key.
            boolean changed = composer.h(d);
            Object rememberedValue = composer.P();
            if (changed || rememberedValue == m0.l_2.a) {
                rememberedValue = new m0.ClickAction(d, this.messageState, this.messageColorState, 3);
                composer.k0(rememberedValue);
            }
            p4.a_2 onClick = (p4.a_2) rememberedValue;
            FillElement fill = androidx.compose.foundation.layout.b_2.a;
            t.d0_2 shape2 = j0.t_2.a;
            // The button fills the width and takes its container colors from the w entry of the
            // color scheme. Its label comes from AppScreens.unmountAllButtonContent.
            i2_2.f(onClick, fill, false, null, j0.t_2.e(((j0.n0_2) composer.j(localColorScheme)).w, composer), null, null, AppScreens.unmountAllButtonContent, composer, 805306416, 492);
            composer.q(true);
        } else {
            composer.V();
        }
        return kotlin.Unit.INSTANCE;
    }
}
