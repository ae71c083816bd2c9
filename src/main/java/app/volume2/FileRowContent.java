/*
 * Composes one row of the file list for a given index. It reads the FileEntry at that position
 * from items and builds a clickable, padded row with an icon chosen by isDirectory. Next to the
 * icon it places a column holding the name and, for files only, the size formatted by
 * AppScreens.formatSize. Taps go to a FileItemClickHandler that carries the entry, the navigator
 * and the three shared holders. The four arguments of j are the item scope, the index, the
 * composer and the change flags; for one flag combination the body is skipped through
 * composer.V().
 */
package app.volume2;

import androidx.compose.foundation.layout.FillElement;

import c0.h2_2;

import j0.r3_2;
import j0.t3_2;
import j0.u3_2;

import java.util.List;

import app.volume.FileEntry;

import kotlin.Unit;

import m0.f1_2;

public final class FileRowContent extends q4.k_2 implements p4.r_2 {
    public final List items;
    public final c.g_2 navigator;
    public final f1_2 currentPath;
    public final f1_2 selectedEntry;
    public final f1_2 dialogOpen;

    public FileRowContent(List items, c.g_2 navigator, f1_2 currentPath, f1_2 selectedEntry, f1_2 dialogOpen) {
        // Passes 4, the number of arguments that j takes.
        super(4);
        this.items = items;
        this.navigator = navigator;
        this.currentPath = currentPath;
        this.selectedEntry = selectedEntry;
        this.dialogOpen = dialogOpen;
    }

    @Override
    public final Object j(Object p1, Object p2, Object p3, Object p4) {
        u.b_2 itemScope = (u.b_2)p1;
        int index = ((Number)p2).intValue();
        m0.s_2 composer = (m0.s_2)p3;
        int changed = ((Number)p4).intValue();
        // If neither bit 2 nor bit 4 is set, 4 is added when composer.f(itemScope) returns true,
        // else 2. Bits 16 and 32 are filled the same way for index through composer.d.
        if ((changed & 6) == 0) {
            changed |= composer.f(itemScope) ? 4 : 2;
        }

        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }

        // 147 masks bits 1, 2, 16 and 128, so the result is 146 only when bits 2, 16 and 128 are
        // set and bit 1 is clear. Example: changed = 128 with both checks false becomes 130, then
        // 146, and the row is skipped if composer.E() is true. If f returns true instead, it
        // becomes 132, then 148, masked to 144, and the row is drawn.
        if ((changed & 147) == 146 && composer.E()) {
            composer.V();
        } else {
            // items.get throws IndexOutOfBoundsException for an index outside the list, so only
            // indices below items.size() are valid.
            FileEntry item = (FileEntry)this.items.get(index);
            composer.a0(1364760043);
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.a;
            // Using | rather than || makes both composer.f and composer.h run on every pass.
            boolean inputsChanged = composer.f(item) | composer.h(this.navigator);
            Object onClick = composer.P();
            // A new FileItemClickHandler is created when either check returns true or the composer
            // yields the l_2.a marker. Otherwise the object the composer returned is used.
            if (inputsChanged || onClick == m0.l_2.a) {
                FileItemClickHandler handler = new FileItemClickHandler(item, this.navigator, this.currentPath, this.selectedEntry, this.dialogOpen);
                composer.k0(handler);
                onClick = handler;
            }

            // Click handling is applied to the full-size element first, and the padding of 8 is
            // added after it through a_2.e.
            y0.r_2 clickableModifier = androidx.compose.foundation.a_2.d(fillMaxSize, false, null, (p4.a_2)onClick, 7);
            float spacing = (float)8;
            y0.r_2 paddedModifier = androidx.compose.foundation.layout.a_2.e(clickableModifier, spacing);
            y0.i_2 verticalAlignment = y0.c_2.n;
            t.i0_2 rowPolicy = t.h0.a(t.i_2.a, verticalAlignment, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            u0.h_2 rowLocals = composer.l();
            y0.r_2 rowModifier = y0.a_2.c(composer, paddedModifier);
            v1.h_2.c.getClass();
            v1.z_2 nodeFactory = v1.g_2.b;
            composer.d0();
            // When S is set, k builds the row node from nodeFactory; otherwise n0 is called. The
            // column below repeats this with the same factory and setters.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }

            v1.f_2 setMeasurePolicy = v1.g_2.e;
            m0.a0_2.v(rowPolicy, composer, setMeasurePolicy);
            v1.f_2 setLocals = v1.g_2.d;
            m0.a0_2.v(rowLocals, composer, setLocals);
            v1.f_2 setHash = v1.g_2.f;
            // The hash setter runs only when S is set or the value read back fails the q4.j_2.a
            // check against rowHash.
            if (composer.S || !q4.j_2.a(composer.P(), rowHash)) {
                h2_2.m(rowHash, composer, rowHash, setHash);
            }

            v1.f_2 setModifier = v1.g_2.c;
            m0.a0_2.v(rowModifier, composer, setModifier);
            // The icon string depends only on isDirectory.
            r3_2.b(item.isDirectory ? "\ud83d\udcc1" : "\ud83d\udcc4", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            y0.o_2 emptyModifier = y0.o_2.d;
            t.c_2.a(composer, androidx.compose.foundation.layout.b_2.k(emptyModifier, spacing));
            t.p_2 columnPolicy = t.o_2.a(t.i_2.c, y0.c_2.p, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            u0.h_2 columnLocals = composer.l();
            y0.r_2 columnModifier = y0.a_2.c(composer, emptyModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }

            m0.a0_2.v(columnPolicy, composer, setMeasurePolicy);
            m0.a0_2.v(columnLocals, composer, setLocals);
            if (composer.S || !q4.j_2.a(composer.P(), columnHash)) {
                h2_2.m(columnHash, composer, columnHash, setHash);
            }

            m0.a0_2.v(columnModifier, composer, setModifier);
            r3_2.b(item.name, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            // Directories show only their name. Files get a second text with the size, color
            // f1.s_2.c, and the style read from composer.j(u3_2.a).
            if (!item.isDirectory) {
                composer.a0(-1752512871);
                String sizeText = AppScreens.formatSize(item.size);
                f2.p0_2 textStyle = ((t3_2)composer.j(u3_2.a)).l;
                r3_2.b(sizeText, null, f1.s_2.c, 0L, 0L, 0L, 0, false, 0, 0, textStyle, composer, 384, 0, 65530);
            } else {
                composer.a0(-1846810314);
            }

            // The q calls unwind in reverse order: q(false) for the size-text a0 group, q(true)
            // twice for the column and the row opened with d0, then q(false) for the row's a0
            // group.
            composer.q(false);
            composer.q(true);
            composer.q(true);
            composer.q(false);
        }

        return Unit.INSTANCE;
    }
}
