package app.volume2;

import android.content.Context;
import android.net.Uri;

import app.volume.FileEntry;

/**
 * File picker result handler. kind is forwarded to ExportJob, and the two branches differ only in
 * that value.
 */
public final class FilePickerCallback implements p4.l_2 {
    public final int kind;
    public final z4.u_2 scope;
    public final m0.f1_2 selectedVolumeState;
    public final m0.f1_2 selectedEntryState;
    public final m0.f1_2 busyState;
    public final m0.f1_2 progressState;
    public final m0.f1_2 statusState;
    public final Context context;
    public final m0.f1_2 statusColorState;

    public FilePickerCallback(z4.u_2 scope, m0.f1_2 selectedVolumeState, m0.f1_2 selectedEntryState, m0.f1_2 busyState, m0.f1_2 progressState, m0.f1_2 statusState, Context context, m0.f1_2 statusColorState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.selectedVolumeState = selectedVolumeState;
        this.selectedEntryState = selectedEntryState;
        this.busyState = busyState;
        this.progressState = progressState;
        this.statusState = statusState;
        this.context = context;
        this.statusColorState = statusColorState;
    }

    @Override
    public final Object g(Object picked) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) picked;
                m0.f1_2 volumeState = this.selectedVolumeState;
                // A null Uri, no selected volume or no selected entry returns with no job and no
                // status change.
                if (uri != null && (String) volumeState.getValue() != null && ((FileEntry) this.selectedEntryState.getValue()) != null) {
                    FileEntry selectedEntry = (FileEntry) this.selectedEntryState.getValue();
                    // The entry is read from state a second time. getClass() throws if it became
                    // null after the check above.
                    selectedEntry.getClass();
                    // Both the entry read here and selectedEntryState itself go to the job, so it
                    // sees the captured entry and the live state.
                    ExportJob job = new ExportJob(this.kind, this.busyState, this.progressState, this.statusState, volumeState, selectedEntry, this.context, uri, this.statusColorState, this.selectedEntryState);
                    z4.u_2 s = this.scope;
                    z4.w_2.n(s, null, job, 3);
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            default:
                Uri uri2 = (Uri) picked;
                m0.f1_2 volumeState2 = this.selectedVolumeState;
                if (uri2 != null && (String) volumeState2.getValue() != null && ((FileEntry) this.selectedEntryState.getValue()) != null) {
                    FileEntry selectedEntry2 = (FileEntry) this.selectedEntryState.getValue();
                    selectedEntry2.getClass();
                    ExportJob job2 = new ExportJob(this.kind, this.busyState, this.progressState, this.statusState, volumeState2, selectedEntry2, this.context, uri2, this.statusColorState, this.selectedEntryState);
                    z4.u_2 s2 = this.scope;
                    z4.w_2.n(s2, null, job2, 3);
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
