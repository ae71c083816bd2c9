package u2;

import android.os.Environment;

import java.io.File;

// The Create tab's first effect (1): an empty container path starts as mycontainer.hc on the device's storage.
public final class a_2 extends i4.i_2 implements p4.p_2 {
    public final int caseIndex;
    public final m0.f1_2 pathState;

    public a_2(m0.f1_2 pathState, g4.d_2 continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.pathState = pathState;
    }

    @Override
    public final g4.d_2 l(g4.d_2 continuation, Object obj) {
        return new a_2(this.pathState, continuation, this.caseIndex);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((a_2) l((g4.d_2) obj2, obj)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object n(Object obj) {
        s4.a_2.O(obj);
        if (((String) this.pathState.getValue()).length() == 0) {
            this.pathState.setValue(new File(Environment.getExternalStorageDirectory(), "mycontainer.hc").getAbsolutePath());
        }
        return kotlin.Unit.INSTANCE;
    }
}
