/*
 * Copies a local folder tree onto a mounted volume and reports progress through CopyService. It
 * counts the files to size a CopyProgress, then walks the tree from the volume root, sharing that
 * progress and a logger. It ends by reporting the volume as changed and finishing with success or
 * a failure summary.
 */
package app.volume2

import com.solbelio.app.CopyService
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.progress.CopyProgress
import app.volume2.CopyProgressLambda as Logger
import app.volume.VolumeRegistry

class CopyFolderFileCoroutine(
    private val volumePath: String,
    private val copyService: CopyService,
    private val sourceFile: File
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // An unmounted path finishes the copy as failed before any counting.
            val volume = VolumeRegistry.getFileSystem(volumePath) ?: run {
                CopyService.finishCopy(copyService, false, "Volume not mounted"); return
            }

            CopyService.updateProgress(copyService, "Counting files...", current = 0, total = 0)
            val fileCount = CopyService.countLocalFiles(sourceFile)
            val progress = CopyProgress(fileCount)
            CopyService.updateProgress(copyService, "Copying 0/$fileCount files...", current = 0, total = fileCount)

            val logger = Logger(copyService, progress, 1)
            // Waits until all child work started by the tree copy completes, so the failure tally
            // below is final.
            coroutineScope {
                copyFileTreeCoroutine(this, volume, copyService, progress, sourceFile, "/", logger)
            }

            CopyService.notifyVolumeChanged(copyService, volumePath)

            val failedCount = progress.failedFiles.toList().size
            if (failedCount > 0) {
                // Lists at most five failures; 12 failures out of 40 files gives "Copied 28/40
                // files. 12 failed: " plus five entries.
                val samples = progress.failedFiles.toList().take(5).joinToString(", ")
                CopyService.finishCopy(copyService, false, "Copied ${fileCount - failedCount}/$fileCount files. $failedCount failed: $samples")
            } else {
                CopyService.finishCopy(copyService, true, "Folder copied successfully! ($fileCount files)")
            }
        } catch (e: CancellationException) {
            CopyService.finishCopy(copyService, false, "Copy cancelled")
        } catch (e: Exception) {
            CopyService.finishCopy(copyService, false, "Copy failed: ${e.message}")
        }
    }
}
