package m0;

import app.volume2.UnmountAllVolumesKt;

import kotlin.coroutines.Continuation;

// The app's click lambdas: a dropdown item that takes the algorithm (2) or the hash (4) and closes its menu, and
// the Utilities tab's button (3) that unmounts every volume and reports it.
public final class m_2 implements p4.a_2 {
    public final int caseIndex;
    public final Object first;
    public final f1_2 second;
    public final f1_2 third;

    public m_2(Object first, f1_2 second, f1_2 third, int i) {
        this.caseIndex = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object a() {
        switch (this.caseIndex) {
            case 3:
                {
                    f1_2 message = this.second;
                    f1_2 messageColor = this.third;
                    z4.BuildersKt.n((z4.u_2) this.first, null, (p4.p_2) (scope, continuation) ->
                            UnmountAllVolumesKt.unmountAllVolumes(messageColor, message, (Continuation) continuation), 3);
                    return c4.m_2.a;
                }
            default:
                this.second.setValue(this.first);
                this.third.setValue(Boolean.FALSE);
                return c4.m_2.a;
        }
    }
}
