/*
 * Draws the status panel titled "Volume Mounted" as a Compose lambda that takes a column scope, a
 * composer and change bits. Inside a padded full-width column it emits a header row with a cached
 * check icon, the title and a button whose click runs a MultiStepTask of kind 1 over the
 * selected-volume, mounted-volume, info and status states. When volumeInfoState holds a
 * MountedVolumeInfo, it adds total and data-area sizes in MB, a usage bar driven by usedBytes over
 * totalBytes, and a row of used and free sizes formatted by AppScreens.formatSize. Each layout
 * node is opened, configured and closed by hand on the composer, so open and close calls must stay
 * paired.
 */
package app.volume2;

import androidx.compose.foundation.layout.FillElement;

import app.volume.MountedVolumeInfo;

import c0.h2_2;

import kotlin.Unit;

import j0.g2_2;
import j0.i2_2;
import j0.r3_2;

import java.util.ArrayList;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

public final class VolumeStatusContent implements kotlin.jvm.functions.Function3 {
    public final CoroutineScope scope;
    public final MutableState selectedVolume;
    public final MutableState mountedVolumes;
    public final MutableState volumeInfoState;
    public final MutableState statusMessage;
    public final MutableState statusColor;
    public final MutableState totalBytes;
    public final MutableState usedBytes;
    public final MutableState freeBytes;

    public VolumeStatusContent(CoroutineScope scope, MutableState selectedVolume, MutableState mountedVolumes, MutableState volumeInfoState, MutableState statusMessage, MutableState statusColor, MutableState totalBytes, MutableState usedBytes, MutableState freeBytes) {
        this.scope = scope;
        this.selectedVolume = selectedVolume;
        this.mountedVolumes = mountedVolumes;
        this.volumeInfoState = volumeInfoState;
        this.statusMessage = statusMessage;
        this.statusColor = statusColor;
        this.totalBytes = totalBytes;
        this.usedBytes = usedBytes;
        this.freeBytes = freeBytes;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        t.q_2 columnScope = (t.q_2) scopeArg;
        m0.s_2 composer = (m0.s_2) composerArg;
        int changed = (Integer) changedArg;
        columnScope.getClass();
        // When S returns false, the whole body is skipped and V runs in the else branch instead;
        // the second argument is true unless bits 0x11 of changed equal exactly 16.
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
            // The same 16 is reused as the spacer height under the header, so the padding and that
            // gap match.
            float padding = 16;
            y0.r_2 paddedModifier = androidx.compose.foundation.layout.a_2.e(fillWidth, padding);
            t.p_2 columnPolicy = t.o_2.a(t.i_2.c, y0.c_2.p, composer, 0);
            // Each layout node follows one sequence: take a key hash from T and the locals, open
            // with d0, create the node through nodeFactory when S is set or call n0 otherwise,
            // then store policy, locals, key hash and modifier through the v1.g_2 setters.
            int columnKeyHash = Long.hashCode(composer.T);
            u0.h_2 columnLocals = composer.l();
            y0.r_2 columnModifier = y0.a_2.c(composer, paddedModifier);
            v1.h_2.c.getClass();
            v1.z_2 nodeFactory = v1.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            v1.f_2 setPolicy = v1.g_2.e;
            m0.a0_2.v(columnPolicy, composer, setPolicy);
            v1.f_2 setLocals = v1.g_2.d;
            m0.a0_2.v(columnLocals, composer, setLocals);
            v1.f_2 setKeyHash = v1.g_2.f;
            // The key hash is written when inserting, or when q4.j_2.a rejects the previously
            // stored value against it.
            if (composer.S || !q4.j_2.a(composer.P(), columnKeyHash)) {
                h2_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            v1.f_2 setModifier = v1.g_2.c;
            m0.a0_2.v(columnModifier, composer, setModifier);
            y0.i_2 verticalAlignment = y0.c_2.n;
            d0.i_2 rowArrangement = t.i_2.e;
            // The header row spans the full width and uses rowArrangement, which the usage row
            // below shares.
            t.i0_2 headerPolicy = t.h0.a(rowArrangement, verticalAlignment, composer, 54);
            int headerKeyHash = Long.hashCode(composer.T);
            u0.h_2 headerLocals = composer.l();
            y0.r_2 headerModifier = y0.a_2.c(composer, fillWidth);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m0.a0_2.v(headerPolicy, composer, setPolicy);
            m0.a0_2.v(headerLocals, composer, setLocals);
            if (composer.S || !q4.j_2.a(composer.P(), headerKeyHash)) {
                h2_2.m(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            m0.a0_2.v(headerModifier, composer, setModifier);
            // The title row holds the icon, a gap and the title text, with the same vertical
            // alignment as the header.
            t.i0_2 titlePolicy = t.h0.a(t.i_2.a, verticalAlignment, composer, 48);
            int titleKeyHash = Long.hashCode(composer.T);
            u0.h_2 titleLocals = composer.l();
            y0.o_2 baseModifier = y0.o_2.d;
            y0.r_2 titleModifier = y0.a_2.c(composer, baseModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m0.a0_2.v(titlePolicy, composer, setPolicy);
            m0.a0_2.v(titleLocals, composer, setLocals);
            if (composer.S || !q4.j_2.a(composer.P(), titleKeyHash)) {
                h2_2.m(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }
            m0.a0_2.v(titleModifier, composer, setModifier);
            // Lazily builds and caches the check-circle icon
            k1.e_2 checkIcon = a.a_2.g;
            // The cache is a static field, so every panel in the process reuses the one vector
            // built on the first composition.
            if (checkIcon == null) {
                k1.d_2 builder = new k1.d_2("Filled.CheckCircle");
                int fillType = k1.b0_2.a;
                f1.m0_2 fill = new f1.m0_2(f1.s_2.b);
                k1.f_2 path = new k1.f_2();
                path.f(12.0F, 2.0F);
                k1.j_2 node = new k1.j_2(2);
                ArrayList nodes = path.d;
                nodes.add(node);
                path.g(4.48F, 10.0F, 10.0F, 10.0F);
                path.g(10.0F, -4.48F, 10.0F, -10.0F);
                nodes.add(new k1.n_2(17.52F, 2.0F, 12.0F, 2.0F));
                path.a();
                path.f(10.0F, 17.0F);
                path.e(-5.0F, -5.0F);
                path.e(1.41F, -1.41F);
                path.d(10.0F, 14.17F);
                path.e(7.59F, -7.59F);
                path.d(19.0F, 8.0F);
                path.e(-9.0F, 9.0F);
                path.a();
                k1.d_2.a(builder, nodes, fill);
                checkIcon = builder.b();
                a.a_2.g = checkIcon;
            }
            // The same color value is used for the title text and for the usage bar at low usage.
            long checkColor = f1.h0.d(4283215696L);
            j0.e1_2.a(checkIcon, null, androidx.compose.foundation.layout.b_2.g(baseModifier, 24), checkColor, composer, 3504, 0);
            float smallGap = 8;
            t.c_2.a(composer, androidx.compose.foundation.layout.b_2.k(baseModifier, smallGap));
            f2.p0_2 titleStyle = i2_2.k(composer).h;
            r3_2.b("Volume Mounted", null, f1.h0.d(4283215696L), 0L, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 390, 0, 65530);
            // Closes the title row; the next q(true), after the button, closes the header row.
            composer.q(true);
            t.d0_2 contentPadding = j0.t_2.a;
            j0.s_2 buttonColors = j0.t_2.e(i2_2.j(composer).w, composer);
            y0.r_2 buttonModifier = androidx.compose.foundation.layout.b_2.c(baseModifier, 36);
            CoroutineScope scope = this.scope;
            boolean scopeChanged = composer.h(scope);
            Object onClick = composer.P();
            State volumeInfoState = this.volumeInfoState;
            m0.a1_2 empty = m0.l_2.a;
            // The click lambda is rebuilt only when h reports a new scope or the slot still holds
            // the sentinel m0.l_2.a, so recompositions keep the same MultiStepTask instance.
            if (scopeChanged || onClick == empty) {
                onClick = new MultiStepTask(scope, selectedVolume, mountedVolumes, volumeInfoState, statusMessage, statusColor, 1);
                composer.k0(onClick);
            }
            i2_2.f((kotlin.jvm.functions.Function0) onClick, buttonModifier, false, null, buttonColors, null, null, AppScreens.volumeUnmountContent, composer, 805306416, 492);
            composer.q(true);
            t.c_2.a(composer, androidx.compose.foundation.layout.b_2.c(baseModifier, padding));
            // A null info shows nothing below the header; the two branches use distinct a0 keys,
            // each later closed by q(false), so their slots stay apart.
            MountedVolumeInfo volumeInfo = (MountedVolumeInfo) volumeInfoState.getValue();
            if (volumeInfo == null) {
                composer.a0(657516337);
                composer.q(false);
            } else {
                composer.a0(657516338);
                long totalSize = volumeInfo.totalBytes;
                long mebibyte = 1048576;
                // Sizes use integer division by 1048576, so 5,000,000 bytes shows as 4 MB and
                // anything under one mebibyte shows as 0 MB.
                String totalText = "Total Size: " + totalSize / mebibyte + " MB";
                f2.p0_2 bodyStyle = i2_2.k(composer).k;
                long textColor = f1.s_2.b;
                r3_2.b(totalText, null, textColor, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0, 65530);
                r3_2.b("Data Area: " + volumeInfo.sizeBytes / mebibyte + " MB", null, textColor, 0L, 0L, 0L, 0, false, 0, 0, i2_2.k(composer).k, composer, 384,
                        0, 65530);
                t.c_2.a(composer, androidx.compose.foundation.layout.b_2.c(baseModifier, 12));
                State totalBytes = this.totalBytes;
                // Usage comes from the totalBytes and usedBytes states, not from volumeInfo; a
                // total of 0 or less gives progress 0 without dividing, and used 3 of total 4
                // gives 0.75 before r with bounds 0 and 1.
                long total = ((Number) totalBytes.getValue()).longValue();
                State usedBytes = this.usedBytes;
                float ratio = total > 0L
                        ? k1.v_2.r((float) ((Number) usedBytes.getValue()).longValue() / ((Number) totalBytes.getValue()).longValue(),
                        0.0F, 1.0F) : 0.0F;
                f2.p0_2 labelStyle = i2_2.k(composer).n;
                // The color choice below uses strict comparisons, so exactly 0.75 keeps the
                // low-usage color, exactly 0.9 gets the middle one and 0.95 gets the top one.
                float progress = ratio;
                r3_2.b("Storage Usage", null, textColor, 0L, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 390, 0, 65530);
                float barGap = 4;
                t.c_2.a(composer, androidx.compose.foundation.layout.b_2.c(baseModifier, barGap));
                boolean progressChanged = composer.c(progress);
                Object progressProvider = composer.P();
                // The provider lambda captures progress, so it is recreated whenever c(progress)
                // returns true or the slot holds the sentinel.
                if (progressChanged || progressProvider == empty) {
                    progressProvider = (kotlin.jvm.functions.Function0) () -> Float.valueOf(progress);
                    composer.k0(progressProvider);
                }
                // Bar color turns amber above 75% usage and red above 90%
                g2_2.b((kotlin.jvm.functions.Function0) progressProvider, s4.a_2.q(androidx.compose.foundation.layout.b_2.c(fillWidth, smallGap), y.e_2.a(barGap)),
                        progress > 0.9F ? f1.h0.d(4294198070L) : progress > 0.75F ? f1.h0.d(4294940672L) : f1.h0.d(4283215696L),
                        i2_2.j(composer).r, 0, 0.0F, null, composer, 0);
                t.c_2.a(composer, androidx.compose.foundation.layout.b_2.c(baseModifier, barGap));
                // The usage row shares the header's arrangement but uses a different vertical
                // alignment, holding the used and free texts.
                t.i0_2 usagePolicy = t.h0.a(rowArrangement, y0.c_2.m, composer, 6);
                int usageKeyHash = Long.hashCode(composer.T);
                u0.h_2 usageLocals = composer.l();
                y0.r_2 usageModifier = y0.a_2.c(composer, fillWidth);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                m0.a0_2.v(usagePolicy, composer, setPolicy);
                m0.a0_2.v(usageLocals, composer, setLocals);
                if (composer.S || !q4.j_2.a(composer.P(), usageKeyHash)) {
                    h2_2.m(usageKeyHash, composer, usageKeyHash, setKeyHash);
                }
                m0.a0_2.v(usageModifier, composer, setModifier);
                // Used comes from usedBytes and free from freeBytes, two separate states, so the
                // two figures need not add up to totalBytes.
                r3_2.b("Used: ".concat(AppScreens.formatSize(((Number) usedBytes.getValue()).longValue())), null, textColor, 0L, 0L, 0L, 0, false, 0,
                        0, i2_2.k(composer).l, composer, 384, 0, 65530);
                r3_2.b("Free: ".concat(AppScreens.formatSize(((Number) this.freeBytes.getValue()).longValue())), null, textColor, 0L, 0L, 0L, 0, false,
                        0, 0, i2_2.k(composer).l, composer, 384, 0, 65530);
                // Closes the usage row; the following q(false) closes the group opened by a0 for
                // the non-null branch.
                composer.q(true);
                composer.q(false);
            }
            // Closes the outer padded column opened at the top of the body.
            composer.q(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
