package app.volume2;

import android.content.Context;

import java.util.List;

public final class CreateVolumeAction implements p4.a_2 {
    public final b0.f_2 outerPasswordState;
    public final b0.f_2 outerConfirmState;
    public final b0.f_2 hiddenPasswordState;
    public final b0.f_2 hiddenConfirmState;
    public final z4.u_2 coroutineScope;
    public final m0.f1_2 errorMessageState;
    public final m0.f1_2 keyfilesState;
    public final m0.f1_2 containerSizeState;
    public final m0.f1_2 hiddenEnabledState;
    public final m0.f1_2 hiddenSizeState;
    public final m0.f1_2 confirmedState;
    public final Context context;
    public final m0.f1_2 outerPathState;
    public final m0.f1_2 hiddenPathState;
    public final m0.f1_2 filesystemState;
    public final m0.f1_2 pimState;
    public final m0.f1_2 onDoneState;

    public CreateVolumeAction(b0.f_2 outerPasswordState, b0.f_2 outerConfirmState, b0.f_2 hiddenPasswordState, b0.f_2 hiddenConfirmState, z4.u_2 s, m0.f1_2 errorMessageState, m0.f1_2 keyfilesState, m0.f1_2 containerSizeState, m0.f1_2 hiddenEnabledState, m0.f1_2 hiddenSizeState, m0.f1_2 confirmedState, Context context, m0.f1_2 outerPathState, m0.f1_2 hiddenPathState, m0.f1_2 filesystemState, m0.f1_2 pimState, m0.f1_2 onDoneState) {
        this.outerPasswordState = outerPasswordState;
        this.outerConfirmState = outerConfirmState;
        this.hiddenPasswordState = hiddenPasswordState;
        this.hiddenConfirmState = hiddenConfirmState;
        this.coroutineScope = s;
        this.errorMessageState = errorMessageState;
        this.keyfilesState = keyfilesState;
        this.containerSizeState = containerSizeState;
        this.hiddenEnabledState = hiddenEnabledState;
        this.hiddenSizeState = hiddenSizeState;
        this.confirmedState = confirmedState;
        this.context = context;
        this.outerPathState = outerPathState;
        this.hiddenPathState = hiddenPathState;
        this.filesystemState = filesystemState;
        this.pimState = pimState;
        this.onDoneState = onDoneState;
    }

    @Override
    public final Object a() {
        m0.f1_2 errorMessageState = this.errorMessageState;
        if (!AppScreens.passwordsMatch(this.outerConfirmState, this.outerPasswordState)) {
            errorMessageState.setValue("Error: Passwords do not match!");
            return kotlin.Unit.INSTANCE;
        }
        if (this.outerConfirmState.b().d.length() == 0 && ((List) this.keyfilesState.getValue()).isEmpty()) {
            errorMessageState.setValue("Error: Password or keyfiles required!");
            return kotlin.Unit.INSTANCE;
        }
        Long containerSize = y4.m_2.a0((String) this.containerSizeState.getValue());
        if (containerSize == null || containerSize < 1L) {
            errorMessageState.setValue("Error: Invalid container size!");
            return kotlin.Unit.INSTANCE;
        }
        if ((Boolean) this.hiddenEnabledState.getValue()) {
            if (this.hiddenPasswordState.b().d.length() == 0) {
                errorMessageState.setValue("Error: Hidden volume password is required!");
                return kotlin.Unit.INSTANCE;
            }
            if (!AppScreens.passwordsMatch(this.hiddenPasswordState, this.hiddenConfirmState)) {
                errorMessageState.setValue("Error: Hidden volume passwords do not match!");
                return kotlin.Unit.INSTANCE;
            }
            if (AppScreens.passwordsMatch(this.hiddenPasswordState, this.outerConfirmState)) {
                errorMessageState.setValue("Error: Hidden volume password must be different from outer volume password!");
                return kotlin.Unit.INSTANCE;
            }
            Long hiddenSize = y4.m_2.a0((String) this.hiddenSizeState.getValue());
            if (hiddenSize == null || hiddenSize < 1L) {
                errorMessageState.setValue("Error: Invalid hidden volume size!");
                return kotlin.Unit.INSTANCE;
            }
            if (hiddenSize >= containerSize) {
                errorMessageState.setValue("Error: Hidden volume must be smaller than outer container!");
                return kotlin.Unit.INSTANCE;
            }
        }
        this.confirmedState.setValue(Boolean.TRUE);
        errorMessageState.setValue(((Boolean) this.hiddenEnabledState.getValue()).booleanValue()
                ? "Creating container with hidden volume... Please wait."
                : "Creating container... Please wait.");
        CreateVolumeCoroutine job = new CreateVolumeCoroutine(this.outerConfirmState, this.hiddenPasswordState, containerSize, this.context, this.outerPathState, this.hiddenPathState, this.filesystemState, this.keyfilesState, this.pimState, this.onDoneState, errorMessageState, this.confirmedState, this.hiddenEnabledState, this.hiddenSizeState);
        z4.w_2.n(this.coroutineScope, null, job, 3);
        return kotlin.Unit.INSTANCE;
    }
}
