package o2;

import android.content.Context;
import android.content.Intent;

import app.volume2.AppScreens;

import c0.h2_2;

import com.solbelio.app.CopyService;

import j0.i2_2;
import j0.r3_2;

// The Files tab's copy progress card (1): a spinner, the progress line, and a button that cancels the copy job.
public final class CopyProgressCard implements p4.q_2 {
    public final int caseIndex;
    public final Context context;
    public final m0.f1_2 progressState;

    public CopyProgressCard(int caseIndex, Context context, m0.f1_2 progressState) {
        this.caseIndex = caseIndex;
        this.context = context;
        this.progressState = progressState;
    }

    @Override
    public final Object c(Object scope, Object composerArg, Object changedArg) {
        t.q_2 columnScope = (t.q_2) scope;
        m0.s_2 composer = (m0.s_2) composerArg;
        int changed = (Integer) changedArg;
        columnScope.getClass();
        if (!composer.S(changed & 1, (changed & 0x11) != 16)) {
            composer.V();
            return kotlin.Unit.INSTANCE;
        }
        y0.o_2 modifier = y0.o_2.d;
        y0.r_2 columnModifier = androidx.compose.foundation.layout.a_2.e(modifier, 16);
        t.p_2 measurePolicy = t.o_2.a(new t.f_2(8), y0.c_2.p, composer, 6);
        int hashCode = Long.hashCode(composer.T);
        u0.h_2 localMap = composer.l();
        y0.r_2 materialized = y0.a_2.c(composer, columnModifier);
        v1.z_2 nodeFactory = v1.g_2.b;
        composer.d0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        m0.a0_2.v(measurePolicy, composer, v1.g_2.e);
        m0.a0_2.v(localMap, composer, v1.g_2.d);
        if (composer.S || !q4.j_2.a(composer.P(), hashCode)) {
            h2_2.m(hashCode, composer, hashCode, v1.g_2.f);
        }
        m0.a0_2.v(materialized, composer, v1.g_2.c);
        t.i0_2 rowPolicy = t.h0.a(t.i_2.a, y0.c_2.n, composer, 48);
        int rowHashCode = Long.hashCode(composer.T);
        u0.h_2 rowLocalMap = composer.l();
        y0.r_2 rowMaterialized = y0.a_2.c(composer, modifier);
        composer.d0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        m0.a0_2.v(rowPolicy, composer, v1.g_2.e);
        m0.a0_2.v(rowLocalMap, composer, v1.g_2.d);
        if (composer.S || !q4.j_2.a(composer.P(), rowHashCode)) {
            h2_2.m(rowHashCode, composer, rowHashCode, v1.g_2.f);
        }
        m0.a0_2.v(rowMaterialized, composer, v1.g_2.c);
        j0.g2_2.a(androidx.compose.foundation.layout.b_2.g(modifier, 20), f1.h0.d(4279592384L), 0.0F, 0L, 0, composer,
                54, 28);
        t.c_2.a(composer, androidx.compose.foundation.layout.b_2.k(modifier, 8));
        r3_2.b("Copying to volume...", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, i2_2.k(composer).i, composer, 6, 0, 65534);
        composer.q(true);
        r3_2.b((String) this.progressState.getValue(), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, i2_2.k(composer).l,
                composer, 0, 0, 65534);
        Context context = this.context;
        boolean contextChanged = composer.h(context);
        Object cancel = composer.P();
        if (contextChanged || cancel == m0.l_2.a) {
            cancel = (p4.a_2) () -> context.startService(new Intent(context, CopyService.class)
                    .setAction(CopyService.ACTION_CANCEL));
            composer.k0(cancel);
        }
        i2_2.g((p4.a_2) cancel, null, false, null, null, null, AppScreens.copyCancelContent, composer, 805306368, 510);
        composer.q(true);
        return kotlin.Unit.INSTANCE;
    }
}
