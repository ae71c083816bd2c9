/*
 * Runs one unit of work as a resumable state machine: e() clones through l(), which stores the
 * scope argument in savedResult, then drives the clone with n(Unit). For kinds 0 and 1, n() first
 * waits on session.a(), then calls CopyService.copyTreeDocument with the fields of the
 * LargeFileInfo task and records any failing file name. Once past the wait, session.c() runs in a
 * finally block. Kind 2 builds an r.y_2 from the other slots and passes it to k1.v_2.k.
 */
package app.volume2

import android.net.Uri
import android.util.Log
import app.progress.CopyProgress
import app.volume.Fat32Volume
import app.volume2.CopyProgressLambda as Logger
import app.volume2.LargeFileInfo as FileTask
import com.solbelio.app.CopyService
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend block shared by several call sites; [kind] selects the body.
 * Kinds 0 and 1 copy one file while holding a permit of [session]
 * (kind 0 also writes failures to the system log). Kind 2 runs a
 * gesture block and uses the same slots for other values.
 */
class CopyFileWorker(
    val session: Any?,
    val service: Any?,
    val fileTask: Any?,
    val uri: Any?,
    val listener: Any?,
    val progress: Any?,
    val logger: Function<*>,
    completion: g4.d_2?,
    val kind: Int
) : i4.i_2(2, completion), p4.p_2 {

    /**
     * Resume point: kinds 0 and 1 use 0, 1 and 2, kind 2 uses 0 and 1; any other value returns
     * null after a4.r_2.p.
     */
    var label: Int = 0
    /**
     * Holds the scope argument given to l(); set to null just before the copy starts.
     */
    var savedResult: Any? = null

    override fun e(coroutineScope: Any?, continuation: Any?): Any? =
        (l(continuation as g4.d_2, coroutineScope) as CopyFileWorker).n(Unit)

    /**
     * Each invocation gets its own object starting at label 0, so separate runs do not share
     * resume state.
     */
    override fun l(continuation: g4.d_2?, coroutineScope: Any?): g4.d_2 =
        CopyFileWorker(session, service, fileTask, uri, listener, progress, logger, continuation, kind).also {
            it.savedResult = coroutineScope
        }

    override fun n(result: Any?): Any? {
        when (kind) {
            0 -> {
                val releaser = session as h5.g_2
                // 0: acquire the permit, 1: resumed after acquiring, 2: resumed after the copy
                when (label) {
                    0 -> {
                        s4.a_2.O(result)
                        label = 1
                        // On suspension this object is resumed later with label 1 and falls
                        // through to the copy; otherwise control falls through at once.
                        if (releaser.a(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> s4.a_2.O(result)
                    2 -> {}
                    else -> {
                        a4.r_2.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val task = fileTask as FileTask
                val copyProgress = progress as CopyProgress
                val statusLogger = logger as Logger
                try {
                    try {
                        // Label 2 means the copy call already ran and this is its resume, so only
                        // the result is checked and the copy is not repeated.
                        if (label == 2) {
                            s4.a_2.O(result)
                        } else {
                            val coroutineScope = savedResult as z4.u_2
                            z4.w_2.e(coroutineScope.j())
                            val copyEntry = task.docId
                            val docName = task.fileName
                            val rootDoc = task.targetPath
                            val fatPath = task.fileSize
                            savedResult = null
                            // Set before the call so that a suspended copy resumes in the branch
                            // above.
                            label = 2
                            CopyService.copyTreeDocument(service as CopyService, copyEntry, docName, rootDoc, uri as Uri, listener as Fat32Volume, fatPath, copyProgress, statusLogger)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // The exception is not rethrown, so a failed file is logged with its stack
                        // trace, added to failedFiles and reported through the logger, and this
                        // block still returns Unit.
                        Log.e("CopyService", "Failed to copy file: ${task.fileName}", e)
                        (copyProgress.failedFiles as ConcurrentLinkedQueue<String>).add(task.fileName)
                        statusLogger.g("Failed ${task.fileName}: ${e.message}")
                    }
                } finally {
                    // Runs on success, failure and rethrown cancellation alike.
                    releaser.c()
                }
            }
            // Same steps as kind 0, except that failures skip the system log.
            1 -> {
                val releaser = session as h5.g_2
                // 0: acquire the permit, 1: resumed after acquiring, 2: resumed after the copy
                when (label) {
                    0 -> {
                        s4.a_2.O(result)
                        label = 1
                        if (releaser.a(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> s4.a_2.O(result)
                    2 -> {}
                    else -> {
                        a4.r_2.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val task = fileTask as FileTask
                val copyProgress = progress as CopyProgress
                val statusLogger = logger as Logger
                try {
                    try {
                        if (label == 2) {
                            s4.a_2.O(result)
                        } else {
                            val coroutineScope = savedResult as z4.u_2
                            z4.w_2.e(coroutineScope.j())
                            val copyEntry = task.docId
                            val docName = task.fileName
                            val rootDoc = task.targetPath
                            val fatPath = task.fileSize
                            savedResult = null
                            label = 2
                            CopyService.copyTreeDocument(service as CopyService, copyEntry, docName, rootDoc, uri as Uri, listener as Fat32Volume, fatPath, copyProgress, statusLogger)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        (copyProgress.failedFiles as ConcurrentLinkedQueue<String>).add(task.fileName)
                        statusLogger.g("Failed ${task.fileName}: ${e.message}")
                    }
                } finally {
                    releaser.c()
                }
            }
            else -> {
                // Kind 2 gives the slots other types: session is an r.b1_2, service a p1.v_2, and
                // the rest feed the r.y_2 constructor.
                val node = session as r.b1_2
                if (label != 0 && label != 1) {
                    a4.r_2.p("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    s4.a_2.O(result)
                }
                val coroutineScope = savedResult as z4.u_2
                try {
                    if (label == 0) {
                        val deferredJob = node.t
                        // Set before the call so that a suspension resumes in the else branch,
                        // which only checks the result.
                        label = 1
                        val outcome = k1.v_2.k(
                            service as p1.v_2,
                            r.y_2(progress as r.b0_2, deferredJob, fileTask as r.c0_2, logger as a1.g_2, listener as r.b0_2, uri as b1.h_2, null),
                            this
                        )
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        s4.a_2.O(result)
                    }
                } catch (e: CancellationException) {
                    // On cancellation node.x, when non-null, receives r.o_2.a; the exception is
                    // then swallowed only if z4.w_2.m(coroutineScope) returns true.
                    node.x?.x(r.o_2.a)
                    if (!z4.w_2.m(coroutineScope)) throw e
                }
            }
        }
        return Unit
    }
}
