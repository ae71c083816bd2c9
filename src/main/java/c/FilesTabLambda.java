/*
 * One class serves two lambdas, picked by the constructor used: the five-state constructor sets
 * caseIndex 0 and the entries constructor sets 1. The five fields hold different things in each
 * mode, as their names show, and g casts them to match caseIndex, so a field read in the wrong
 * mode fails with ClassCastException. Mode 0 starts CopyService with one source uri and the
 * selected volume path; mode 1 adds one list item per entry.
 */
package c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.volume2.AppScreens;
import app.volume2.FileRowContent;
import app.volume2.ListIndexAccessor;

import com.solbelio.app.CopyService;

import java.util.ArrayList;
import java.util.List;

// Two Files tab lambdas: the import picker's result (0), which has CopyService copy the picked document into the
// selected volume, and the export-file dialog's list (1) of the entries of the folder on view.
public final class FilesTabLambda implements p4.l_2 {
    public final int caseIndex;
    public final Object contextOrEntries;
    public final Object volumeOrLauncher;
    public final m0.f1_2 busyOrPathState;
    public final m0.f1_2 progressOrTargetState;
    public final m0.f1_2 statusOrDialogState;

    public FilesTabLambda(Context context, m0.f1_2 selectedVolumeState, m0.f1_2 busyState, m0.f1_2 progressState,
            m0.f1_2 statusState) {
        this.caseIndex = 0;
        this.contextOrEntries = context;
        this.volumeOrLauncher = selectedVolumeState;
        this.busyOrPathState = busyState;
        this.progressOrTargetState = progressState;
        this.statusOrDialogState = statusState;
    }

    public FilesTabLambda(m0.f1_2 entriesState, g_2 launcher, m0.f1_2 pathState, m0.f1_2 targetState, m0.f1_2 dialogState) {
        this.caseIndex = 1;
        this.contextOrEntries = entriesState;
        this.volumeOrLauncher = launcher;
        this.busyOrPathState = pathState;
        this.progressOrTargetState = targetState;
        this.statusOrDialogState = dialogState;
    }

    @Override
    public final Object g(Object arg) {
        switch (this.caseIndex) {
            case 0:
                {
                    Uri uri = (Uri) arg;
                    String volumePath = (String) ((m0.f1_2) this.volumeOrLauncher).getValue();
                    // When the picked uri is null or no volume is selected, nothing is sent and no
                    // state changes.
                    if (uri != null && volumePath != null) {
                        Context context = (Context) this.contextOrEntries;
                        Intent intent = new Intent(context, CopyService.class);
                        intent.setAction(CopyService.ACTION_COPY_DOCUMENTS);
                        ArrayList<Uri> uris = new ArrayList<>();
                        uris.add(uri);
                        // The uri goes in as a one-element ArrayList under EXTRA_SOURCE_URIS, next
                        // to the volume path under EXTRA_VOLUME_PATH.
                        intent.putParcelableArrayListExtra(CopyService.EXTRA_SOURCE_URIS, uris);
                        intent.putExtra(CopyService.EXTRA_VOLUME_PATH, volumePath);
                        // On API level 26 and above the intent goes through z0.f_2.i; below that
                        // context.startService starts it directly.
                        if (Build.VERSION.SDK_INT >= 26) {
                            z0.f_2.i(context, intent);
                        } else {
                            context.startService(intent);
                        }
                        // The busy flag, the progress text and the cleared status are set only
                        // after the intent is sent, and only on this path.
                        AppScreens.setFlag(this.busyOrPathState, true);
                        this.progressOrTargetState.setValue("Starting copy service...");
                        this.statusOrDialogState.setValue("");
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    u.g_2 scope = (u.g_2) arg;
                    // The entries are read from their state each time this list content runs, and
                    // their count fixes the number of items. ListIndexAccessor with kind 0 gets
                    // the same list, and each row gets the launcher and the path, target and
                    // dialog states.
                    List entries = (List) ((m0.f1_2) this.contextOrEntries).getValue();
                    scope.a.a(entries.size(), new f2.k0_2(null, new ListIndexAccessor(0, entries),
                            new u0.d_2(-1153018546, true, new FileRowContent(entries, (g_2) this.volumeOrLauncher,
                                    this.busyOrPathState, this.progressOrTargetState, this.statusOrDialogState))));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
