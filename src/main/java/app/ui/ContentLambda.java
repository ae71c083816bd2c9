/*
 * Draws a dropdown item's label as one text, reading item as a CipherAlgorithm when caseIndex is
 * 10 and as a CipherSpec otherwise.
 */
package app.ui;

import app.volume.CipherAlgorithm;
import app.volume.CipherSpec;

import j0.r3_2;

// The text of a Create tab dropdown item: an encryption algorithm (10) or a hash (12) by its label.
public final class ContentLambda implements p4.p_2 {
    public final int caseIndex;
    public final Object item;

    public ContentLambda(int caseIndex, Object item) {
        this.caseIndex = caseIndex;
        this.item = item;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        m0.s_2 composer = (m0.s_2) composerArg;
        int changed = (Integer) changedArg;
        // When the low two bits of changed are exactly 2, S gets false and V is called instead of
        // drawing.
        if (!composer.S(changed & 1, (changed & 3) != 2)) {
            composer.V();
            return kotlin.Unit.INSTANCE;
        }
        switch (this.caseIndex) {
            case 10:
                r3_2.b(((CipherAlgorithm) this.item).label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131070);
                return kotlin.Unit.INSTANCE;
            // Any index other than 10 casts item to CipherSpec, so an instance built that way with
            // another item type throws ClassCastException here.
            default:
                r3_2.b(((CipherSpec) this.item).label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131070);
                return kotlin.Unit.INSTANCE;
        }
    }
}
