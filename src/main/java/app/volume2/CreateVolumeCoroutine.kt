/*
 * Runs volume creation and container mounting off the main thread and writes their results into
 * Compose state. Both classes turn a password holder into a char array and pass it to a blocking
 * task on Dispatchers.IO. A finally block then zeroes the array, whether the task returns or
 * throws. CreateVolumeCoroutine can follow the outer container with a hidden volume, using fresh
 * copies of both passwords. MountContainerCoroutine stores the mounted volume's details and clears
 * the entered credentials when the mount succeeds.
 */
package app.volume2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.volume.MountedVolumeInfo

class CreateVolumeCoroutine(
    private val password: b0.f_2,
    private val hiddenPassword: b0.f_2,
    private val containerSize: Long,
    private val context: Context,
    private val pimState: MutableState<*>,
    private val pathState: MutableState<*>,
    private val useKeyfilesState: MutableState<*>,
    private val keyfilesState: MutableState<*>,
    private val algorithmState: MutableState<*>,
    private val hashState: MutableState<*>,
    private val statusMessage: MutableState<String>,
    private val isCreating: MutableState<Boolean>,
    private val hiddenEnabled: MutableState<Boolean>,
    private val hiddenSize: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val passwordChars = AppScreens.passwordChars(password)
            // The inner try/finally wipes the characters even if the task throws, and the outer
            // catch then turns that exception into the status text.
            val result = try {
                withContext(Dispatchers.IO) {
                    VolumeCreationTask(passwordChars, containerSize, context, pimState, pathState, useKeyfilesState, keyfilesState, algorithmState, hashState).run()
                }
            } finally {
                // Wipe the password copy as soon as the task is done with it
                passwordChars.fill('\u0000')
            }
            // A failed outer container stops here, so no hidden volume is attempted on top of it.
            if (result.isFailure) {
                statusMessage.value = "Error: ${result.exceptionOrNull()?.message}"
                isCreating.value = false
                return
            }
            if (!hiddenEnabled.value) {
                // Without a hidden volume, the task's success string becomes the status message.
                statusMessage.value = result.getOrElse { "Error: ${it.message}" }
                return
            }
            statusMessage.value = "Outer container created. Creating hidden volume..."
            // New char arrays are needed because the earlier copy was already zeroed.
            val outerChars = AppScreens.passwordChars(password)
            val hiddenChars = AppScreens.passwordChars(hiddenPassword)
            val hiddenResult = try {
                withContext(Dispatchers.IO) {
                    HiddenVolumeTask(outerChars, hiddenChars, context, pimState, pathState, hiddenSize, useKeyfilesState, keyfilesState, algorithmState, hashState).run()
                }
            } finally {
                outerChars.fill('\u0000')
                hiddenChars.fill('\u0000')
            }
            // A hidden volume failure keeps the outer container and says so in the status.
            statusMessage.value = hiddenResult.getOrElse { "Outer container created but hidden volume failed: ${it.message}" }
        } catch (e: Exception) {
            statusMessage.value = "Error: ${e.message}"
        } finally {
            // Runs on every exit, including the early returns and caught exceptions, so the
            // creating flag is reset each time.
            isCreating.value = false
        }
    }
}

class MountContainerCoroutine(
    private val password: b0.f_2,
    private val hiddenPassword: b0.f_2,
    private val useHiddenPassword: MutableState<Boolean>,
    private val context: Context,
    private val pimState: MutableState<String>,
    private val containerUriState: MutableState<*>,
    private val useKeyfilesState: MutableState<*>,
    private val keyfilesState: MutableState<*>,
    private val useHiddenState: MutableState<*>,
    private val isMounting: MutableState<Boolean>,
    private val onMounted: (Int) -> Unit,
    private val mountedVolume: MutableState<MountedVolumeInfo?>,
    private val isMounted: MutableState<Boolean>,
    private val resultMessage: MutableState<String>,
    private val resultColor: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val passwordChars = AppScreens.passwordChars(password)
        // The hidden password is converted only when useHiddenPassword is set; otherwise null goes
        // to the mount task.
        val hiddenChars = if (useHiddenPassword.value) AppScreens.passwordChars(hiddenPassword) else null
        val result = try {
            withContext(Dispatchers.IO) {
                MountVolumeCoroutine(context, passwordChars, hiddenChars, pimState, containerUriState, useKeyfilesState, keyfilesState, useHiddenState).run()
            }
        } finally {
            // Wipe the password copies as soon as the task is done with them
            passwordChars.fill('\u0000')
            hiddenChars?.fill('\u0000')
        }
        // Cleared before the result is examined, so the flag drops for both outcomes.
        isMounting.value = false
        // On success the volume info and mounted flag are stored and the PIM field is emptied. The
        // message labels the volume as hidden, as write-protected when hiddenProtectionSize is
        // above zero, or as plain. It gives the data size in whole megabytes by integer division,
        // so 52428800 bytes reads as 50 MB. On failure only the message and colour change.
        result.fold(
            onSuccess = { info ->
                mountedVolume.value = info
                isMounted.value = true
                b0.i_2.a(password)
                pimState.value = ""
                b0.i_2.a(hiddenPassword)
                resultMessage.value = "\u2713 Successfully mounted!\nType: " + (if (info.isHiddenVolume)
                    "\ud83d\udd12 Encrypted volume"
                else if (info.hiddenProtectionSize > 0L) "\ud83d\udce6 Encrypted volume (write-protected)"
                else "\ud83d\udce6 Encrypted volume") + "\nData area: " + info.sizeBytes / 1048576 +
                    " MB\n\n\ud83d\udcc1 Volume is now accessible to other apps through:\nFiles app \u2192 \u2630 Menu \u2192 VeraCrypt Volume"
                resultColor.setStatusColor(f1.h0.d(4283215696L))
                onMounted(2)
            },
            onFailure = { e ->
                resultMessage.value = "Failed to mount container:\n${e.message}"
                resultColor.setStatusColor(f1.s_2.e)
            }
        )
    }
}
