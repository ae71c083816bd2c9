/*
 * Runs copy jobs into a mounted volume on an IO coroutine scope while the service stays in the
 * foreground, and reports them through the companion's shared flows. Each start other than a
 * cancel clears the log flows and launches one coroutine for its action. Picked documents go
 * through copyDocuments, which copies each one with copyUri and ends the job with finishCopy.
 * copyUri creates the entry, streams the content into it and deletes the entry again when writing
 * fails. updateProgress writes jobState, the flows and the notification, while finishCopy sets the
 * final state and stops the service, whose onDestroy cancels every job left in the scope.
 */
package com.solbelio.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.provider.DocumentsContract
import app.progress.CopyProgress
import app.volume.Fat32Volume
import app.volume.VolumeRegistry
import app.volume2.CompletedState
import app.volume2.CopyFolderFileCoroutine
import app.volume2.CopyFolderUriCoroutine
import app.volume2.CopyProgressLambda
import app.volume2.CopyProgressLogger
import app.volume2.CopyState
import app.volume2.CopyingState
import app.volume2.ErrorState
import app.volume2.IdleVolumeState
import app.volume2.asResult
import functions.Callback
import java.io.BufferedInputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Foreground service that copies a device folder, a picked document tree or picked documents into a
 * mounted volume, and publishes the job's state for the Files tab.
 */
class CopyService : Service() {

    /**
     * SupervisorJob keeps one failed copy coroutine from cancelling the scope, so later starts can
     * still launch. A cancel intent cancels only the children, while onDestroy cancels the scope
     * itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Files copied at the same time in one copy job. */
    val parallelCopies = 4

    /** Files larger than this are copied after the small ones of the same folder. */
    val largeFileThreshold = 10L * 1024 * 1024

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Handled before startForeground and before any extra is read, so a cancel needs no volume
        // path and posts no new notification. The service itself keeps running.
        if (intent.action == ACTION_CANCEL) {
            scope.coroutineContext.cancelChildren()
            return START_NOT_STICKY
        }
        startForeground(NOTIFICATION_ID, notification("Starting copy..."))
        // Every copy action needs the volume path; without it, !! throws on the main thread after
        // the service has gone into the foreground.
        val volumePath = intent.getStringExtra(EXTRA_VOLUME_PATH)!!
        // Clears the previous job's lines before the new job writes any. jobState keeps its old
        // value until the first updateProgress or finishCopy.
        progressMessages.value = ""
        logMessages.value = emptyList()
        // Each action launches one coroutine. A start that arrives while a job runs launches a
        // second job beside it, and both write the same flows.
        when (intent.action) {
            ACTION_COPY_FOLDER_PATH -> {
                val source = File(intent.getStringExtra(EXTRA_SOURCE_PATH)!!)
                scope.launch { CopyFolderFileCoroutine(volumePath, this@CopyService, source)(this) }
            }
            ACTION_COPY_FOLDER_URI -> {
                // The tree URI travels as the intent's data, not as an extra.
                val treeUri = intent.data!!
                val folderName = intent.getStringExtra(EXTRA_FOLDER_NAME)!!
                scope.launch { CopyFolderUriCoroutine(volumePath, this@CopyService, treeUri, folderName)(this) }
            }
            ACTION_COPY_DOCUMENTS -> {
                val uris = intent.getParcelableArrayListExtra<Uri>(EXTRA_SOURCE_URIS)!!
                scope.launch { copyDocuments(volumePath, uris) }
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    // Copies single picked documents into the root folder of the volume
    private suspend fun copyDocuments(volumePath: String, uris: List<Uri>) {
        // The volume must already be registered as mounted; otherwise the job ends at once in an
        // error state.
        val volume = VolumeRegistry.getFileSystem(volumePath)
            ?: return finishCopy(this, false, "Volume not mounted")
        // The total is the number of picked URIs, so with five URIs the progress text reads 2/5
        // once the second copy starts.
        val progress = CopyProgress(uris.size)
        val logger = CopyProgressLambda(this, progress, 0)
        for (uri in uris) {
            // Cancellation is checked only between documents, because copyUri does not suspend and
            // so a document being written runs to its end.
            if (!currentCoroutineContext().isActive) return finishCopy(this, false, "Copy cancelled")
            // The last path segment is only a fallback. The provider's display name replaces it
            // when the query returns a row, and size stays 0 when it does not.
            var name = uri.lastPathSegment ?: "file"
            var size = 0L
            try {
                contentResolver.query(uri, arrayOf("_display_name", "_size"), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(0) ?: name
                        size = cursor.getLong(1)
                    }
                }
                // A picked file replaces the one of the same name
                if (volume.findEntry("/$name") !is c4.h_2) volume.deleteEntry("/$name")
                // The destination is given as "/" so that copyUri builds "/name" without a double
                // slash.
                copyUri(this, uri, name, "/", volume, size, progress, logger)
            } catch (e: Exception) {
                // A failing document is recorded and logged, and the loop goes on with the next
                // one.
                progress.failedFiles.add(name)
                logger.g("Failed $name: ${e.message}")
            }
        }
        // The provider is notified even when some documents failed, since the others were written.
        notifyVolumeChanged(this, volumePath)
        // Snapshot of the concurrent queue, taken after the loop so it holds every failure.
        val failed = progress.failedFiles.toList()
        if (failed.isEmpty()) {
            finishCopy(this, true, "Imported ${uris.size} file(s)")
        } else {
            // With 5 URIs and 2 failures this reads "Imported 3/5 files. 2 failed: a, b". At most
            // five names are listed.
            finishCopy(this, false, "Imported ${uris.size - failed.size}/${uris.size} files. ${failed.size} failed: ${failed.take(5).joinToString(", ")}")
        }
    }

    /**
     * Called for every progress line. Creating a channel whose id already exists does not add a
     * second one.
     */
    private fun notification(text: String): Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Copy to volume", NotificationManager.IMPORTANCE_LOW))
        // The Cancel button starts this service again with ACTION_CANCEL. Android 12 and later
        // require a mutability flag on PendingIntents.
        val cancel = PendingIntent.getService(
            this, 0, Intent(this, CopyService::class.java).setAction(ACTION_CANCEL), PendingIntent.FLAG_IMMUTABLE
        )
        return Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle("Copying to VeraCrypt volume")
            .setContentText(text)
            .setOngoing(true)
            .addAction(Notification.Action.Builder(null, "Cancel", cancel).build())
            .build()
    }

    companion object {
        const val ACTION_COPY_FOLDER_PATH = "copy_folder_path_to_volume"
        const val ACTION_COPY_FOLDER_URI = "copy_folder_uri_to_volume"
        const val ACTION_COPY_DOCUMENTS = "copy_documents_to_volume"
        const val ACTION_CANCEL = "cancel_copy"
        const val EXTRA_SOURCE_PATH = "source_path"
        const val EXTRA_VOLUME_PATH = "volume_path"
        const val EXTRA_FOLDER_NAME = "folder_name"
        const val EXTRA_SOURCE_URIS = "source_uris"
        private const val CHANNEL_ID = "copy_service"
        private const val NOTIFICATION_ID = 2

        /**
         * Shared by every instance of the service. It keeps the last state after the service
         * stops, so a finished job's message stays until the next job writes.
         */
        @JvmField
        val jobState = MutableStateFlow<CopyState>(IdleVolumeState.INSTANCE)

        /** The latest progress line. */
        @JvmField
        val progressMessages = MutableStateFlow("")

        /** Every progress line of the current job. */
        @JvmField
        val logMessages = MutableStateFlow<List<String>>(emptyList())

        /**
         * Reposts the notification under the same id, so the one notification is updated in place.
         * The log list grows by one line per call.
         */
        @JvmStatic
        fun updateProgress(service: CopyService, text: String, current: Int, total: Int) {
            jobState.value = CopyingState(current, total, text)
            progressMessages.value = text
            // update retries against the newest list, so lines appended from several worker
            // threads are not lost.
            logMessages.update { it + text }
            (service.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(NOTIFICATION_ID, service.notification(text))
        }

        @JvmStatic
        fun finishCopy(service: CopyService, success: Boolean, message: String) {
            jobState.value = if (success) CompletedState(message) else ErrorState(message)
            // Removing the foreground notification and then calling stopSelf leads to onDestroy,
            // which also cancels any other job still in the scope.
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            service.stopSelf()
        }

        /**
         * Directories add the count of their contents, and a folder whose listFiles gives null
         * counts as 0. For example, a.txt plus sub/b.txt and sub/c.txt gives 3.
         */
        @JvmStatic
        fun countLocalFiles(dir: File): Int =
            dir.listFiles()?.sumOf { if (it.isDirectory) countLocalFiles(it) else 1 } ?: 0

        @JvmStatic
        fun countUriFiles(service: CopyService, treeUri: Uri): Int {
            // A tree URI that names a document gives that document's id. A bare tree URI makes
            // getDocumentId throw, so the tree's root id is used instead.
            val rootDocId = try {
                DocumentsContract.getDocumentId(treeUri)
            } catch (ignored: Exception) {
                DocumentsContract.getTreeDocumentId(treeUri)
            }
            return countChildren(service, treeUri, rootDocId)
        }

        /**
         * Counts the non-directory documents below docId, recursing into each child with the
         * directory MIME type. A query that gives no cursor counts as 0.
         */
        private fun countChildren(service: CopyService, treeUri: Uri, docId: String): Int {
            var count = 0
            val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, docId)
            service.contentResolver.query(childrenUri, arrayOf("document_id", "mime_type"), null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    count += if (cursor.getString(1) == DocumentsContract.Document.MIME_TYPE_DIR) {
                        countChildren(service, treeUri, cursor.getString(0))
                    } else 1
                }
            }
            return count
        }

        /** Tells an open Files app that the volume's roots and folders changed. */
        @JvmStatic
        fun notifyVolumeChanged(service: CopyService, volumeId: String) {
            // notifyChange reaches only listings of this exact URI, so the string must equal the
            // root document id the provider reports for this volume.
            val rootDocumentId = "veracrypt_${volumeId.hashCode()}:/"
            service.contentResolver.notifyChange(DocumentsContract.buildRootsUri(VeraCryptDocumentsProvider.AUTHORITY), null)
            service.contentResolver.notifyChange(DocumentsContract.buildChildDocumentsUri(VeraCryptDocumentsProvider.AUTHORITY, rootDocumentId), null)
        }

        /** Copies one document of a picked tree into the folder destDir of the volume. */
        @JvmStatic
        fun copyTreeDocument(
            service: CopyService, docId: String, name: String, destDir: String, treeUri: Uri,
            fat32: Fat32Volume, size: Long, progress: CopyProgress, logger: CopyProgressLambda
        ) = copyUri(service, DocumentsContract.buildDocumentUriUsingTree(treeUri, docId), name, destDir, fat32, size, progress, logger)

        private fun copyUri(
            service: CopyService, uri: Uri, name: String, destDir: String,
            fat32: Fat32Volume, size: Long, progress: CopyProgress, logger: CopyProgressLambda
        ) {
            // Counted before copying, so the counter includes files that later fail: it reads 3/5
            // while the third file is written.
            progress.completed.incrementAndGet()
            logger.g("Copying ${progress.progressText()}: $name")
            // "/" with "a" gives "/a"; "/docs" with "a" gives "/docs/a".
            val path = if (destDir == "/") "/$name" else "$destDir/$name"
            // Creation happens outside the try, so a failure here deletes nothing. getOrThrow
            // turns a failed result into an exception for the caller.
            fat32.createFile(destDir, name).asResult<Any?>().getOrThrow()
            try {
                // A null stream becomes an exception so that the catch below removes the empty
                // entry.
                val input = service.contentResolver.openInputStream(uri) ?: throw Exception("Cannot open $name")
                // 1 MiB buffer. use closes the stream on success and on failure.
                BufferedInputStream(input, 1048576).use { stream ->
                    val logBytes = CopyProgressLogger(logger, progress, 0)
                    val listener = Callback { logBytes.g(it) }
                    // A known size goes to writeFile up front. Size 0, meaning an unknown length
                    // or an empty file, takes the streaming write.
                    if (size > 0L) {
                        fat32.writeFile(path, stream, size, listener).asResult<Any?>().getOrThrow()
                    } else {
                        fat32.writeFileStreaming(path, stream, listener).asResult<Any?>().getOrThrow()
                    }
                }
            } catch (e: Exception) {
                // Removes the partly written file
                fat32.deleteEntry(path)
                // Rethrown after the cleanup, so copyDocuments records the file as failed.
                throw e
            }
        }
    }
}
