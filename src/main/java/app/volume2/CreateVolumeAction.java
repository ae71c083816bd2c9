/*
 * Validates the create-volume form held in the shared states. Only when every check passes does it
 * mark creation as running and hand a CreateVolumeCoroutine to the coroutine scope. Checks run in
 * a fixed order, and the first failure writes its message into statusState and returns, so only
 * one error is shown at a time. Hidden-volume checks run only while hiddenEnabledState is true;
 * otherwise the hidden fields are never read before the job is built.
 */
package app.volume2;

import android.content.Context;

import java.util.List;

public final class CreateVolumeAction implements p4.a_2 {
    public final b0.f_2 confirmPasswordState;
    public final b0.f_2 passwordState;
    public final b0.f_2 hiddenPasswordState;
    public final b0.f_2 hiddenConfirmState;
    public final z4.u_2 coroutineScope;
    public final m0.f1_2 statusState;
    public final m0.f1_2 keyfilesState;
    public final m0.f1_2 containerSizeState;
    public final m0.f1_2 hiddenEnabledState;
    public final m0.f1_2 hiddenSizeState;
    public final m0.f1_2 creatingState;
    public final Context context;
    public final m0.f1_2 pimState;
    public final m0.f1_2 pathState;
    public final m0.f1_2 useKeyfilesState;
    public final m0.f1_2 algorithmState;
    public final m0.f1_2 hashState;

    public CreateVolumeAction(b0.f_2 confirmPasswordState, b0.f_2 passwordState, b0.f_2 hiddenPasswordState, b0.f_2 hiddenConfirmState, z4.u_2 s, m0.f1_2 statusState, m0.f1_2 keyfilesState, m0.f1_2 containerSizeState, m0.f1_2 hiddenEnabledState, m0.f1_2 hiddenSizeState, m0.f1_2 creatingState, Context context, m0.f1_2 pimState, m0.f1_2 pathState, m0.f1_2 useKeyfilesState, m0.f1_2 algorithmState, m0.f1_2 hashState) {
        this.confirmPasswordState = confirmPasswordState;
        this.passwordState = passwordState;
        this.hiddenPasswordState = hiddenPasswordState;
        this.hiddenConfirmState = hiddenConfirmState;
        this.coroutineScope = s;
        this.statusState = statusState;
        this.keyfilesState = keyfilesState;
        this.containerSizeState = containerSizeState;
        this.hiddenEnabledState = hiddenEnabledState;
        this.hiddenSizeState = hiddenSizeState;
        this.creatingState = creatingState;
        this.context = context;
        this.pimState = pimState;
        this.pathState = pathState;
        this.useKeyfilesState = useKeyfilesState;
        this.algorithmState = algorithmState;
        this.hashState = hashState;
    }

    @Override
    public final Object a() {
        m0.f1_2 statusState = this.statusState;
        if (!AppScreens.passwordsMatch(this.passwordState, this.confirmPasswordState)) {
            statusState.setValue("Error: Passwords do not match!");
            return kotlin.Unit.INSTANCE;
        }
        // Empty password text is allowed only if the keyfiles list is non-empty. This check runs
        // after the match check, so a mismatch is reported before a missing password.
        if (this.passwordState.b().d.length() == 0 && ((List) this.keyfilesState.getValue()).isEmpty()) {
            statusState.setValue("Error: Password or keyfiles required!");
            return kotlin.Unit.INSTANCE;
        }
        Long containerSize = y4.m_2.a0((String) this.containerSizeState.getValue());
        // Sizes are parsed by a0, and both a null result from unparseable text and any value below
        // 1 are rejected. For example, "0" fails while "1" passes.
        if (containerSize == null || containerSize < 1L) {
            statusState.setValue("Error: Invalid container size!");
            return kotlin.Unit.INSTANCE;
        }
        if ((Boolean) this.hiddenEnabledState.getValue()) {
            // The hidden password's emptiness is checked before its match with the hidden
            // confirmation, so an empty hidden password is always reported as missing.
            if (this.hiddenPasswordState.b().d.length() == 0) {
                statusState.setValue("Error: Hidden volume password is required!");
                return kotlin.Unit.INSTANCE;
            }
            if (!AppScreens.passwordsMatch(this.hiddenPasswordState, this.hiddenConfirmState)) {
                statusState.setValue("Error: Hidden volume passwords do not match!");
                return kotlin.Unit.INSTANCE;
            }
            // Here a match is the failure case, because the hidden password must not equal the
            // outer one.
            if (AppScreens.passwordsMatch(this.hiddenPasswordState, this.passwordState)) {
                statusState.setValue("Error: Hidden volume password must be different from outer volume password!");
                return kotlin.Unit.INSTANCE;
            }
            Long hiddenSize = y4.m_2.a0((String) this.hiddenSizeState.getValue());
            if (hiddenSize == null || hiddenSize < 1L) {
                statusState.setValue("Error: Invalid hidden volume size!");
                return kotlin.Unit.INSTANCE;
            }
            // The hidden size must be strictly smaller than the container size. An outer size of
            // 100 with a hidden size of 100 fails, while a hidden size of 99 passes.
            if (hiddenSize >= containerSize) {
                statusState.setValue("Error: Hidden volume must be smaller than outer container!");
                return kotlin.Unit.INSTANCE;
            }
        }
        // creatingState becomes true before the job is built, and the job is also given
        // creatingState and statusState.
        this.creatingState.setValue(Boolean.TRUE);
        statusState.setValue(((Boolean) this.hiddenEnabledState.getValue()).booleanValue()
                ? "Creating container with hidden volume... Please wait."
                : "Creating container... Please wait.");
        // The already parsed containerSize is passed as a number, while the hidden size is passed
        // as its state.
        CreateVolumeCoroutine job = new CreateVolumeCoroutine(this.passwordState, this.hiddenPasswordState, containerSize, this.context, this.pimState, this.pathState, this.useKeyfilesState, this.keyfilesState, this.algorithmState, this.hashState, statusState, this.creatingState, this.hiddenEnabledState, this.hiddenSizeState);
        z4.w_2.n(this.coroutineScope, null, job, 3);
        return kotlin.Unit.INSTANCE;
    }
}
