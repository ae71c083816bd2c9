package c0;

import android.net.Uri;

import app.volume.CryptoVolume;
import app.volume.VolumeRegistry;

import java.util.List;

// The Mount tab's first effect (18): with no container chosen, it shows the container that is mounted, if any.
public final class MountedContainerEffect extends i4.i_2 implements p4.p_2 {
    /**
     * caseIndex is stored and passed on by l, but n never reads it.
     */
    public final int caseIndex;
    public final m0.f1_2 containerUriState;
    public final m0.f1_2 mountedState;
    public final m0.f1_2 volumeInfoState;

    public MountedContainerEffect(m0.f1_2 containerUriState, m0.f1_2 mountedState, m0.f1_2 volumeInfoState, g4.d_2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.containerUriState = containerUriState;
        this.mountedState = mountedState;
        this.volumeInfoState = volumeInfoState;
    }

    @Override
    public final g4.d_2 l(g4.d_2 continuation, Object scope) {
        return new MountedContainerEffect(this.containerUriState, this.mountedState, this.volumeInfoState, continuation, this.caseIndex);
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        return ((MountedContainerEffect) l((g4.d_2) continuation, scope)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object n(Object result) {
        s4.a_2.O(result);
        List volumeIds = VolumeRegistry.getMountedVolumeIds();
        // A chosen container is left alone. Only when none is chosen is the first mounted id
        // taken.
        if (this.containerUriState.getValue() == null && !volumeIds.isEmpty()) {
            String volumeId = (String) volumeIds.get(0);
            CryptoVolume volume = VolumeRegistry.getVolume(volumeId);
            // An id with no volume by now leaves all three states unchanged.
            if (volume != null) {
                // The volume id is a URI string, so it becomes the chosen container.
                this.containerUriState.setValue(Uri.parse(volumeId));
                this.mountedState.setValue(Boolean.TRUE);
                this.volumeInfoState.setValue(volume.volumeInfo);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
