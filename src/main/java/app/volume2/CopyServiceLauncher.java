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
    public final f1_2 loading;
    public final f1_2 currentPath;
    public final f1_2 copyRunning;
    public final f1_2 statusMessage;
    public final f1_2 pendingInput;

    public CopyServiceLauncher(Context context, f1_2 loading, f1_2 currentPath, f1_2 copyRunning, f1_2 statusMessage, f1_2 pendingInput) {
        this.context = context;
        this.loading = loading;
        this.currentPath = currentPath;
        this.copyRunning = copyRunning;
        this.statusMessage = statusMessage;
        this.pendingInput = pendingInput;
    }

    @Override
    public final Object g(Object p1) {
        File file = (File)p1;
        Boolean notLoading = Boolean.FALSE;
        this.loading.setValue(notLoading);

        String volumePath = (String)this.currentPath.getValue();
        if (volumePath != null) {
            Context context = this.context;
            Intent intent = new Intent(context, CopyService.class);
            intent.setAction("copy_folder_path_to_volume");
            intent.putExtra("source_path", file.getAbsolutePath());
            intent.putExtra("volume_path", volumePath);

            if (Build.VERSION.SDK_INT >= 26) {
                z0.f_2.i(context, intent);
            } else {
                context.startService(intent);
            }

            AppScreens.setFlag(this.copyRunning, true);
            this.statusMessage.setValue("Starting copy service...");
            this.pendingInput.setValue("");
        }

        return Unit.INSTANCE;
    }
}
