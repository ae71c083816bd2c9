/*
 * Exports entries from a registered volume into a document tree, reporting progress and results
 * through Compose state. exportJob marks the UI busy and looks up the current volume by name. It
 * then runs either a single-file copy or a folder export on the IO dispatcher and sets a success
 * or failure status. Whatever happens, its finally block clears the busy flag, the progress text
 * and the selection. ExportJob wraps that call as a suspend lambda, and copyEntry writes one file
 * in chunks.
 */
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
    kind: Int,
    busy: MutableState<Any?>,
    progressMessage: MutableState<String?>,
    statusMessage: MutableState<String?>,
    currentVolume: MutableState<String?>,
    entry: FileEntry,
    context: Context,
    tree: Uri,
    statusColor: MutableState<s_2?>,
    selectedEntry: MutableState<FileEntry?>
) {
    busy.setBusy(true)
    // Only kind 0 is a single file; every other value takes the folder path.
    if (kind == 0) {

        progressMessage.value = "Exporting: ${entry.name}"
    } else {
        progressMessage.value = "Counting files..."
    }
    // Clears the previous run's status so that an old result is not shown while this export runs.
    statusMessage.value = ""

    try {
        try {
            // An unset volume name throws here, and the catch below reports it as a failed export.
            val volumeName = currentVolume.value!!
            // An unknown volume returns without setting any status, but the finally block still
            // resets the busy state.
            val volume = VolumeRegistry.getFileSystem(volumeName) ?: return

            when (kind) {
                0 -> {
                    // Export a single file
                    withContext(Dispatchers.IO) {
                        copyEntry(context, volume, entry, tree)
                    }
                    statusMessage.value = "✓ File exported successfully!"
                    statusColor.setStatusColor(h0.d(0xFF4CAF50))
                }
                else -> {
                    // Export the whole folder
                    withContext(Dispatchers.IO) {
                        countFilesIn(volume, entry, context, tree, progressMessage)
                    }
                    statusMessage.value = "✓ Folder exported successfully!"
                    statusColor.setStatusColor(h0.d(0xFF4CAF50))
                }
            }
        } catch (e: Exception) {
            statusMessage.value = "✗ Export failed: ${e.message}"
            statusColor.setStatusColor(s_2.e)
        }
    } finally {
        // Runs after success, failure or the early return, so the UI never stays busy.
        busy.setBusy(false)
        progressMessage.value = ""
        selectedEntry.value = null

    }
}

/** The export job as the block FilePickerCallback launches: kind 0 exports a file, 1 a folder. */
class ExportJob(
    private val kind: Int,
    private val busy: MutableState<Any?>,
    private val progressMessage: MutableState<String?>,
    private val statusMessage: MutableState<String?>,
    private val currentVolume: MutableState<String?>,
    private val entry: FileEntry,
    private val context: Context,
    private val tree: Uri,
    private val statusColor: MutableState<s_2?>,
    private val selectedEntry: MutableState<FileEntry?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the whole job runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        exportJob(kind, busy, progressMessage, statusMessage, currentVolume, entry, context, tree, statusColor, selectedEntry)
}

// Writes one file of the volume into a new document in the picked folder, one MiB at a time
internal fun copyEntry(context: Context, volume: Fat32Volume, entry: FileEntry, tree: Uri) {
    val parent = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
    // An entry with no MIME type falls back to application/octet-stream.
    val uri = DocumentsContract.createDocument(context.contentResolver, parent, entry.mimeType ?: "application/octet-stream", entry.name)
        ?: throw Exception("Failed to create file: ${entry.name}")
    val output = context.contentResolver.openOutputStream(uri) ?: throw Exception("Failed to write to file: ${entry.name}")
    output.use {
        var position = 0L
        while (position < entry.size) {
            // A 2621440-byte file is written as 1048576, 1048576 and then 524288 bytes; a
            // zero-size file leaves an empty document.
            val length = minOf(1048576L, entry.size - position).toInt()
            // A failed read throws from getOrThrow, and use still closes the stream.
            it.write(volume.readFileRange(entry.firstCluster, length, entry.size, position).asResult<ByteArray>().getOrThrow())
            position += length
        }
    }
}

// Counts the files below a volume folder, then recreates the folder with its files in the picked folder
internal fun countFilesIn(volume: Fat32Volume, entry: FileEntry, context: Context, tree: Uri, progressMessage: MutableState<String?>) {
    // The total is counted before copying, so the message shows it while the files are written.
    progressMessage.value = "Exporting ${AppScreens.countFiles(volume, entry.path)} file(s)..."
    AppScreens.copyDirectory(context, volume, entry, tree, DocumentsContract.getTreeDocumentId(tree), z.w1_2(),
        StateUpdater(progressMessage as m0.f1_2<*>, 1))
}
