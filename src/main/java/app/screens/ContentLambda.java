/*
 * Composes one piece of UI chosen by caseIndex, which is fixed at construction. Indices 3, 5 to 9
 * and 17 draw a card as a title above a body text. Index 25 draws the "No subfolders" line. Every
 * other index draws one text whose string comes from text(). Adding a card means a new case in c;
 * adding a button label means a new case in text().
 */
package app.screens;

import c0.h2_2;

import j0.i2_2;
import j0.r3_2;

// The app's content lambdas (scope, composer, changed) that AppScreens' singletons hold: button texts in a row,
// the info and help texts of cards in a column, and one item of the folder list.
public final class ContentLambda implements p4.q_2 {
    public final int caseIndex;

    public ContentLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object c(Object scope, Object composerArg, Object changedArg) {
        m0.s_2 composer = (m0.s_2) composerArg;
        int changed = (Integer) changedArg;
        // Calling getClass() on a null scope throws NullPointerException, so a null scope fails
        // here before anything is composed; the scope is not used otherwise.
        scope.getClass();
        // S gets bit 0 of changed and whether bits 0 and 4 (mask 0x11) are not exactly 16: changed
        // 16 gives false, changed 17 gives true. When S returns false, V is called and nothing is
        // composed this time.
        if (!composer.S(changed & 1, (changed & 0x11) != 16)) {
            composer.V();
            return kotlin.Unit.INSTANCE;
        }
        switch (this.caseIndex) {
            case 3:
                card("About Hidden Volumes", "The hidden volume lives in the free space at the end of the outer volume and"
                        + " opens with its own password. To write to the outer volume later, mount it with hidden volume"
                        + " protection, or the hidden data can be overwritten.", composer);
                return kotlin.Unit.INSTANCE;
            case 5:
                card("Create a Container", "1. Open the Create tab.\n2. Enter the container file path and its size in MB.\n"
                        + "3. Enter a password, select keyfiles, or both.\n"
                        + "4. Choose the algorithm and hash, then tap Create Container.", composer);
                return kotlin.Unit.INSTANCE;
            case 6:
                card("Mount a Container", "1. Open the Mount tab and tap Select Container File.\n"
                        + "2. Enter the password, and the PIM and keyfiles if the container uses them.\n"
                        + "3. Tap Mount Container. The Files tab then shows the volume.", composer);
                return kotlin.Unit.INSTANCE;
            case 7:
                card("Work with Files", "On the Files tab, open the volume in the Files app (VeraCrypt Volume in the"
                        + " sidebar), import a file, export a file or folder, or copy a device folder into the volume.",
                        composer);
                return kotlin.Unit.INSTANCE;
            case 8:
                card("Important", "Unmount volumes when you are done; Utilities unmounts them all. Writing to an outer"
                        + " volume can damage its hidden volume unless it is mounted with hidden volume protection."
                        + " A lost password or keyfile cannot be recovered.", composer);
                return kotlin.Unit.INSTANCE;
            case 9:
                card("No Volume Mounted", "Mount a container on the Mount tab to work with its files.", composer);
                return kotlin.Unit.INSTANCE;
            case 17:
                card("About Files", "Export copies a file or folder out of the volume into a folder you pick. Import"
                        + " copies a file into the volume. Copy Folder to Volume copies a device folder into it.",
                        composer);
                return kotlin.Unit.INSTANCE;
            // Unlike the default branch, this text gets a modifier built with 8 and the k style of
            // i2_2.k(composer), and passes 432 and 65528 where the default passes 0 and 131070.
            case 25:
                r3_2.b("No subfolders", androidx.compose.foundation.layout.a_2.e(y0.o_2.d, 8), f1.s_2.c, 0L, 0L, 0L, 0,
                        false, 0, 0, i2_2.k(composer).k, composer, 432, 0, 65528);
                return kotlin.Unit.INSTANCE;
            default:
                // Reached for every index not handled above, so text() must map it. An index
                // text() does not list, such as 13, 18, 20 or 23, shows "Cancel".
                r3_2.b(text(this.caseIndex), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Maps a button index to its label. The pairs 0 and 24, 1 and 26, and 19 and 21 each share one
     * label, and the default answers "Cancel".
     */
    static String text(int caseIndex) {
        switch (caseIndex) {
            case 0:
            case 24:
                return "Select Keyfiles";
            case 1:
            case 26:
                return "Remove";
            case 2:
                return "Select Container File";
            case 4:
                return "Unmount All Volumes";
            case 10:
                return "Unmount";
            case 11:
                return "Open in Files App";
            case 12:
                return "Copy Folder to Volume";
            case 14:
                return "Import File";
            case 15:
                return "Export File";
            case 16:
                return "Export Folder";
            case 19:
            case 21:
                return "Up";
            case 22:
                return "Export This Folder";
            case 27:
                return "Unmount Container";
            case 28:
                return "How to Use";
            default:
                return "Cancel";
        }
    }

    // A card's column: its title, then its text.
    static void card(String title, String text, m0.s_2 composer) {
        y0.r_2 columnModifier = androidx.compose.foundation.layout.a_2.e(y0.o_2.d, 16);
        t.p_2 measurePolicy = t.o_2.a(new t.f_2(8), y0.c_2.p, composer, 6);
        // Long.hashCode folds the 64-bit T into an int as (int) (T ^ (T >>> 32)); it is taken
        // before d0 runs and compared with P() below.
        int hashCode = Long.hashCode(composer.T);
        u0.h_2 localMap = composer.l();
        y0.r_2 materialized = y0.a_2.c(composer, columnModifier);
        composer.d0();
        // Exactly one of k and n0 runs, chosen by S; the setters that follow run in either case.
        if (composer.S) {
            composer.k(v1.g_2.b);
        } else {
            composer.n0();
        }
        m0.a0_2.v(measurePolicy, composer, v1.g_2.e);
        m0.a0_2.v(localMap, composer, v1.g_2.d);
        // The hash is written when S is true or when P() differs from the hash taken above, so an
        // unchanged hash is not written again.
        if (composer.S || !q4.j_2.a(composer.P(), hashCode)) {
            h2_2.m(hashCode, composer, hashCode, v1.g_2.f);
        }
        m0.a0_2.v(materialized, composer, v1.g_2.c);
        // The title is composed before the body so it stands above it, with style h against k for
        // the body; q(true) comes only after both.
        r3_2.b(title, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, i2_2.k(composer).h, composer, 0, 0, 65534);
        r3_2.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, i2_2.k(composer).k, composer, 0, 0, 65534);
        composer.q(true);
    }
}
