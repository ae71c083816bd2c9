/*
 * Builds a fresh copy of itself for each run, and on the first resume hands a lambda that calls
 * copyDocumentsCoroutine with the constructor's values to z4.w_2.c, passing itself as the
 * continuation. e() clones through l() and drives the clone with n(Unit). The label field records
 * whether that call was made, so a later resume only passes its result to s4.a_2.O and finishes
 * with Unit.
 */
package app.volume2

import android.net.Uri
import app.progress.CopyProgress
import app.volume.Fat32Volume
import app.volume2.CopyProgressLambda as Logger
import com.solbelio.app.CopyService
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend block that runs the document copy inside a child coroutine scope.
 */
class CopyFileStarter(
    val service: CopyService,
    val uri: Uri,
    val name: String,
    val mimeType: String,
    val destination: String,
    val targetVolume: Fat32Volume,
    val progress: CopyProgress,
    val logger: Logger,
    completion: g4.d_2?,
    val kind: Int
) : i4.i_2(2, completion), p4.p_2 {

    /**
     * 0 until the copy call is made, 1 afterwards; any other value makes n() report through
     * a4.r_2.p and return null.
     */
    var label: Int = 0

    override fun e(coroutineScope: Any?, continuation: Any?): Any? =
        (l(continuation as g4.d_2, coroutineScope) as CopyFileStarter).n(Unit)

    /**
     * Returns an object with label 0 bound to the given continuation; unlike CopyFileWorker, the
     * scope argument is not kept.
     */
    override fun l(continuation: g4.d_2?, coroutineScope: Any?): g4.d_2 =
        CopyFileStarter(service, uri, name, mimeType, destination, targetVolume, progress, logger, continuation, kind)

    override fun n(result: Any?): Any? {
        // Both branches run identical steps, so the value of kind does not change behaviour here.
        when (kind) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        a4.r_2.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    s4.a_2.O(result)
                    return Unit
                }
                s4.a_2.O(result)
                // Set before the call so that, if it suspends, the resume takes the label-1 branch
                // instead of starting a second copy.
                label = 1
                val copyFileCoroutine: suspend (z4.u_2) -> Unit = { copyDocumentsCoroutine(it, mimeType, destination, targetVolume, uri, name, service, progress, logger) }
                val outcome = z4.w_2.c(copyFileCoroutine as Function2<Any?, Any?, Any?>, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        a4.r_2.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    s4.a_2.O(result)
                    return Unit
                }
                s4.a_2.O(result)
                label = 1
                val copyFileCoroutine: suspend (z4.u_2) -> Unit = { copyDocumentsCoroutine(it, mimeType, destination, targetVolume, uri, name, service, progress, logger) }
                val outcome = z4.w_2.c(copyFileCoroutine as Function2<Any?, Any?, Any?>, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
