/*
 * a rebuilds the lists held in uriState and nameState without the element at removeIndex, then
 * writes the new ArrayLists back. Both switch branches do identical work, so kind does not change
 * the result. The uri state is replaced before the name list is read. Each list is filtered by its
 * own positions, so lists of different lengths each lose only their own element at that index.
 */
package app.volume2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Removes the entry at removeIndex from both the uri list and the name list
public final class ListItemRemover implements p4.a_2 {
    /**
     * kind only selects a branch in a, and both branches are the same.
     */
    public final int kind;
    public final m0.f1_2 nameState;
    public final m0.f1_2 uriState;
    /**
     * removeIndex is zero-based. A negative value, or one at or past a list's size, matches
     * nothing, so that list is copied unchanged. Example: names [a, b, c] with removeIndex 1
     * become [a, c].
     */
    public final int removeIndex;

    public ListItemRemover(m0.f1_2 uriState, int removeIndex, m0.f1_2 nameState, int kind) {
        this.kind = kind;
        this.uriState = uriState;
        this.removeIndex = removeIndex;
        this.nameState = nameState;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                m0.f1_2 uriState = this.uriState;
                Iterable uris = (List) uriState.getValue();
                ArrayList keptUris = new ArrayList();
                Iterator iterator = uris.iterator();
                int nameIndex = 0;
                int uriIndex = 0;
                int removeIndex;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // The local removeIndex is assigned before the break, so it is set even when
                    // the uri list is empty, and the name loop below relies on it.
                    removeIndex = this.removeIndex;
                    if (!hasNext) {
                        break;
                    }
                    Object next = iterator.next();
                    int nextUriIndex = uriIndex + 1;
                    // uriIndex can go negative only by overflowing past Integer.MAX_VALUE
                    // elements. In that case n1.c_2.f0 is called, and throw null raises a
                    // NullPointerException if f0 returns.
                    if (uriIndex < 0) {
                        n1.c_2.f0();
                        throw null;
                    }
                    if (uriIndex != removeIndex) {
                        keptUris.add(next);
                    }
                    uriIndex = nextUriIndex;
                }
                // A new list is always written, even an empty copy of an empty list, so the state
                // gets a different object each time.
                uriState.setValue(keptUris);
                m0.f1_2 nameState = this.nameState;
                Iterable names = (List) nameState.getValue();
                ArrayList keptNames = new ArrayList();
                for (Object name : names) {
                    int nextNameIndex = nameIndex + 1;
                    if (nameIndex < 0) {
                        n1.c_2.f0();
                        throw null;
                    }
                    // nameIndex counts positions in the name list alone, so the name at
                    // removeIndex is dropped whether or not the uri list had that many entries.
                    if (nameIndex != removeIndex) {
                        keptNames.add(name);
                    }
                    nameIndex = nextNameIndex;
                }
                nameState.setValue(keptNames);
                break;
            }
            default: {
                // Same steps as branch 0: filter the uris, write them, then filter and write the
                // names.
                m0.f1_2 uriState = this.uriState;
                Iterable uris = (List) uriState.getValue();
                ArrayList keptUris = new ArrayList();
                Iterator iterator = uris.iterator();
                int nameIndex = 0;
                int uriIndex = 0;
                int removeIndex;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    removeIndex = this.removeIndex;
                    if (!hasNext) {
                        break;
                    }
                    Object next = iterator.next();
                    int nextUriIndex = uriIndex + 1;
                    if (uriIndex < 0) {
                        n1.c_2.f0();
                        throw null;
                    }
                    if (uriIndex != removeIndex) {
                        keptUris.add(next);
                    }
                    uriIndex = nextUriIndex;
                }
                // As in branch 0, uriState is updated before nameState is read.
                uriState.setValue(keptUris);
                m0.f1_2 nameState = this.nameState;
                Iterable names = (List) nameState.getValue();
                ArrayList keptNames = new ArrayList();
                for (Object name : names) {
                    int nextNameIndex = nameIndex + 1;
                    if (nameIndex < 0) {
                        n1.c_2.f0();
                        throw null;
                    }
                    if (nameIndex != removeIndex) {
                        keptNames.add(name);
                    }
                    nameIndex = nextNameIndex;
                }
                // Both states now hold new ArrayLists, each missing only its own element at
                // removeIndex.
                nameState.setValue(keptNames);
                break;
            }
        }
        // a always returns Unit; its effect is the two state writes.
        return kotlin.Unit.INSTANCE;
    }
}
