package app.volume2

import androidx.compose.runtime.MutableState
import app.volume.Fat32Volume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun volumeRunner(
    it: Int,
    selectedVolume: MutableState<String?>,
    volume: Fat32Volume,
    mountedVolumes: MutableState<String?>
) {

    withContext(Dispatchers.IO) {
        when (it) {
            0 -> {
                runVolumeWork(volume, selectedVolume, mountedVolumes, 0)
            }
            else -> {

                runVolumeWork(volume, selectedVolume, mountedVolumes, 1)

            }
        }
    }
}
