/*
 * Composes one row of the folder list for a given index. The FileEntry at that position in entries
 * is drawn as a clickable, padded row with a fixed icon, a spacer and the entry name. Taps run a
 * FileUpdateAction built with code 2, the entry and the currentPath holder.
 */
package app.volume2;

import androidx.compose.foundation.layout.FillElement;

import c0.h2_2;

import j0.r3_2;

import java.util.ArrayList;

import app.volume.FileEntry;

import kotlin.Unit;

import m0.f1_2;

public final class FolderRowContent extends q4.k_2 implements p4.r_2 {
    public final ArrayList entries;
    public final f1_2 currentPath;

    public FolderRowContent(ArrayList entries, f1_2 currentPath) {
        super(4);
        this.entries = entries;
        this.currentPath = currentPath;
    }

    @Override
    public final Object j(Object p1, Object p2, Object p3, Object p4) {
        u.b_2 itemScope = (u.b_2)p1;
        int index = ((Number)p2).intValue();
        m0.s_2 composer = (m0.s_2)p3;
        int changed = ((Number)p4).intValue();
        // The flags are built the same way as in FileRowContent: 4 or 2 from
        // composer.f(itemScope), and 32 or 16 from composer.d(index). The row is skipped through
        // V() when the masked flags equal 146 and composer.E() is true.
        if ((changed & 6) == 0) {
            changed |= composer.f(itemScope) ? 4 : 2;
        }

        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }

        if ((changed & 147) == 146 && composer.E()) {
            composer.V();
        } else {
            // entries.get throws IndexOutOfBoundsException for an index outside the list.
            FileEntry entry = (FileEntry)this.entries.get(index);
            composer.a0(-982923397);
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.a;
            boolean entryChanged = composer.f(entry);
            Object onClick = composer.P();
            // The click action is rebuilt when composer.f(entry) returns true or the l_2.a marker
            // comes back. No navigator is involved, so no composer.h check is made.
            if (entryChanged || onClick == m0.l_2.a) {
                onClick = new FileUpdateAction(2, entry, this.currentPath);
                composer.k0(onClick);
            }

            // Click handling is applied to the full-size element before the padding of 8 from
            // a_2.e.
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
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }

            m0.a0_2.v(rowPolicy, composer, v1.g_2.e);
            m0.a0_2.v(rowLocals, composer, v1.g_2.d);
            v1.f_2 setHash = v1.g_2.f;
            if (composer.S || !q4.j_2.a(composer.P(), rowHash)) {
                h2_2.m(rowHash, composer, rowHash, setHash);
            }

            m0.a0_2.v(rowModifier, composer, v1.g_2.c);
            // Unlike FileRowContent, the icon does not depend on isDirectory; every row shows the
            // same string.
            r3_2.b("\ud83d\udcc1", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            t.c_2.a(composer, androidx.compose.foundation.layout.b_2.k(y0.o_2.d, spacing));
            r3_2.b(entry.name, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            // q(true) pairs with the d0 call for the row node, and q(false) pairs with the a0
            // group opened above.
            composer.q(true);
            composer.q(false);
        }

        return Unit.INSTANCE;
    }
}
