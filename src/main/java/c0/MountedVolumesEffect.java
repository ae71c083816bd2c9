package c0;

import app.volume.VolumeRegistry;

import java.util.List;

// The Files tab's first effect: the mounted volumes, and the first of them selected when none of them is.
public final class MountedVolumesEffect extends i4.i_2 implements p4.p_2 {
    public final m0.f1_2 volumesState;
    public final m0.f1_2 selectedState;

    public MountedVolumesEffect(m0.f1_2 volumesState, m0.f1_2 selectedState, g4.d_2 continuation) {
        super(2, continuation);
        this.volumesState = volumesState;
        this.selectedState = selectedState;
    }

    @Override
    public final g4.d_2 l(g4.d_2 continuation, Object scope) {
        return new MountedVolumesEffect(this.volumesState, this.selectedState, continuation);
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        return ((MountedVolumesEffect) l((g4.d_2) continuation, scope)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object n(Object result) {
        s4.a_2.O(result);
        List volumeIds = VolumeRegistry.getMountedVolumeIds();
        this.volumesState.setValue(volumeIds);
        // A selection that is not mounted, including null, moves to the first mounted volume, or
        // to null when none is mounted.
        if (!volumeIds.contains(this.selectedState.getValue())) {
            this.selectedState.setValue(volumeIds.isEmpty() ? null : volumeIds.get(0));
        }
        return kotlin.Unit.INSTANCE;
    }
}
