/*
 * A two-argument suspend lambda that holds the five states and, when run, calls unmountVolume on
 * them once, waiting for it if it suspends. e builds a fresh copy through l and starts it with
 * Unit, and n is the state machine driven by label.
 */
package app.volume2;

import androidx.compose.runtime.MutableState;

// The "Volume Mounted" card's unmount: runs unmountVolume on the card's states.
public final class StateRefreshCoroutine extends i4.i_2 implements p4.p_2 {
    public int label;
    public final MutableState selectedVolume;
    public final MutableState mountedVolumes;
    public final MutableState volumeInfo;
    public final MutableState message;
    public final MutableState color;

    public StateRefreshCoroutine(MutableState selectedVolume, MutableState mountedVolumes, MutableState volumeInfo, MutableState message, MutableState color, g4.d_2 continuation) {
        super(2, continuation);
        this.selectedVolume = selectedVolume;
        this.mountedVolumes = mountedVolumes;
        this.volumeInfo = volumeInfo;
        this.message = message;
        this.color = color;
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        // Each call runs its own copy starting at label 0, so a second start never reuses this
        // instance's label.
        return ((StateRefreshCoroutine) l((g4.d_2) continuation, scope)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final g4.d_2 l(g4.d_2 continuation, Object scope) {
        return new StateRefreshCoroutine(this.selectedVolume, this.mountedVolumes, this.volumeInfo, this.message, this.color, continuation);
    }

    @Override
    public final Object n(Object result) {
        switch (this.label) {
            case 0:
                s4.a_2.O(result);
                // label becomes 1 before the call, so a resume after suspension enters case 1 and
                // returns Unit without unmounting again.
                this.label = 1;
                Object outcome = UnmountVolumeKt.unmountVolume(this.selectedVolume, this.mountedVolumes, this.volumeInfo, this.message, this.color, this);
                if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            case 1:
                s4.a_2.O(result);
                break;
            default:
                // Any label other than 0 or 1 reaches here, and the method returns null.
                a4.r_2.p("call to 'resume' before 'invoke' with coroutine");
                return null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
