package c0;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.volume2.AppScreens;
import app.volume2.CachedValueLoader;

// A suspend lambda of several bodies; index 8 is the Mount tab's unmount: it unmounts the container on the IO
// dispatcher, then clears the mounted flag and info and reports.
public final class UnmountCoroutine extends i4.i_2 implements p4.p_2 {
    public final int index;
    public int label;
    public final MutableState containerUri;
    public final MutableState mounted;
    public final MutableState mountedInfo;
    public final MutableState message;
    public final MutableState color;

    public UnmountCoroutine(MutableState containerUri, MutableState mounted, MutableState mountedInfo, MutableState message, MutableState color, g4.d_2 continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.containerUri = containerUri;
        this.mounted = mounted;
        this.mountedInfo = mountedInfo;
        this.message = message;
        this.color = color;
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        return ((UnmountCoroutine) l((g4.d_2) continuation, scope)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final g4.d_2 l(g4.d_2 continuation, Object scope) {
        return new UnmountCoroutine(this.containerUri, this.mounted, this.mountedInfo, this.message, this.color, continuation, this.index);
    }

    @Override
    public final Object n(Object result) {
        switch (this.label) {
            case 0:
                s4.a_2.O(result);
                Uri uri = (Uri) this.containerUri.getValue();
                if (uri == null) {
                    return kotlin.Unit.INSTANCE;
                }
                this.label = 1;
                Object outcome = z4.w_2.t(g5.d_2.f, new CachedValueLoader(uri.toString(), null, 0), this);
                if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            case 1:
                s4.a_2.O(result);
                break;
            default:
                a4.r_2.p("call to 'resume' before 'invoke' with coroutine");
                return null;
        }
        AppScreens.setFlag(this.mounted, false);
        this.mountedInfo.setValue(null);
        this.message.setValue("Volume unmounted successfully");
        AppScreens.setStatusColor(this.color, f1.s_2.c);
        return kotlin.Unit.INSTANCE;
    }
}
