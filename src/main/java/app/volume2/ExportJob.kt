package app.volume2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.volume.FileEntry
import app.volume.VolumeRegistry
import f1.h0
import f1.s_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun exportJob(
    it: Int,
    progress: MutableState<Any?>,
    operationStatus: MutableState<String?>,
    importProgress: MutableState<String?>,
    currentVolume: MutableState<String?>,
    entry: FileEntry,
    context: Context,
    tree: Uri,
    result_color: MutableState<s_2?>,
    isBusy: MutableState<Boolean?>
) {
    progress.setBusy(true)
    if (it == 0) {

        operationStatus.value = "Exporting: ${entry.name}"
    } else {
        operationStatus.value = "Counting files..."
    }
    importProgress.value = ""

    try {
        try {
            val volumeName = currentVolume.value!!
            val volume = VolumeRegistry.getVolume(volumeName) ?: return

            when (it) {
                0 -> {
                    // Export a single file
                    withContext(Dispatchers.IO) {
                        copyEntry(context, volume, entry, tree)
                    }
                    importProgress.value = "✓ File exported successfully!"
                    result_color.setStatusColor(h0.d(0xFF4CAF50))
                }
                else -> {
                    // Export the whole folder
                    withContext(Dispatchers.IO) {
                        countFilesIn(volume, entry, context, tree, operationStatus)
                    }
                    importProgress.value = "✓ Folder exported successfully!"
                    result_color.setStatusColor(h0.d(0xFF4CAF50))
                }
            }
        } catch (e: Exception) {
            importProgress.value = "✗ Export failed: ${e.message}"
            result_color.setStatusColor(s_2.e)
        }
    } finally {
        progress.setBusy(false)
        operationStatus.value = ""
        isBusy.value = null

    }
}
