/*
 * Handles the folder chosen for a copy. It first closes the folder dialog. Then, if a volume is
 * selected, it starts CopyService with the folder's absolute path and the volume path, marks the
 * copy as running and sets a starting message. With no selected volume, only the dialog is closed.
 */
package app.volume2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.solbelio.app.CopyService;

import java.io.File;

import kotlin.Unit;

import m0.f1_2;

import p4.l_2;

public final class CopyServiceLauncher implements l_2 {
    public final Context context;
    public final f1_2 folderDialogOpen;
    public final f1_2 selectedVolume;
    public final f1_2 copyRunning;
    public final f1_2 progressMessage;
    public final f1_2 statusMessage;

    public CopyServiceLauncher(Context context, f1_2 folderDialogOpen, f1_2 selectedVolume, f1_2 copyRunning, f1_2 progressMessage, f1_2 statusMessage) {
        this.context = context;
        this.folderDialogOpen = folderDialogOpen;
        this.selectedVolume = selectedVolume;
        this.copyRunning = copyRunning;
        this.progressMessage = progressMessage;
        this.statusMessage = statusMessage;
    }

    @Override
    public final Object g(Object p1) {
        File file = (File)p1;
        Boolean notLoading = Boolean.FALSE;
        // The dialog is closed before the volume check, so it closes even when no copy starts.
        this.folderDialogOpen.setValue(notLoading);

        String volumePath = (String)this.selectedVolume.getValue();
        if (volumePath != null) {
            Context context = this.context;
            Intent intent = new Intent(context, CopyService.class);
            intent.setAction("copy_folder_path_to_volume");
            intent.putExtra("source_path", file.getAbsolutePath());
            intent.putExtra("volume_path", volumePath);

            // From API 26 the intent is passed to z0.f_2.i; older releases call
            // Context.startService directly.
            if (Build.VERSION.SDK_INT >= 26) {
                z0.f_2.i(context, intent);
            } else {
                context.startService(intent);
            }

            // statusMessage is set to an empty string, so only the progress text is set while the
            // copy starts.
            AppScreens.setFlag(this.copyRunning, true);
            this.progressMessage.setValue("Starting copy service...");
            this.statusMessage.setValue("");
        }

        return Unit.INSTANCE;
    }
}
