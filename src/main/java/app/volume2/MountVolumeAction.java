/*
 * Checks the mount form and, when every check passes, starts the mount. a() tests in order that a
 * container is chosen, that a password or at least one keyfile is given, and that a hidden-volume
 * password exists when protection is on. The first failing check writes its message to
 * statusState, sets color f1.s_2.e and returns. Otherwise it writes a progress message with
 * f1.s_2.f, sets mountingState to true, and passes a MountContainerCoroutine built from the same
 * states to BuildersKt.n with mountScope.
 */
package app.volume2;

import android.content.Context;

import java.util.List;

import androidx.compose.runtime.MutableState;

import z4.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each field is the object passed to the constructor, so a() reads and writes the caller's state
 * objects directly.
 */
public final class MountVolumeAction implements p4.a_2 {
    public final b0.f_2 passwordState;
    public final b0.f_2 hiddenPasswordState;
    public final CoroutineScope mountScope;
    public final MutableState containerUriState;
    public final MutableState statusState;
    public final MutableState statusColorState;
    public final MutableState keyfilesState;
    public final MutableState hiddenProtectionState;
    public final MutableState hiddenVolumeEnabledState;
    public final MutableState mountingState;
    public final Context appContext;
    public final MutableState pimState;
    public final MutableState useKeyfilesState;
    public final p4.l_2 onMountResult;
    public final MutableState mountedVolumeState;
    public final MutableState mountedState;

    public MountVolumeAction(b0.f_2 passwordState, b0.f_2 hiddenPasswordState, CoroutineScope mountScope, MutableState containerUriState, MutableState statusState, MutableState statusColorState, MutableState keyfilesState, MutableState hiddenProtectionState, MutableState hiddenVolumeEnabledState, MutableState mountingState, Context appContext, MutableState pimState, MutableState useKeyfilesState, p4.l_2 onMountResult, MutableState mountedVolumeState, MutableState mountedState) {
        this.passwordState = passwordState;
        this.hiddenPasswordState = hiddenPasswordState;
        this.mountScope = mountScope;
        this.containerUriState = containerUriState;
        this.statusState = statusState;
        this.statusColorState = statusColorState;
        this.keyfilesState = keyfilesState;
        this.hiddenProtectionState = hiddenProtectionState;
        this.hiddenVolumeEnabledState = hiddenVolumeEnabledState;
        this.mountingState = mountingState;
        this.appContext = appContext;
        this.pimState = pimState;
        this.useKeyfilesState = useKeyfilesState;
        this.onMountResult = onMountResult;
        this.mountedVolumeState = mountedVolumeState;
        this.mountedState = mountedState;
    }

    @Override
    public final Object a() {
        if (this.containerUriState.getValue() == null) {
            this.statusState.setValue("Please select a container file");
            AppScreens.setStatusColor(this.statusColorState, f1.s_2.e);
            return kotlin.Unit.INSTANCE;
        } else if (this.passwordState.b().d.length() == 0 && ((List) this.keyfilesState.getValue()).isEmpty()) {
            this.statusState.setValue("Please enter password or select keyfiles");
            AppScreens.setStatusColor(this.statusColorState, f1.s_2.e);
            return kotlin.Unit.INSTANCE;
        } else if (!((Boolean) this.hiddenProtectionState.getValue()).booleanValue() || this.hiddenPasswordState.b().d.length() != 0) {
            // hiddenVolumeEnabledState takes priority: with both flags true the message is the
            // hidden-volume one, with only protection it is the outer-volume one, and with neither
            // it is the plain container message.
            this.statusState.setValue(((Boolean) this.hiddenVolumeEnabledState.getValue()).booleanValue() ? "Mounting hidden volume..." : ((Boolean) this.hiddenProtectionState.getValue()).booleanValue() ? "Mounting outer volume with hidden volume protection..." : "Mounting container...");
            AppScreens.setStatusColor(this.statusColorState, f1.s_2.f);
            // mountingState is already true when mountTask is handed to BuildersKt.n.
            this.mountingState.setValue(Boolean.TRUE);
            // The task gets the same state objects read here, including mountingState and both
            // status fields, plus onMountResult cast to Function1.
            MountContainerCoroutine mountTask = new MountContainerCoroutine(this.passwordState, this.hiddenPasswordState, this.hiddenProtectionState, this.appContext, this.pimState, this.containerUriState, this.useKeyfilesState, this.keyfilesState, this.hiddenVolumeEnabledState, this.mountingState, (kotlin.jvm.functions.Function1) this.onMountResult, this.mountedVolumeState, this.mountedState, this.statusState, this.statusColorState);
            BuildersKt.n(this.mountScope, null, mountTask, 3);
            return kotlin.Unit.INSTANCE;
        } else {
            this.statusState.setValue("Please enter the hidden volume password for protection");
            AppScreens.setStatusColor(this.statusColorState, f1.s_2.e);
            return kotlin.Unit.INSTANCE;
        }
    }
}
