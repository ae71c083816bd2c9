/*
 * Unmounts the selected volume off the main thread, then refreshes the mounted list, clears the
 * selection and current path, and reports success through Compose states.
 */
package app.volume2

import androidx.compose.runtime.MutableState
import app.volume.VolumeRegistry
import f1.s_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun unmountVolume(
    selectedVolume: MutableState<String?>,
    mountedVolumes: MutableState<List<String>?>,
    currentPath: MutableState<String?>,
    result_message: MutableState<String?>,
    result_color: MutableState<s_2?>
) {
    // With no selection the function returns at once and changes no state.
    val path = selectedVolume.value ?: return

    withContext(Dispatchers.IO) {
        VolumeRegistry.unmount(path)
    }

    // The list is reread from the registry after the unmount finishes, so it no longer holds the
    // removed path.
    mountedVolumes.value = VolumeRegistry.getMountedVolumeIds() as List<String>
    selectedVolume.value = null
    currentPath.value = null
    result_message.value = "Volume unmounted successfully"
    result_color.setStatusColor(s_2.c)
}
