/*
 * Unmounts every registered volume on the IO dispatcher, then reports success through two Compose
 * states; it also hands a gesture state to a pointer-input scope.
 */
package app.volume2

import androidx.compose.runtime.MutableState
import app.volume.VolumeRegistry
import f1.h0
import f1.s_2
import g0.s0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import p1.v_2
import r.u1_2
import z.z_2

internal suspend fun unmountAllVolumes(
    result_color: MutableState<s_2?>,
    result_message: MutableState<String?>
) {
    withContext(Dispatchers.IO) {
        VolumeRegistry.unmountAll()
    }
    // Both states are set only after the IO block returns, so an exception from unmounting leaves
    // message and color unchanged.
    result_message.value = "All volumes unmounted successfully"
    result_color.value = s_2(h0.d(0xFF4CAF50))
}

// Runs the gesture handling for the given state inside the pointer input scope
internal suspend fun awaitPointerGestures(
    scope: v_2,
    state: s0_2
) {
    u1_2.e(scope, z_2(state, 1))
}
