/*
 * Runs one of four suspendable routines in a single resumable state machine, chosen by variant:
 * re-emitting a block's value when snapshot state it read changes, emitting the animator duration
 * scale whenever a content observer signals, copying one file to a target volume under a semaphore
 * permit, and loading a selected volume's details. Each constructor stores its captured values in
 * the generic slot fields. l builds a fresh instance from those slots for a new completion, e
 * starts that instance, and n sends each resumption to the variant's body. Each body reads label
 * to find its resume point, saves its live locals into slots before every suspension, and returns
 * the suspended marker so it can be re-entered later with the result.
 */
package app.copy

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import app.volume2.CopyProgressLogger
import app.volume2.asResult
import functions.Callback
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CancellationException
import tasks.IoStateTask as VolumeLoadJob
import m0.f1_2
import app.progress.CopyProgress
import app.volume2.CopyProgressLambda as StatusLog
import app.volume.Fat32Volume as Volume
import app.volume.FileEntry
import app.volume.VolumeRegistry

/**
 * Suspend body shared by several coroutine blocks. [variant] picks the block; the slot
 * fields hold its captured values and the state it keeps between suspensions.
 */
class CopyFilesJob : i4.i_2, p4.p_2 {

    /**
     * Resume point of the running body, where 0 means not yet started. Each body accepts only its
     * own label values and reports a resume-before-invoke error for any other.
     */
    @JvmField
    var label = 0

    /**
     * Fixed by the constructor: 0 snapshot collector, 1 animation scale, 2 file copy, 3 volume
     * load.
     */
    @JvmField
    val variant: Int

    /**
     * The slot fields mean different things per variant. See each constructor for the initial
     * mapping; the bodies also reuse them to keep locals across suspensions.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Read-only because every variant puts an unchanging captured value here: the block, the
     * context, the target volume or the used-space state.
     */
    @JvmField
    val fifth: Any?

    @JvmField
    var sixth: Any? = null

    /**
     * In variants 1 and 2 this receives the value given to l (collector or scope). In variant 3 it
     * holds the total-space state.
     */
    @JvmField
    var seventh: Any? = null

    constructor(
        semaphore: h5.h_2,
        copyProgress: CopyProgress,
        statusLog: StatusLog,
        file: File,
        directory: String,
        targetVolume: Volume,
        completion: g4.d_2?
    ) : super(2, completion) {
        // The semaphore goes in sixth rather than first, so the copy body's slot layout differs
        // from the argument order.
        variant = 2
        sixth = semaphore
        first = copyProgress
        second = statusLog
        third = file
        fourth = directory
        fifth = targetVolume
    }

    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: w1.w2_2,
        channel: b5.c_2,
        context: Context,
        completion: g4.d_2?
    ) : super(2, completion) {
        variant = 1
        first = resolver
        second = uri
        third = observer
        fourth = channel
        fifth = context
    }

    constructor(
        nameState: f1_2<Any?>,
        loadingState: f1_2<Any?>,
        detailsState: f1_2<Any?>,
        totalState: f1_2<Any?>,
        freeState: f1_2<Any?>,
        usedState: f1_2<Any?>,
        completion: g4.d_2?
    ) : super(2, completion) {
        variant = 3
        first = nameState
        second = loadingState
        third = detailsState
        // Total state sits in seventh and free state in fourth; l must read them back from the
        // same slots.
        seventh = totalState
        fourth = freeState
        fifth = usedState
    }

    constructor(block: p4.a_2, completion: g4.d_2?) : super(2, completion) {
        variant = 0
        fifth = block
    }

    override fun e(p1: Any?, p2: Any?): Any? {
        // p2 is the completion and p1 the start value, which l stores in the new instance before
        // it runs.
        val job = l(p2 as g4.d_2, p1) as CopyFilesJob
        if (variant == 0) {
            // The snapshot collector never finishes normally
            job.n(Unit)
            return h4.a_2.COROUTINE_SUSPENDED
        }
        return job.n(Unit)
    }

    /**
     * Copies the captured slots into a new instance so each start gets its own label and locals.
     * The start value lands in fourth for variant 0, in seventh for variants 1 and 2, and is
     * dropped for variant 3.
     */
    override fun l(completion: g4.d_2?, value: Any?): g4.d_2 {
        when (variant) {
            0 -> {
                val job = CopyFilesJob(fifth as p4.a_2, completion)
                job.fourth = value
                return job
            }
            1 -> {
                val job = CopyFilesJob(
                    first as ContentResolver,
                    second as Uri,
                    third as w1.w2_2,
                    fourth as b5.c_2,
                    fifth as Context,
                    completion
                )
                job.seventh = value
                return job
            }
            2 -> {
                val job = CopyFilesJob(
                    sixth as h5.h_2,
                    first as CopyProgress,
                    second as StatusLog,
                    third as File,
                    fourth as String,
                    fifth as Volume,
                    completion
                )
                job.seventh = value
                return job
            }
            else -> return CopyFilesJob(
                first as f1_2<Any?>,
                second as f1_2<Any?>,
                third as f1_2<Any?>,
                seventh as f1_2<Any?>,
                fourth as f1_2<Any?>,
                fifth as f1_2<Any?>,
                completion
            )
        }
    }

    override fun n(result: Any?): Any? = when (variant) {
        0 -> collectSnapshotChanges(result)
        1 -> emitAnimationScale(result)
        2 -> copyFile(result)
        else -> loadSelectedVolume(result)
    }

    // Emits the block's value and emits again whenever an applied snapshot changed what it read
    private fun collectSnapshotChanges(result: Any?): Any? {
        val suspended = h4.a_2.COROUTINE_SUSPENDED
        val collector: c5.g_2
        val readSet: j.j0_2
        val readObserver: p4.l_2
        val appliedChanges: b5.g_2
        val handle: b.w_2
        var lastValue: Any? = null
        var received: Any? = null
        // Set when the coroutine resumed with a change set that still has to be checked
        var pendingChanges = false
        // First entry sets up the read recorder, a change-set channel, and an apply observer
        // appended to a shared list under its lock. It then emits the first value.
        if (label == 0) {
            s4.a_2.O(result)
            collector = fourth as c5.g_2
            readSet = j.j0_2()
            readObserver = d4.a_2(7, readSet)
            appliedChanges = b5.j_2.a(Int.MAX_VALUE, 6, null)
            val applyObserver = d5.t_2(4, appliedChanges)
            w0.m_2.f(w0.m_2.a)
            synchronized(w0.m_2.c) {
                w0.m_2.h = d4.m_2.v0(w0.m_2.h as Collection<*>, applyObserver)
            }
            // Every exception path below calls c() on this handle before rethrowing.
            handle = b.w_2(applyObserver)
            try {
                lastValue = readInSnapshot(readObserver)
                fourth = collector
                sixth = readSet
                first = readObserver
                second = appliedChanges
                third = handle
                seventh = lastValue
                label = 1
                // Label 1 is set before the emit, so a resumption skips setup and goes straight to
                // waiting for changes.
                if (collector.i(lastValue, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                handle.c()
                throw e
            }
        } else {
            if (label != 1 && label != 2 && label != 3) {
                a4.r_2.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            lastValue = seventh
            handle = third as b.w_2
            appliedChanges = second as b5.g_2
            readObserver = first as p4.l_2
            readSet = sixth as j.j0_2
            collector = fourth as c5.g_2
            try {
                s4.a_2.O(result)
            } catch (e: Throwable) {
                handle.c()
                throw e
            }
            // Label 2 means the body resumed from the receive, so result is a change set still to
            // check. Labels 1 and 3 resumed after an emit and go back to receiving.
            if (label == 2) {
                received = result
                pendingChanges = true
            }
        }
        try {
            while (true) {
                if (!pendingChanges) {
                    fourth = collector
                    sixth = readSet
                    first = readObserver
                    second = appliedChanges
                    third = handle
                    seventh = lastValue
                    label = 2
                    received = appliedChanges.c(this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                pendingChanges = false
                var changes = received as Set<Any?>
                var found = false
                // Drains every change set that is already queued
                while (true) {
                    if (!found) {
                        // Once a match is found, the remaining queued sets are still drained, so
                        // one recompute covers all of them.
                        found = readSetIntersects(readSet, changes)
                    }
                    val next = appliedChanges.w()
                    // A non-set result from w() counts as an empty queue and ends the drain.
                    changes = (if (next is b5.i_2) null else next) as Set<Any?>? ?: break
                }
                if (!found) {
                    continue
                }
                // Clears the recorded reads so the rerun tracks only what the new evaluation
                // reads.
                readSet.b()
                val newValue = readInSnapshot(readObserver)
                // An equal value is not re-emitted. For example, if a changed state yields the
                // same result, the collector sees nothing.
                if (newValue == lastValue) {
                    continue
                }
                fourth = collector
                sixth = readSet
                first = readObserver
                second = appliedChanges
                third = handle
                seventh = newValue
                lastValue = newValue
                label = 3
                if (collector.i(newValue, this) === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            handle.c()
            throw e
        }
    }

    // Runs the captured block in a snapshot that records every state it reads
    private fun readInSnapshot(readObserver: p4.l_2): Any? {
        // The snapshot reports reads to readObserver. j() makes it current, and the previous
        // snapshot is restored even when the block throws; c() is then called on the snapshot.
        val snapshot = w0.m_2.k().u(readObserver)
        val block = fifth as p4.a_2
        try {
            val previous = snapshot.j()
            try {
                return block.a()
            } finally {
                w0.f_2.q(previous)
            }
        } finally {
            snapshot.c()
        }
    }

    // Walks the occupied slots of the read set and reports whether any of them was changed
    private fun readSetIntersects(readSet: j.j0_2, changes: Set<Any?>): Boolean {
        // Each metadata long holds eight control bytes. A byte below 0x80 marks an occupied slot
        // whose element sits at index * 8 + slot in elements.
        val elements = readSet.b
        val metadata = readSet.a
        // The final metadata word is never scanned, so with fewer than two words there is nothing
        // to check.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) {
            return false
        }
        var index = 0
        while (true) {
            var slots = metadata[index]
            // The expression equals the mask only when every byte has its high bit set and its low
            // bit clear. Such words have no occupied slot and are skipped.
            if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 for words before lastIndex and 7 at lastIndex. For example, index 2 with
                // lastIndex 3 gives 8 - 0 = 8, while index 3 gives 8 - 1 = 7.
                val count = 8 - ((index - lastIndex).inv() ushr 31)
                for (slot in 0 until count) {
                    if ((slots and 0xffL) < 0x80L && changes.contains(elements[(index shl 3) + slot])) {
                        return true
                    }
                    slots = slots shr 8
                }
                // A count below 8 happens only on the last word, so the scan is over.
                if (count != 8) {
                    return false
                }
            }
            if (index == lastIndex) {
                return false
            }
            index++
        }
    }

    // Emits the animator duration scale each time the observed setting signals a change
    private fun emitAnimationScale(result: Any?): Any? {
        val observer = third as w1.w2_2
        val resolver = first as ContentResolver
        val suspended = h4.a_2.COROUTINE_SUSPENDED
        val collector: c5.g_2
        val iterator: b5.b_2
        var hasNext: Any? = null
        var resumedFromHasNext = false
        when (label) {
            0 -> {
                s4.a_2.O(result)
                collector = seventh as c5.g_2
                // The observer is registered first. Every later exit, including failure to create
                // the iterator, unregisters it.
                resolver.registerContentObserver(second as Uri, false, observer)
                iterator = try {
                    b5.b_2(fourth as b5.c_2)
                } catch (e: Throwable) {
                    resolver.unregisterContentObserver(observer)
                    throw e
                }
            }
            1, 2 -> {
                iterator = sixth as b5.b_2
                collector = seventh as c5.g_2
                try {
                    s4.a_2.O(result)
                } catch (e: Throwable) {
                    resolver.unregisterContentObserver(observer)
                    throw e
                }
                // Label 1 resumed from hasNext with the boolean as result. Label 2 resumed after
                // an emit and asks hasNext again.
                if (label == 1) {
                    hasNext = result
                    resumedFromHasNext = true
                }
            }
            else -> {
                a4.r_2.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            while (true) {
                if (!resumedFromHasNext) {
                    seventh = collector
                    sixth = iterator
                    label = 1
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                resumedFromHasNext = false
                // The loop ends normally when the iterator reports no more elements, and the
                // observer is then unregistered.
                if (!(hasNext as Boolean)) {
                    break
                }
                // Takes the signal element without using its value; only the arrival of a signal
                // matters.
                iterator.c()
                // Falls back to 1.0f when the setting is absent.
                val scale = Settings.Global.getFloat(
                    (fifth as Context).contentResolver,
                    "animator_duration_scale",
                    1.0f
                )
                seventh = collector
                sixth = iterator
                label = 2
                if (collector.i(scale, this) === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            resolver.unregisterContentObserver(observer)
            throw e
        }
        resolver.unregisterContentObserver(observer)
        return Unit
    }

    // Copies one file into the target directory while holding a permit of the semaphore
    private fun copyFile(result: Any?): Any? {
        val directory = fourth as String
        val statusLog = second as StatusLog
        val copyProgress = first as CopyProgress
        val semaphore = sixth as h5.h_2
        val targetVolume = fifth as Volume
        val file = third as File
        val scope = seventh as z4.u_2
        val suspended = h4.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                s4.a_2.O(result)
                seventh = scope
                label = 1
                // Acquires a permit. A suspended acquire resumes at label 1 and continues to the
                // copy.
                if (semaphore.a(this) === suspended) {
                    return suspended
                }
            }
            1 -> s4.a_2.O(result)
            else -> {
                a4.r_2.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // This finally releases the permit on every outcome, including the early skip return and
        // cancellation. It is reached only after the permit was taken.
        try {
            try {
                z4.w_2.e(scope.j())
                // The counter rises before the copy, so the progress text includes this file
                // whether it is skipped, copied or failed.
                copyProgress.completed.incrementAndGet()
                statusLog.g("Copying " + copyProgress.progressText() + ": " + file.name)
                val path = directory + "/" + file.name
                if (targetVolume.findEntry(path).asResult<FileEntry>().isSuccess) {
                    val entry = targetVolume.findEntry(path).asResult<FileEntry>().getOrNull()
                    val length = file.length()
                    if (entry != null) {
                        val size = entry.size
                        // A file of the same size is already there
                        if ((size != 0L || length <= 0L) && (size == length || length <= 0L)) {
                            return Unit
                        }
                    }
                    try {
                        // A failed delete is ignored; createFile below then decides whether the
                        // copy fails.
                        targetVolume.deleteEntry(path)
                    } catch (e: Exception) {
                    }
                }
                try {
                    targetVolume.createFile(directory, file.name).asResult<FileEntry>().getOrThrow()
                    // Reads through a 1 MiB buffer that use closes. An empty source is only
                    // created and never written.
                    BufferedInputStream(FileInputStream(file), 1048576).use { stream ->
                        if (file.length() > 0L) {
                            val length = file.length()
                            val listener = Callback(CopyProgressLogger(statusLog, copyProgress, 0)::g)
                            targetVolume.writeFile(path, stream, length, listener).asResult<Any?>().getOrThrow()
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Removes the partly written file
                    try {
                        if (targetVolume.findEntry(path).asResult<FileEntry>().isSuccess) {
                            targetVolume.deleteEntry(path)
                        }
                    } catch (ignored: Exception) {
                    }
                    // Rethrown into the outer handler, which records the file as failed.
                    throw e
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The failure is recorded by file name and logged, and the body still returns
                // Unit.
                copyProgress.failedFiles.add(file.name)
                statusLog.g("Failed " + file.name + ": " + e.message)
            }
        } finally {
            semaphore.c()
        }
        return Unit
    }

    // Looks up the selected volume and loads it on the IO dispatcher while the loading flag is set
    private fun loadSelectedVolume(result: Any?): Any? {
        val suspended = h4.a_2.COROUTINE_SUSPENDED
        val loading: f1_2<Any?>
        // Label 1 is the resumption after the load job and only clears the loading flag.
        if (label != 0) {
            if (label != 1) {
                a4.r_2.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            loading = sixth as f1_2<Any?>
            s4.a_2.O(result)
            loading.value = false
        } else {
            s4.a_2.O(result)
            // A null selected name makes the whole body a no-op.
            val name = (first as f1_2<Any?>).value as String?
            if (name != null) {
                loading = second as f1_2<Any?>
                val details = third as f1_2<Any?>
                loading.value = true
                val record = VolumeRegistry.getVolume(name)
                // An unknown name sets the details to null.
                details.value = record?.volumeInfo
                if (record != null) {
                    val job = VolumeLoadJob(
                        name,
                        seventh as f1_2<Any?>,
                        fourth as f1_2<Any?>,
                        fifth as f1_2<Any?>,
                        null,
                        3
                    )
                    // The loading state is kept in sixth so the resumed call can clear it.
                    sixth = loading
                    label = 1
                    if (z4.w_2.t(g5.d_2.f, job, this) === suspended) {
                        return suspended
                    }
                }
                // Reached when no record exists or the load completed without suspending; either
                // way, loading is cleared here.
                loading.value = false
            }
        }
        return Unit
    }
}
