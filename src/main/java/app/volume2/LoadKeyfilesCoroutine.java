/*
 * Coroutine body that reads the path in pathState, lists that directory through the Fat32Volume
 * and publishes the result into entriesState. l builds a fresh copy bound to a new continuation, e
 * creates that copy and runs its n with Unit, and n does the listing. Both caseIndex branches do
 * the same work.
 */
package app.volume2;

import java.util.List;

import app.volume.Fat32Volume;

public final class LoadKeyfilesCoroutine extends i4.i_2 implements p4.p_2 {
    public final int caseIndex;
    public final Fat32Volume fileSystem;
    public final m0.f1_2 pathState;
    public final m0.f1_2 entriesState;

    public LoadKeyfilesCoroutine(Fat32Volume fileSystem, m0.f1_2 pathState, m0.f1_2 entriesState, g4.d_2 continuation, int kind) {
        super(2, continuation);
        this.caseIndex = kind;
        this.fileSystem = fileSystem;
        this.pathState = pathState;
        this.entriesState = entriesState;
    }

    @Override
    public final g4.d_2 l(g4.d_2 continuation, Object scope) {
        // Any kind other than 0 is copied as 1; since both branches of e and n are identical, the
        // behaviour is the same.
        int i = this.caseIndex;
        m0.f1_2 entriesState = this.entriesState;
        Fat32Volume fileSystem = this.fileSystem;
        m0.f1_2 pathState = this.pathState;
        switch (i) {
            case 0:
                return new LoadKeyfilesCoroutine(fileSystem, pathState, entriesState, continuation, 0);
            default:
                return new LoadKeyfilesCoroutine(fileSystem, pathState, entriesState, continuation, 1);
        }
    }

    @Override
    public final Object e(Object scope, Object completion) {
        int i = this.caseIndex;
        // A new instance is made on each call, and the run happens on that copy rather than on
        // this object.
        LoadKeyfilesCoroutine loadKeyfilesCoroutine = (LoadKeyfilesCoroutine) l((g4.d_2) completion, (z4.u_2) scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                loadKeyfilesCoroutine.n(unit);
                return unit;
            default:
                loadKeyfilesCoroutine.n(unit);
                return unit;
        }
    }

    @Override
    public final Object n(Object result) {
        List list;
        switch (this.caseIndex) {
            case 0:
                s4.a_2.O(result);
                Object listEntries = this.fileSystem.listEntries((String) this.pathState.getValue());
                // When listEntries returns a c4.h_2 instead of a list, the fallback d4.t_2.d is
                // stored. So entriesState receives a List either way, and the c4.h_2 value itself
                // is dropped.
                if (listEntries instanceof c4.h_2) {
                    list = d4.t_2.d;
                } else {
                    list = (List) listEntries;
                }
                this.entriesState.setValue(list);
                return kotlin.Unit.INSTANCE;
            default:
                s4.a_2.O(result);
                Object listEntries2 = this.fileSystem.listEntries((String) this.pathState.getValue());
                if (listEntries2 instanceof c4.h_2) {
                    list = d4.t_2.d;
                } else {
                    list = (List) listEntries2;
                }
                this.entriesState.setValue(list);
                return kotlin.Unit.INSTANCE;
        }
    }
}
