package u2;

import android.os.Environment;

import java.io.File;

// The Create tab's first effect (1): an empty container path starts as mycontainer.hc on the device's storage.
public final class DefaultContainerPathEffect extends i4.i_2 implements p4.p_2 {
    public final int caseIndex;
    public final m0.f1_2 pathState;

    public DefaultContainerPathEffect(m0.f1_2 pathState, g4.d_2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.pathState = pathState;
    }

    @Override
    public final g4.d_2 l(g4.d_2 continuation, Object scope) {
        return new DefaultContainerPathEffect(this.pathState, continuation, this.caseIndex);
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        return ((DefaultContainerPathEffect) l((g4.d_2) continuation, scope)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object n(Object result) {
        s4.a_2.O(result);
        if (((String) this.pathState.getValue()).length() == 0) {
            this.pathState.setValue(new File(Environment.getExternalStorageDirectory(), "mycontainer.hc").getAbsolutePath());
        }
        return kotlin.Unit.INSTANCE;
    }
}
