package app.volume2

import android.net.Uri
import android.provider.DocumentsContract
import com.solbelio.app.CopyService
import app.volume.Fat32Volume
import app.volume.FileEntry
import app.progress.CopyProgress
import app.volume2.CopyProgressLambda as Logger
import app.volume2.LargeFileInfo as FileTask
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun copyDocumentsCoroutine(
    scope: CoroutineScope,
    parentPath: String,
    dirName: String,
    fat32: Fat32Volume,
    treeUri: Uri,
    docId: String,
    service: CopyService,
    progress: CopyProgress,
    logger: Logger,
    limiter: h5.g_2 = h5.g_2(service.parallelCopies)
) {
    val currentPath = if (parentPath == "/") "/$dirName" else "$parentPath/$dirName"
    if (fat32.findEntry(currentPath).asResult<FileEntry>().isFailure) {
        fat32.createDirectory(parentPath, dirName).asResult<FileEntry>().getOrThrow()
    }
    val dirUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, docId)
    val filesToCopySized = ArrayList<Triple<String, String, Long>>()
    val largeFilesToCopy = ArrayList<FileTask>()
    val directories = ArrayList<Pair<String, String>>()

    service.contentResolver.query(
        dirUri,
        arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_SIZE
        ),
        null,
        null,
        null
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            val childDocId = cursor.getString(0)
            val childDisplayName = cursor.getString(1)
            val childMimeType = cursor.getString(2)
            val size = cursor.getLong(3)

            if (childMimeType == DocumentsContract.Document.MIME_TYPE_DIR) {
                directories.add(Pair(childDocId, childDisplayName))
            } else {
                val fullPath =
                    if (currentPath == "/") "/$childDisplayName" else "$currentPath/$childDisplayName"
                var skip = false

                if (fat32.findEntry(fullPath).asResult<FileEntry>().isSuccess) {
                    val existing: FileEntry? = fat32.findEntry(fullPath).asResult<FileEntry>().getOrNull()
                    // Keep an existing entry when the source size is unknown or equal; otherwise replace it
                    if (existing == null || ((existing.size == 0L && size > 0L) || (size > 0L && existing.size != size))) {
                        try {
                            fat32.deleteEntry(fullPath)
                        } catch (ignored: Exception) {
                        }
                    } else {
                        progress.completed.incrementAndGet()
                        logger.g("Skipping ${progress.progressText()}: $childDisplayName (exists)")
                        skip = true
                    }
                }

                if (!skip) {
                    if (size > service.largeFileThreshold) {
                        largeFilesToCopy.add(
                            FileTask(childDocId, childDisplayName, currentPath, size)
                        )
                    } else {
                        filesToCopySized.add(Triple(childDocId, childDisplayName, size))
                    }
                }
            }
        }
    }

    // Convert to FileTask
    val filesToCopy = ArrayList<FileTask>(filesToCopySized.size)
    filesToCopySized.forEach { s -> filesToCopy.add(FileTask(s.first, s.second, currentPath, s.third)) }
    filesToCopy.addAll(largeFilesToCopy)

    // 1. Schedule Files (Parallel via the Limiter the whole tree shares)
    val fileJobs = filesToCopy.map { f ->
        scope.async(Dispatchers.IO) {
            copyDocumentFile(
                limiter,
                service,
                f,
                treeUri,
                fat32,
                progress,
                logger
            )
        }
    }

    // 2. Schedule Directories (Parallel Scheduling)
    val dirJobs = directories.map { pair ->
        scope.async(Dispatchers.IO) {
            copyDocumentsCoroutine(
                this,
                currentPath,
                pair.second,
                fat32,
                treeUri,
                pair.first,
                service,
                progress,
                logger,
                limiter
            )
        }
    }

    // 3. Wait for ALL
    fileJobs.forEach { it.await() }
    dirJobs.forEach { it.await() }
    return
}
