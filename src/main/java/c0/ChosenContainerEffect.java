/*
 * When run, reads the chosen container's Uri, looks its string form up in VolumeRegistry, and sets
 * the mounted flag and the volume info from that one lookup. e builds a fresh copy through l and
 * runs n directly with Unit; n has no suspension point.
 */
package c0;

import android.net.Uri;

import app.volume.CryptoVolume;
import app.volume.VolumeRegistry;

// The Mount tab's effect on the chosen container: whether that container is mounted already, and its volume's info.
public final class ChosenContainerEffect extends i4.i_2 implements p4.p_2 {
    public final m0.f1_2 containerUriState;
    public final m0.f1_2 mountedState;
    public final m0.f1_2 volumeInfoState;

    public ChosenContainerEffect(m0.f1_2 containerUriState, m0.f1_2 mountedState, m0.f1_2 volumeInfoState, g4.d_2 continuation) {
        super(2, continuation);
        this.containerUriState = containerUriState;
        this.mountedState = mountedState;
        this.volumeInfoState = volumeInfoState;
    }

    @Override
    public final g4.d_2 l(g4.d_2 continuation, Object scope) {
        return new ChosenContainerEffect(this.containerUriState, this.mountedState, this.volumeInfoState, continuation);
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        return ((ChosenContainerEffect) l((g4.d_2) continuation, scope)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object n(Object result) {
        s4.a_2.O(result);
        Uri uri = (Uri) this.containerUriState.getValue();
        // With no chosen uri there is no lookup, and the container counts as not mounted with null
        // info.
        CryptoVolume volume = uri != null ? VolumeRegistry.getVolume(uri.toString()) : null;
        this.mountedState.setValue(volume != null);
        // Both states come from the same volume value, so the info is null whenever the mounted
        // flag is false.
        this.volumeInfoState.setValue(volume != null ? volume.volumeInfo : null);
        return kotlin.Unit.INSTANCE;
    }
}
