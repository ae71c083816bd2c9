/*
 * Comparator with two orderings chosen by kind: kind 0 compares File names after lowercasing both
 * with Locale.ROOT, and any other kind compares FileEntry objects only by their isDirectory flag.
 * Both hand the two derived keys to a.a_2.i.
 */
package app.volume2;

import app.volume.FileEntry;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

public final class FileSortComparator implements Comparator {
    public final int kind;

    public FileSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                {
                    String name = ((File) left).getName();
                    // The getClass calls reject null with NullPointerException.
                    name.getClass();
                    // Locale.ROOT keeps lowercasing the same under every device locale, so a
                    // Turkish locale cannot turn "I" into a dotless i.
                    Locale locale = Locale.ROOT;
                    String lowerCase = name.toLowerCase(locale);
                    lowerCase.getClass();
                    String name2 = ((File) right).getName();
                    name2.getClass();
                    String lowerCase2 = name2.toLowerCase(locale);
                    lowerCase2.getClass();
                    return a.a_2.i(lowerCase, lowerCase2);
                }
            default:
                // Directories sort before files.
                return a.a_2.i(!((FileEntry) left).isDirectory, !((FileEntry) right).isDirectory);
        }
    }
}
