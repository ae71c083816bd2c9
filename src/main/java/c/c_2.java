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
public final class c_2 implements p4.l_2 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final m0.f1_2 third;
    public final m0.f1_2 fourth;
    public final m0.f1_2 fifth;

    public c_2(Context context, m0.f1_2 selectedVolumeState, m0.f1_2 busyState, m0.f1_2 progressState,
            m0.f1_2 statusState) {
        this.caseIndex = 0;
        this.first = context;
        this.second = selectedVolumeState;
        this.third = busyState;
        this.fourth = progressState;
        this.fifth = statusState;
    }

    public c_2(m0.f1_2 entriesState, g_2 launcher, m0.f1_2 pathState, m0.f1_2 targetState, m0.f1_2 dialogState) {
        this.caseIndex = 1;
        this.first = entriesState;
        this.second = launcher;
        this.third = pathState;
        this.fourth = targetState;
        this.fifth = dialogState;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.caseIndex) {
            case 0:
                {
                    Uri uri = (Uri) obj;
                    String volumePath = (String) ((m0.f1_2) this.second).getValue();
                    if (uri != null && volumePath != null) {
                        Context context = (Context) this.first;
                        Intent intent = new Intent(context, CopyService.class);
                        intent.setAction(CopyService.ACTION_COPY_DOCUMENTS);
                        ArrayList<Uri> uris = new ArrayList<>();
                        uris.add(uri);
                        intent.putParcelableArrayListExtra(CopyService.EXTRA_SOURCE_URIS, uris);
                        intent.putExtra(CopyService.EXTRA_VOLUME_PATH, volumePath);
                        if (Build.VERSION.SDK_INT >= 26) {
                            z0.f_2.i(context, intent);
                        } else {
                            context.startService(intent);
                        }
                        AppScreens.setFlag(this.third, true);
                        this.fourth.setValue("Starting copy service...");
                        this.fifth.setValue("");
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    u.g_2 scope = (u.g_2) obj;
                    List entries = (List) ((m0.f1_2) this.first).getValue();
                    scope.a.a(entries.size(), new f2.k0_2(null, new ListIndexAccessor(0, entries),
                            new u0.d_2(-1153018546, true, new FileRowContent(entries, (g_2) this.second, this.third,
                                    this.fourth, this.fifth))));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
