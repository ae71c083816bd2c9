package app.progress

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/** Counts the files of one copy job: how many are done and which ones failed. */
class CopyProgress(@JvmField val total: Int) {
    @JvmField
    val completed = AtomicInteger(0)

    @JvmField
    val failedFiles = ConcurrentLinkedQueue<String>()

    fun progressText(): String = "${completed.get()}/$total"
}
