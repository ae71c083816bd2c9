package app.volume2;

import java.util.List;

import app.volume.Fat32Volume;

public final class LoadKeyfilesCoroutine extends i4.i_2 implements p4.p_2 {
    public final int caseIndex;
    public final Fat32Volume repository;
    public final m0.f1_2 pathState;
    public final m0.f1_2 resultState;

    public LoadKeyfilesCoroutine(Fat32Volume fat32Volume, m0.f1_2 mutableState, m0.f1_2 mutableState2, g4.d_2 continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.repository = fat32Volume;
        this.pathState = mutableState;
        this.resultState = mutableState2;
    }

    @Override
    public final g4.d_2 l(g4.d_2 continuation, Object obj) {
        int i = this.caseIndex;
        m0.f1_2 mutableState = this.resultState;
        Fat32Volume fat32Volume = this.repository;
        m0.f1_2 mutableState2 = this.pathState;
        switch (i) {
            case 0:
                return new LoadKeyfilesCoroutine(fat32Volume, mutableState2, mutableState, continuation, 0);
            default:
                return new LoadKeyfilesCoroutine(fat32Volume, mutableState2, mutableState, continuation, 1);
        }
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int i = this.caseIndex;
        LoadKeyfilesCoroutine loadKeyfilesCoroutine = (LoadKeyfilesCoroutine) l((g4.d_2) obj2, (z4.u_2) obj);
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
    public final Object n(Object obj) {
        List list;
        switch (this.caseIndex) {
            case 0:
                s4.a_2.O(obj);
                Object listEntries = this.repository.listEntries((String) this.pathState.getValue());
                if (listEntries instanceof c4.h_2) {
                    list = d4.t_2.d;
                } else {
                    list = (List) listEntries;
                }
                this.resultState.setValue(list);
                return kotlin.Unit.INSTANCE;
            default:
                s4.a_2.O(obj);
                Object listEntries2 = this.repository.listEntries((String) this.pathState.getValue());
                if (listEntries2 instanceof c4.h_2) {
                    list = d4.t_2.d;
                } else {
                    list = (List) listEntries2;
                }
                this.resultState.setValue(list);
                return kotlin.Unit.INSTANCE;
        }
    }
}
