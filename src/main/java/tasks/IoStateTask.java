package tasks;

import androidx.compose.runtime.MutableState;

import app.volume.Fat32Volume;
import app.volume.VolumeRegistry;

// Loads a volume's total, free and used bytes into three states (as the Files tab's card reads them); the caller runs it on the IO dispatcher.
// index 2 takes the state that holds the selected volume id, index 3 the volume id itself.
public final class IoStateTask extends i4.i_2 implements p4.p_2 {
    public final int index;
    public final Object volume;
    public final MutableState freeState;
    public final MutableState usedState;
    public final MutableState totalState;

    public IoStateTask(Object volume, MutableState totalState, MutableState freeState, MutableState usedState, g4.d_2 continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.volume = volume;
        this.freeState = freeState;
        this.usedState = usedState;
        this.totalState = totalState;
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        return ((IoStateTask) l((g4.d_2) continuation, scope)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final g4.d_2 l(g4.d_2 continuation, Object scope) {
        return new IoStateTask(this.volume, this.totalState, this.freeState, this.usedState, continuation, this.index);
    }

    @Override
    public final Object n(Object result) {
        s4.a_2.O(result);
        String volumeId = this.index == 2 ? (String) ((MutableState) this.volume).getValue() : (String) this.volume;
        Fat32Volume fileSystem = volumeId != null ? VolumeRegistry.getFileSystem(volumeId) : null;
        if (fileSystem != null) {
            long total = fileSystem.getCapacity();
            long free = fileSystem.getFreeSpace();
            this.freeState.setValue(free);
            this.usedState.setValue(total - free);
            this.totalState.setValue(total);
        }
        return kotlin.Unit.INSTANCE;
    }
}
