/*
 * Wraps one untyped value together with an integer kind and exposes it through several unrelated
 * interfaces: spring animation, flow collection, text drag selection, emoji metadata loading,
 * profile install results, pointer changes, drawing transforms and a sorted node set. Each method
 * casts value to the type it expects and delegates to it, so a method works only on an instance
 * built by the matching constructor, and a mismatch fails with a ClassCastException. The secondary
 * constructors pick the kind and build the value, some choosing an implementation by SDK level,
 * while the companion helpers build the initial value for a bare kind, the keyboard holder and the
 * arc segment matrix. Some members keep state in the value between calls: copyEntries reads and
 * rewrites per-pointer snapshots, onStart records the drag start that later selection updates use,
 * and addNode and removeNode edit one shared node set.
 */
package androidx.lifecycle

import app.volume.ColorTransform
import android.content.ClipDescription
import android.content.Context
import android.graphics.Region
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.profileinstaller.ProfileInstallReceiver
import anim.ArcSegment
import anim.FloatSpec
import anim.IndexedSpecs
import anim.SpringFloatSpec
import anim.ValueVector
import anim.VectorSpec
import canvas.DrawParams
import collection.Sentinels
import app.copy.StateRef
import content.PlatformContentInfo
import coords.PositionMapper
import i4.SuspendLambda
import diagnostics.Assertions
import drawing.DrawTarget
import drawing.Ranges
import editing.FieldValue
import emojistate.FixedValue
import emojistate.LoadListener
import fling.DecayCalculator
import fling.FlingDefaults
import flowcore.CheckedCollector
import c5.g_2 as ValueCollector
import flows.ValueFlow
import geometry.Requirements
import haptics.HapticKind
import haptics.HapticPerformer
import input.TaggedData
import insets.KeyboardController
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReadWriteLock
import kit.LoaderCallback
import kit.VectorSpringSpec
import kotlin.coroutines.coroutineContext
import layout.LayoutOwner
import lookup.BinarySearch
import nodes.NodeOrder
import nodes.NodeSet
import nodes.TreeNode
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerSnapshot
import profiles.ResultCallback
import selection.DragObserver
import selection.FieldSelection
import state.MutableValue
import state.ReadableValue
import state.States
import state.Transform
import support.InitRegistry
import support.ListenerDispatch
import support.LoadTask
import support.MetadataLoader
import support.NamedThreadFactory
import support.VectorizedSpring
import tasks.TaggedRunnable
import textfield.FieldState
import textfield.HandleState
import unit.Direction
import r2.c_2 as ScreenDensity

/**
 * kind decides how value is read by toString and get; value is mutable and shared by every method,
 * so it must keep the type its kind was built with.
 */
class a0_2(val kind: Int, var value: Any?) :
    ValueFlow,
    DragObserver,
    MetadataLoader,
    IndexedSpecs,
    VectorSpec,
    ResultCallback
{
    // The value comes from initialValueFor; a kind without its own case gets a new state holding
    // false.
    constructor(kind: Int) : this(kind, initialValueFor(kind))

    // flag is unused
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    // Keeps the application context, not the given one, so a short-lived context such as an
    // Activity is not held by this object.
    constructor(context: Context) : this(17, context.applicationContext)

    // The cast fails unless the function is a SuspendLambda; collect later invokes it as the flow
    // body.
    constructor(p: Function2<*, *, *>) : this(7, p as SuspendLambda)

    // On SDK 30 and above the view goes into a KeyboardController; below that it goes into a
    // nested instance of kind 9 holding the view.
    constructor(view: View) : this(10, viewHolderFor(view))

    // SDK 25 and above get the platform content wrapper; older versions get a DrawTarget built
    // from the same three arguments.
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri) : this(
        13,
        if (Build.VERSION.SDK_INT >= 25) {
            PlatformContentInfo(uri, description, linkUri)
        } else {
            DrawTarget(uri, description, linkUri)
        },
    )

    // Needs timePoints.size - 1 entries in arcModes and at least timePoints.size rows in values,
    // because each segment reads its own row and the next one.
    constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) : this(
        19,
        buildMatrix(arcModes, timePoints, values),
    )

    // With a null threshold it falls back to a kind 20 float spring, which get returns for every
    // index.
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: ValueVector?) : this(
        22,
        VectorizedSpring(
            if (visibilityThreshold != null) VectorSpringSpec(dampingRatio, stiffness, visibilityThreshold) else a0_2(dampingRatio, stiffness)
        ),
    )

    // Uses 0.01 as the visibility threshold of the float spring.
    constructor(dampingRatio: Float, stiffness: Float) : this(
        20,
        SpringFloatSpec(dampingRatio, stiffness, 0.01f),
    )

    // Pairs the density with FlingDefaults.DEFAULT in one decay calculator.
    constructor(density: ScreenDensity) : this(
        18,
        DecayCalculator(FlingDefaults.DEFAULT, density),
    )

    // the arguments are not used
    constructor(params: DrawParams, owner: LayoutOwner, direction: Direction) : this(
        11,
        DrawTarget(0),
    )

    // The cast makes a mismatched kind fail here; otherwise the answer is always false.
    override fun isInfinite(): Boolean {
        value as VectorizedSpring
        return false
    }

    // This and the other spring queries below pass their vectors unchanged to the wrapped
    // VectorizedSpring.
    override fun durationNanos(start: ValueVector, end: ValueVector, startVelocity: ValueVector): Long {
        return (value as VectorizedSpring).durationNanos(start, end, startVelocity)
    }

    override fun onDone() {
    }

    override fun load(callback: LoaderCallback) {
        // loads on a single background thread that is released when idle
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        val deque = LinkedBlockingDeque<Runnable>()
        val unit = TimeUnit.SECONDS
        // Core size 0 and at most 1 thread: tasks wait in the unbounded deque and run one at a
        // time, and an idle thread ends after 15 seconds.
        val executor = ThreadPoolExecutor(0, 1, 15L, unit, deque, threadFactory)
        executor.allowCoreThreadTimeOut(true)
        // The task is given this loader, the callback and the executor itself.
        executor.execute(LoadTask(this, callback, executor, 0))
    }

    override fun valueAtNanos(timeNanos: Long, start: ValueVector, end: ValueVector, startVelocity: ValueVector): ValueVector {
        return (value as VectorizedSpring).valueAtNanos(timeNanos, start, end, startVelocity)
    }

    override suspend fun collect(collector: ValueCollector) {
        // The collector is wrapped with the caller's coroutine context before the stored body
        // runs.
        val checked = CheckedCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (value as suspend (CheckedCollector) -> Unit).invoke(checked)
        } finally {
            // Runs in finally so the checked collector is released even when the body throws or is
            // cancelled.
            checked.release()
        }
    }

    override fun velocityAtNanos(timeNanos: Long, start: ValueVector, end: ValueVector, startVelocity: ValueVector): ValueVector {
        return (value as VectorizedSpring).velocityAtNanos(timeNanos, start, end, startVelocity)
    }

    // The index is ignored: every index gets the same spec.
    override operator fun get(index: Int): FloatSpec {
        return when (kind) {
            20 -> value as SpringFloatSpec
            else -> value as FloatSpec
        }
    }

    // Returns false and changes nothing when selection is disabled, the text is empty or no layout
    // exists yet; otherwise it updates the handle from the current position as a continuing drag.
    override fun onDrag(position: Long, adjustment: ColorTransform): Boolean {
        val selection = value as FieldSelection
        if (!selection.canSelect() || selection.currentValue().annotated.text.length == 0) return false
        val state: FieldState? = selection.textState
        if (state == null || state.layoutResult() == null) return false
        updateSelection(selection.currentValue(), position, false, adjustment)
        return true
    }

    // Uses the same three guards as onDrag, then triggers a haptic, records the drag start, resets
    // previousIndex to -1 and marks the selection active before the first update as a start of
    // drag.
    override fun onStart(position: Long, adjustment: ColorTransform): Boolean {
        val selection = value as FieldSelection
        if (!selection.canSelect() || selection.currentValue().annotated.text.length == 0) return false
        val state: FieldState? = selection.textState
        if (state == null || state.layoutResult() == null) return false
        val haptics: HapticPerformer? = selection.haptics
        haptics?.perform(HapticKind(1, 3))
        selection.dragStart = position
        selection.previousIndex = -1
        selection.setActive(true)
        updateSelection(selection.currentValue(), selection.dragStart, true, adjustment)
        return true
    }

    override fun onResult(code: Int, data: Any?) {
        // Codes with no case here, such as 9, get an empty name.
        val resultName = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 are logged, with data as the cause; every code is still stored on
        // the receiver below.
        if (code == 6 || code == 7 || code == 8) {
            // for these codes the data is the cause
            Log.e("ProfileInstaller", resultName, data as Throwable?)
        }
        (value as ProfileInstallReceiver).resultCode = code
    }

    // An unattached node fails the assertion before the add is attempted.
    fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            Assertions.fail("DepthSortedSet.add called on an unattached node")
        }
        (value as NodeSet).add(node)
    }

    // Only checks that value is a Transform; nothing else happens.
    fun check() {
        value as Transform
    }

    override fun endVelocity(start: ValueVector, end: ValueVector, startVelocity: ValueVector): ValueVector {
        return (value as VectorizedSpring).endVelocity(start, end, startVelocity)
    }

    // Returns a state that is true at once if loading is already in state 1; otherwise it returns
    // a new false state that a listener is attached to.
    fun createResult(): ReadableValue {
        val registry = InitRegistry.get()
        if (registry.currentLoadState() == 1) {
            return FixedValue(true)
        }
        val loaded: MutableValue = States.newState(false)
        val listener = LoadListener(loaded, this)
        (registry.lock as ReadWriteLock).writeLock().lock()
        try {
            // States 1 and 2 mean no later dispatch will come, so the listener is posted to the
            // main handler instead of being added to the callbacks.
            if (registry.loadState == 1 || registry.loadState == 2) {
                // loading already finished: notify right away on the handler
                val handler: Handler = registry.mainHandler
                val loadState = registry.loadState
                val list = Arrays.asList(*arrayOf(listener))
                handler.post(ListenerDispatch(list, loadState, null))
            } else {
                registry.callbacks.add(listener)
            }
        } finally {
            (registry.lock as ReadWriteLock).writeLock().unlock()
        }
        return loaded
    }

    // Does nothing when no view is stored; passes 0 as the flags when hiding the soft keyboard.
    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            val context = view.context
            val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
            val getWindowToken = view.windowToken
            inputMethodManager.hideSoftInputFromWindow(getWindowToken, 0)
        }
    }

    // Example: size 100 by 50 with x 10, width 20, y 5, height 10 gives a remaining size of 70 by
    // 35, which is then stored.
    fun setSize(width: Float, height: Float, x: Float, y: Float) {
        val target = value as DrawTarget
        val transformer = target.transform()
        val remainingWidth = java.lang.Float.intBitsToFloat((target.size() shr 32).toInt()) - (x + width)
        val remainingHeight = java.lang.Float.intBitsToFloat((target.size() and 0xffffffffL).toInt()) - (y + height)
        // width in the high 32 bits, height in the low 32 bits
        val packed = ((java.lang.Float.floatToRawIntBits(remainingWidth).toLong()) shl 32) or
                (java.lang.Float.floatToRawIntBits(remainingHeight).toLong() and 0xffffffffL)
        // Unpacks the packed halves again, so a negative remainder on either axis fails the
        // requirement before the size is set.
        if (!(java.lang.Float.intBitsToFloat((packed shr 32).toInt()) >= 0.0f &&
                    java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt()) >= 0.0f)) {
            Requirements.fail("Width and height must be greater than or equal to zero")
        }
        target.setSize(packed)
        // The translation uses width and height as the offset.
        transformer.translate(width, height)
    }

    // builds the changes for the given events, using and updating the stored previous states by pointer id
    fun copyEntries(loaded: TaggedData, svc: PositionMapper): TaggedData {
        val absent = Sentinels.DELETED
        val previousStates = value as StateRef
        val entries = (loaded.payload as List<*>)
        val changes = StateRef(entries.size)
        val size = entries.size
        var i = 0
        while (i < size) {
            val event = entries[i] as PointerEventData
            val id = event.id
            // Keys are kept sorted, so a negative result means no entry exists for this pointer
            // id.
            val index = BinarySearch.search(previousStates.keys, previousStates.keyCount, id)
            var found: Any? = null
            if (index >= 0) {
                found = previousStates.values[index]
            }
            val previous = if (index < 0) { null } else {
                // A slot marked with the DELETED sentinel counts as no previous state.
                if (found === absent) null else found as PointerSnapshot?
            }
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // The first event of a pointer uses its own uptime and position as the previous ones,
            // with previous down false, so the change shows no movement.
            if (previous == null) {
                previousUptime = event.uptime
                previousPosition = event.position
                previousDown = false
            } else {
                previousUptime = previous.uptime
                previousDown = previous.down
                // Snapshots hold screen positions; svc maps the stored one back into the current
                // local coordinates.
                previousPosition = svc.mapPosition(previous.positionOnScreen)
            }
            val eventId = event.id
            changes.put(
                eventId,
                PointerChange(
                    eventId, event.uptime, event.position, event.down, event.pressure, previousUptime,
                    previousPosition, previousDown, event.type, event.historical, event.scrollDelta,
                    event.originalEventPosition,
                ),
            )
            val down = event.down
            // A pressed pointer stores a fresh snapshot for the next call; a released one has its
            // slot marked DELETED and hasGarbage set, so the arrays are not shifted here.
            if (down) {
                previousStates.put(id, PointerSnapshot(event.uptime, event.positionOnScreen, down))
            } else {
                val removeIndex = BinarySearch.search(previousStates.keys, previousStates.keyCount, id)
                if (removeIndex >= 0) {
                    val values = previousStates.values
                    if (values[removeIndex] !== absent) {
                        values[removeIndex] = absent
                        previousStates.hasGarbage = true
                    }
                }
            }
            i++
        }
        // Wraps the new changes with tag 15, keeping the original input alongside them.
        return TaggedData(15, changes, loaded)
    }

    override fun toString(): String {
        return when (kind) {
            29 -> (value as NodeSet).toString()
            else -> super.toString()
        }
    }

    // Uses the same attachment assertion as addNode and returns the set's answer to whether the
    // node was present.
    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            Assertions.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (value as NodeSet).remove(node)
    }

    // scales around the pivot packed in one Long
    fun moveBy(scaleX: Float, scaleY: Float, pivot: Long) {
        val transformer = (value as DrawTarget).transform()
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = java.lang.Float.intBitsToFloat(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        val pivotY = java.lang.Float.intBitsToFloat(pivotYBits)
        // Example: pivot (10, 20) and scale 2 map the point (15, 20) to (5, 0), then (10, 0), then
        // back to (20, 20), so the pivot itself does not move.
        transformer.translate(pivotX, pivotY)
        transformer.scale(scaleX, scaleY)
        transformer.translate(-java.lang.Float.intBitsToFloat(pivotXBits), -java.lang.Float.intBitsToFloat(pivotYBits))
    }

    fun requestFocusIfNeeded() {
        val view = value as View? ?: return
        var target: View? = null
        // A view that is not a text editor and not in edit mode keeps whatever already has focus
        // in its window; otherwise the view itself takes focus.
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            target = view.rootView.findFocus()
        } else {
            view.requestFocus()
            target = view
        }
        // With nothing focused, the window's content view is the fallback target.
        if (target == null) {
            target = view.rootView.findViewById(android.R.id.content)
        }
        // The runnable is posted only when the target's window has focus.
        if (target != null && target.hasWindowFocus()) {
            target.post(TaggedRunnable(5, target))
        }
    }

    fun setOffset(x: Float, y: Float) {
        (value as DrawTarget).transform().translate(x, y)
    }

    fun updateSelection(fieldValue: FieldValue, position: Long, isStartOfDrag: Boolean, adjustment: ColorTransform) {
        val selection = value as FieldSelection
        // A collapsed computed range means a cursor handle; any other range means a selection
        // handle.
        val handle = when {
            Ranges.isCollapsed(
                FieldSelection.computeSelection(selection, fieldValue, position, isStartOfDrag, false, adjustment, false)
            ) -> HandleState.Cursor
            else -> HandleState.Selection
        }
        selection.setHandleState(handle)
    }

    companion object {
        private fun initialValueFor(kind: Int): Any? {
            return when (kind) {
                6 -> Region()
                8 -> {
                    val listeners = CopyOnWriteArrayList<Any>()
                    HashMap<Any, Any>()
                    listeners
                }
                15 -> {
                    // SDK 28 and above use m0_2(12); older versions use m0_2(13).
                    if (Build.VERSION.SDK_INT >= 28) m0_2(12) else m0_2(13)
                }
                26 -> StateRef(10)
                29 -> NodeSet(NodeOrder.COMPARATOR)
                else -> States.newState(false)
            }
        }

        private fun viewHolderFor(view: View): Any {
            return if (Build.VERSION.SDK_INT >= 30) {
                val controller = KeyboardController(9, view)
                controller.view = view
                controller
            } else {
                a0_2(9, view)
            }
        }

        // one row of segments per interval between consecutive time points; the mode of each row follows its entry in arcModes
        private fun buildMatrix(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>): Array<Array<ArcSegment>?> {
            // One row per gap between time points, so two time points give one row.
            val segmentCount = timePoints.size - 1
            val segments = arrayOfNulls<Array<ArcSegment>>(segmentCount)
            var lastArcMode = 1
            var mode = 1
            for (index in 0 until segmentCount) {
                val type = arcModes[index]
                var candidate = 3
                // Mode rules: 0 gives 3, 1 gives 1, 2 gives 2, 4 gives 4, 5 gives 5, and any other
                // value keeps the previous row's mode; 1 and 2 also record the last arc mode.
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                candidate = 4
                                if (type != 4) {
                                    candidate = 5
                                    if (type == 5) {
                                        mode = candidate
                                    }
                                } else {
                                    mode = candidate
                                }
                            } else {
                                // alternates between the two arc modes
                                lastArcMode = if (lastArcMode != 1) 1 else 2
                                mode = lastArcMode
                            }
                        } else {
                            lastArcMode = 2
                            mode = lastArcMode
                        }
                    } else {
                        lastArcMode = 1
                        mode = lastArcMode
                    }
                } else {
                    mode = candidate
                }
                val points = values[index]
                // Two values form one segment, so a row of 4 values gives 2 segments.
                val count = points.size % 2 + points.size / 2
                val rowMode = mode
                segments[index] = Array(count) { k ->
                    val k2 = k * 2
                    // Segment k runs from pair k of this row at the start time to pair k of the
                    // next row at the end time.
                    ArcSegment(
                        rowMode, timePoints[index], timePoints[index + 1], values[index][k2], values[index][k2 + 1],
                        values[index + 1][k2], values[index + 1][k2 + 1],
                    )
                }
            }
            return segments
        }
    }
}
