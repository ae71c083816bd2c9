/*
 * Composes one item of a file list. j takes an item scope, an index into files, the composer and a
 * changed bitmask, and emits a full-width row. Inside that row is a clickable inner row with an
 * icon, a spacer and a column holding the file's name and a "Tap to select" hint. A button drawn
 * with AppScreens.openFolderIcon and an i2_2.d call follow. Clicking the inner row runs a
 * FileUpdateAction built from onFileClick and the file, and the button runs one built from the
 * file and fileSelection. Each action is held in a composer slot and rebuilt only when its inputs
 * report a change.
 */
package app.volume2;

import c0.h2_2;

import j0.i2_2;
import j0.r3_2;
import j0.t3_2;
import j0.u3_2;

import java.io.File;
import java.util.List;

import m0.y2;

public final class FileListScreen extends q4.k_2 implements p4.r_2 {
    public final List files;
    public final p4.l_2 onFileClick;
    public final m0.f1_2 fileSelection;

    public FileListScreen(List files, p4.l_2 onFileClick, m0.f1_2 fileSelection) {
        super(4);
        this.files = files;
        this.onFileClick = onFileClick;
        this.fileSelection = fileSelection;
    }

    @Override
    public final Object j(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        u.b_2 itemScope = (u.b_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        m0.s_2 composer = (m0.s_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Mask 6 holds the flags for itemScope. If the caller left them clear,
        // composer.f(itemScope) adds 4 when true or 2 when false. Mask 48 does the same for index
        // with 32 or 16.
        if ((changed & 6) == 0) {
            changed |= composer.f(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        // Nothing changed: skip recomposition of this item
        if ((changed & 147) == 146) {
            if (composer.E()) {
                composer.V();
                return kotlin.Unit.INSTANCE;
            }
        }
        // index must be a valid position in files, and the element must be a File, or get and the
        // cast throw.
        File file = (File) this.files.get(index);
        composer.a0(-1553188156);
        y0.r_2 rowModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.b_2.a, 0.0F, 2, 1);
        y0.i_2 verticalAlignment = y0.c_2.n;
        t.b_2 horizontalArrangement = t.i_2.a;
        t.i0_2 rowPolicy = t.h0.a(horizontalArrangement, verticalAlignment, composer, 48);
        int rowKey = Long.hashCode(composer.T);
        u0.h_2 rowLocals = composer.l();
        y0.r_2 rowMaterialized = y0.a_2.c(composer, rowModifier);
        v1.z_2 nodeFactory = v1.g_2.b;
        // This node sequence repeats for the inner row and the column. When composer.S is true, a
        // node is made with k(nodeFactory); otherwise n0 runs. Policy, locals and modifier are
        // then applied in that order. The key is applied only when S is true or the value read by
        // P differs from rowKey.
        composer.d0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        v1.f_2 applyPolicy = v1.g_2.e;
        m0.a0_2.v(rowPolicy, composer, applyPolicy);
        v1.f_2 applyLocals = v1.g_2.d;
        m0.a0_2.v(rowLocals, composer, applyLocals);
        v1.f_2 applyKey = v1.g_2.f;
        if (composer.S || !q4.j_2.a(composer.P(), rowKey)) {
            h2_2.m(rowKey, composer, rowKey, applyKey);
        }
        v1.f_2 applyModifier = v1.g_2.c;
        m0.a0_2.v(rowMaterialized, composer, applyModifier);
        y0.r_2 itemModifier = t.j0_2.a();
        p4.l_2 clickHandler = this.onFileClick;
        // The non-short-circuit | calls both composer.f and composer.h every time. The action is
        // rebuilt and stored with k0 when either returns true or the slot read by P holds
        // m0.l_2.a; otherwise the stored action is reused.
        boolean clickChanged = composer.f(clickHandler) | composer.h(file);
        Object clickAction = composer.P();
        m0.a1_2 empty = m0.l_2.a;
        if (clickChanged || clickAction == empty) {
            clickAction = new FileUpdateAction(0, clickHandler, file);
            composer.k0(clickAction);
        }
        y0.r_2 clickableModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.d(itemModifier, false, null,
                (p4.a_2) clickAction, 7), 0.0F, 10, 1);
        t.i0_2 innerRowPolicy = t.h0.a(horizontalArrangement, verticalAlignment, composer, 48);
        int innerRowKey = Long.hashCode(composer.T);
        u0.h_2 innerRowLocals = composer.l();
        y0.r_2 innerRowMaterialized = y0.a_2.c(composer, clickableModifier);
        composer.d0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        m0.a0_2.v(innerRowPolicy, composer, applyPolicy);
        m0.a0_2.v(innerRowLocals, composer, applyLocals);
        if (composer.S || !q4.j_2.a(composer.P(), innerRowKey)) {
            h2_2.m(innerRowKey, composer, innerRowKey, applyKey);
        }
        m0.a0_2.v(innerRowMaterialized, composer, applyModifier);
        k1.e_2 icon = a.a_2.p();
        y0.o_2 modifierCompanion = y0.o_2.d;
        j0.e1_2.a(icon, null, androidx.compose.foundation.layout.b_2.g(modifierCompanion, 20), f1.h0.d(4294942720L), composer, 3504, 0);
        t.c_2.a(composer, androidx.compose.foundation.layout.b_2.k(modifierCompanion, 8));
        t.p_2 columnPolicy = t.o_2.a(t.i_2.c, y0.c_2.p, composer, 0);
        int columnKey = Long.hashCode(composer.T);
        u0.h_2 columnLocals = composer.l();
        y0.r_2 columnMaterialized = y0.a_2.c(composer, modifierCompanion);
        composer.d0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        m0.a0_2.v(columnPolicy, composer, applyPolicy);
        m0.a0_2.v(columnLocals, composer, applyLocals);
        if (composer.S || !q4.j_2.a(composer.P(), columnKey)) {
            h2_2.m(columnKey, composer, columnKey, applyKey);
        }
        m0.a0_2.v(columnMaterialized, composer, applyModifier);
        String name = file.getName();
        y2 typography = u3_2.a;
        // The name uses typography style k. The hint below it uses style o and color f1.s_2.c,
        // with both styles read through composer.j.
        r3_2.b(name, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((t3_2) composer.j(typography)).k, composer, 0, 0, 65534);
        f2.p0_2 hintStyle = ((t3_2) composer.j(typography)).o;
        r3_2.b("Tap to select", null, f1.s_2.c, 0L, 0L, 0L, 0, false, 0, 0, hintStyle, composer, 390, 0, 65530);
        // These two q(true) calls match the column and inner-row d0 calls, innermost first. The
        // q(true) after the button matches the outer row, and the final q(false) follows the a0
        // call made at the start.
        composer.q(true);
        composer.q(true);
        boolean fileChanged = composer.h(file);
        Object selectAction = composer.P();
        // Only file is checked here, because fileSelection is fixed for this instance. A different
        // file, or a slot still holding the m0.l_2.a value, rebuilds the select action.
        if (fileChanged || selectAction == empty) {
            selectAction = new FileUpdateAction(file, this.fileSelection);
            composer.k0(selectAction);
        }
        i2_2.e((p4.a_2) selectAction, null, false, null, AppScreens.openFolderIcon, composer, 196608, 30);
        composer.q(true);
        i2_2.d(null, 0.0F, 0L, composer, 0, 7);
        composer.q(false);
        return kotlin.Unit.INSTANCE;
    }
}
