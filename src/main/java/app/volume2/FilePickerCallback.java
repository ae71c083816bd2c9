package app.volume2;

import android.content.Context;
import android.net.Uri;

import app.volume.FileEntry;

public final class FilePickerCallback implements p4.l_2 {
    public final int caseIndex;
    public final z4.u_2 viewModel;
    public final m0.f1_2 outerPathState;
    public final m0.f1_2 selectedFileState;
    public final m0.f1_2 hiddenPathState;
    public final m0.f1_2 hiddenSizeState;
    public final m0.f1_2 pimState;
    public final Context context;
    public final m0.f1_2 onDoneState;

    public FilePickerCallback(z4.u_2 s, m0.f1_2 mutableState, m0.f1_2 mutableState2, m0.f1_2 mutableState3, m0.f1_2 mutableState4, m0.f1_2 mutableState5, Context context, m0.f1_2 mutableState6, int i) {
        this.caseIndex = i;
        this.viewModel = s;
        this.outerPathState = mutableState;
        this.selectedFileState = mutableState2;
        this.hiddenPathState = mutableState3;
        this.hiddenSizeState = mutableState4;
        this.pimState = mutableState5;
        this.context = context;
        this.onDoneState = mutableState6;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Uri uri = (Uri) obj;
                m0.f1_2 mutableState = this.outerPathState;
                if (uri != null && (String) mutableState.getValue() != null && ((FileEntry) this.selectedFileState.getValue()) != null) {
                    FileEntry selectedEntry = (FileEntry) this.selectedFileState.getValue();
                    selectedEntry.getClass();
                    ExportJob job = new ExportJob(this.caseIndex, this.hiddenPathState, this.hiddenSizeState, this.pimState, mutableState, selectedEntry, this.context, uri, this.onDoneState, this.selectedFileState);
                    z4.u_2 s = this.viewModel;
                    z4.w_2.n(s, null, job, 3);
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            default:
                Uri uri2 = (Uri) obj;
                m0.f1_2 mutableState2 = this.outerPathState;
                if (uri2 != null && (String) mutableState2.getValue() != null && ((FileEntry) this.selectedFileState.getValue()) != null) {
                    FileEntry selectedEntry2 = (FileEntry) this.selectedFileState.getValue();
                    selectedEntry2.getClass();
                    ExportJob job2 = new ExportJob(this.caseIndex, this.hiddenPathState, this.hiddenSizeState, this.pimState, mutableState2, selectedEntry2, this.context, uri2, this.onDoneState, this.selectedFileState);
                    z4.u_2 s2 = this.viewModel;
                    z4.w_2.n(s2, null, job2, 3);
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
