package app.volume2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import android.provider.DocumentsContract
import app.volume.Fat32Volume
import app.volume.FileEntry
import app.volume.VolumeRegistry
import f1.h0
import f1.s_2
import kotlinx.coroutines.CoroutineScope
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
            val volume = VolumeRegistry.getFileSystem(volumeName) ?: return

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

/** The export job as the block FilePickerCallback launches: kind 0 exports a file, 1 a folder. */
class ExportJob(
    private val kind: Int,
    private val progress: MutableState<Any?>,
    private val operationStatus: MutableState<String?>,
    private val importProgress: MutableState<String?>,
    private val currentVolume: MutableState<String?>,
    private val entry: FileEntry,
    private val context: Context,
    private val tree: Uri,
    private val resultColor: MutableState<s_2?>,
    private val isBusy: MutableState<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        exportJob(kind, progress, operationStatus, importProgress, currentVolume, entry, context, tree, resultColor, isBusy)
}

// Writes one file of the volume into a new document in the picked folder, one MiB at a time
internal fun copyEntry(context: Context, volume: Fat32Volume, entry: FileEntry, tree: Uri) {
    val parent = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
    val uri = DocumentsContract.createDocument(context.contentResolver, parent, entry.mimeType ?: "application/octet-stream", entry.name)
        ?: throw Exception("Failed to create file: ${entry.name}")
    val output = context.contentResolver.openOutputStream(uri) ?: throw Exception("Failed to write to file: ${entry.name}")
    output.use {
        var position = 0L
        while (position < entry.size) {
            val length = minOf(1048576L, entry.size - position).toInt()
            it.write(volume.readFileRange(entry.firstCluster, length, entry.size, position).asResult<ByteArray>().getOrThrow())
            position += length
        }
    }
}

// Counts the files below a volume folder, then recreates the folder with its files in the picked folder
internal fun countFilesIn(volume: Fat32Volume, entry: FileEntry, context: Context, tree: Uri, operationStatus: MutableState<String?>) {
    operationStatus.value = "Exporting ${AppScreens.countFiles(volume, entry.path)} file(s)..."
    AppScreens.copyDirectory(context, volume, entry, tree, DocumentsContract.getTreeDocumentId(tree), z.w1_2(),
        StateUpdater(operationStatus as m0.f1_2<*>, 1))
}
