package app.volume2

import android.net.Uri
import app.copy.CopyFilesJob
import app.progress.CopyProgress
import app.volume.Fat32Volume
import com.solbelio.app.CopyService
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Semaphore

/** Copies one document of a picked tree while holding a permit of the limiter: CopyFileWorker's kind 0. */
internal suspend fun copyDocumentFile(
    limiter: Semaphore,
    service: CopyService,
    task: LargeFileInfo,
    treeUri: Uri,
    fat32: Fat32Volume,
    progress: CopyProgress,
    logger: CopyProgressLambda
) = runBlock(CopyFileWorker(limiter, service, task, treeUri, fat32, progress, logger, null, 0))

/** Copies one local file into the folder dir while holding a permit of the limiter: CopyFilesJob's variant 2. */
internal suspend fun copyLocalFile(
    limiter: Semaphore,
    progress: CopyProgress,
    logger: CopyProgressLambda,
    file: File,
    dir: String,
    fat32: Fat32Volume
) = runBlock(CopyFilesJob(limiter as h5.h_2, progress, logger, file, dir, fat32, null))

// Runs a lowered suspend block in a child scope, as coroutineScope { } runs its block
private suspend fun runBlock(block: Function2<Any?, Any?, Any?>) {
    suspendCoroutineUninterceptedOrReturn<Any?> { z4.w_2.c(block, g4.DelegatingContinuation.of(it)) }
}
