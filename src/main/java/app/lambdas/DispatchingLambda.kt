/*
 * A no-argument function object that runs one of many small actions, chosen by the integer kind,
 * on a receiver and an argument captured when it is built. invoke casts both fields to the types
 * that kind expects. It then calls a callback, writes a state, launches a coroutine, or builds and
 * returns a value such as a position, an offset, a trace list or an item provider. Each call reads
 * only the three fields, so one instance repeats the same action every time. If the receiver or
 * argument does not fit the chosen kind, the cast throws ClassCastException.
 */
package app.lambdas

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import app.coroutines.RideActionLambda
import app.actions.VehicleTypeAction
import app.compat.ActivityOptionsHelper
import app.documents.DocumentTypeItem
import app.documents.VehicleTypeCallbacks
import app.drawing.DrawContext
import app.events.Event
import app.events.EventSource
import app.field.DragHandle
import app.flow.ValueSink
import app.geometry.Position
import app.home.nav.HomeNavLambda
import app.input.EditorValue
import app.items.SpanEntry
import app.layout.LayoutAnchor
import app.lazy.LazyStateHolder
import app.lazy.NearestRangeState
import app.lazy.RangeKeyIndexMap
import app.lazygrid.GridContent
import app.lazygrid.GridItemProvider
import app.lazygrid.GridState
import app.lazylist.ListContent
import app.lazylist.ListItemProvider
import app.lazylist.ListState
import app.loading.LoadingState
import app.rides.RideAction
import app.runtime.CompositionImpl
import app.runtime.MutableState
import app.runtime.State
import app.runtime.ValueHolder
import app.runtime.slotAnchor
import app.saveable.StateHolder
import app.saveable.StateRegistry
import app.selection.SelectionHandler
import app.shapes.ShapeNode
import app.support.SupportItem
import app.trace.GroupLocation
import app.trace.TraceSource
import app.trace.buildGroupTrace
import app.ui.spans.ObjectMap
import app.units.PackedOffset
import app.units.PackedSize
import app.util.roundToPacked
import com.example.myapplication.customView.TipOptionsBottomSheetFragment
import com.example.myapplication.zNetwork.models.authResponseModel.Banners
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import com.example.myapplication.zNetwork.models.authResponseModel.LocaleSet
import com.example.myapplication.zNetwork.models.authResponseModel.PushPref
import com.example.myapplication.zNetwork.models.authResponseModel.Ticket
import com.example.myapplication.zNetwork.models.authResponseModel.VehicleTypes
import composeui.ComposeLifecycleOwner
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * kind selects the branch in invoke. Any value not listed, including negatives and values above
 * 27, falls to the shape-outline branch.
 */
class DispatchingLambda(
    val kind: Int,
    val receiver: Any,
    val argument: Any,
) : () -> Any {

    /**
     * Fixes kind 13, so each invoke launches the suspend function in scope without dispatching
     * first.
     */
    constructor(scope: CoroutineScope, function: suspend () -> Unit) :
        this(13, scope, function)

    /**
     * Branches that only act return Unit; the others return the value they build, so callers must
     * know which kind they hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (kind) {

            27 -> {
                (receiver as ValueSink).accept(argument)
                Unit
            }

            26 -> {
                // Kind 26 looks for the argument in the composition's slot table. It returns that
                // group's trace followed by the parent trace, or an empty list when the
                // composition is disabled or the argument is not found.
                val composition = (receiver as TraceSource).composition
                var location: GroupLocation? = null
                if (!composition.enabled) {
                    emptyList<Any>()
                } else {
                    val table = composition.slotTable
                    val reader = table.openReader()
                    try {
                        // find the first group whose node or slots hold the argument
                        var group = 0
                        // Groups are scanned in index order and the first match wins. A node match
                        // records a null data index; a slot match records the slot's index within
                        // its group.
                        search@ while (group < table.groupsSize) {
                            if (reader.isNode(group)) {
                                val node = reader.node(group)
                                if (node === argument || (node as? ValueHolder)?.wrapped === argument) {
                                    location = GroupLocation(group, null)
                                    break
                                }
                            }
                            val groups = reader.groups
                            val start = slotAnchor(groups, group)
                            val next = group + 1
                            // The slot count is the next group's slot start, read from the groups
                            // array at next * 5 + 4, minus this group's start. The last group uses
                            // the reader's total slot size instead. For example, start 10 and next
                            // start 14 give slots 0 to 3.
                            val end = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - start
                            for (i in 0 until end) {
                                val n = reader.groupGet(group, i)
                                if (n === argument || (n as? ValueHolder)?.wrapped === argument) {
                                    location = GroupLocation(group, i)
                                    break@search
                                }
                            }
                            group++
                        }
                    } finally {
                        // Closing in finally releases the reader even when a lookup or cast throws
                        // partway through the scan.
                        reader.close()
                    }
                    val found = location
                    if (found != null) {
                        // enabled is checked again before a second reader is opened for the trace.
                        val trace: Collection<Any?> = if (!composition.enabled) {
                            emptyList()
                        } else {
                            val traceReader = table.openReader()
                            try {
                                buildGroupTrace(traceReader, found.group, found.dataIndex)
                            } finally {
                                traceReader.close()
                            }
                        }
                        // The found group's own trace comes first and the parent composition's
                        // trace is appended after it.
                        trace + composition.parentTrace()
                    } else emptyList<Any>()
                }
            }

            25 -> {
                (receiver as RideActionLambda).invoke(argument as RideAction)
                Unit
            }
            // Kinds 24, 22, 19, 17, 16 and 12 pass the argument straight to the receiver callback
            // and return whatever it returns.
            24 -> (receiver as (Banners) -> Unit).invoke(argument as Banners)
            23 -> {
                (receiver as VehicleTypeCallbacks).invoke(argument as Ticket)
                Unit
            }
            22 -> (receiver as (SupportItem) -> Unit).invoke(argument as SupportItem)
            21 -> {
                val lifecycleOwner = argument as ComposeLifecycleOwner
                // Kind 21 launches the navigation block in the receiver scope with default start,
                // bound to the given lifecycle owner.
                val loadLambda = HomeNavLambda(lifecycleOwner, null)
                (receiver as CoroutineScope).launch(block = loadLambda)
                Unit
            }
            20 -> {
                // Kind 20 visits every occupied key of the map and records a write of each key on
                // the composition.
                val o = receiver as ObjectMap<*, *>
                val keys = o.keys
                val ctrl = o.metadata
                // Each metadata long covers eight slots, one byte each. With fewer than two longs,
                // lastIndex is negative and no key is visited.
                val lastIndex = ctrl.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var meta = ctrl[i]
                        // each metadata byte below 0x80 marks an occupied slot
                        if ((meta.inv() shl 7) and meta and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // valid is 8 for every long before lastIndex, since (i -
                            // lastIndex).inv() is then non-negative and its top bit is 0. At i ==
                            // lastIndex, 0.inv() is -1, so valid becomes 7 and only seven slots
                            // are checked.
                            val valid = 8 - (i - lastIndex).inv().ushr(31)
                            for (k in 0 until valid) {
                                if ((meta and 0xFFL) < 128L) {
                                    // The key index is the long index times eight plus the byte
                                    // position, so i = 2 and k = 3 read keys[19].
                                    val key = keys[(i shl 3) + k]
                                    (argument as CompositionImpl).recordWrite(key)
                                }
                                // Shifting brings the next slot's byte into the low eight bits for
                                // the next check.
                                meta = meta shr 8
                            }
                            // Only the final long gives valid 7, so this ends the walk after it.
                            if (valid != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                Unit
            }
            19 -> (receiver as (VehicleTypes) -> Unit).invoke(argument as VehicleTypes)
            18 -> {
                val pref = receiver as PushPref
                // The callback runs only when isEditable is exactly 1; every other value does
                // nothing.
                if (pref.isEditable == 1) {
                    (argument as (PushPref) -> Unit).invoke(pref)
                }
                Unit
            }
            17 -> (receiver as (DocumentTypeItem) -> Unit).invoke(argument as DocumentTypeItem)
            16 -> (receiver as (DocumentData) -> Unit)
                .invoke(argument as DocumentData)
            // Kind 15 passes the locale's string form rather than the LocaleSet itself.
            15 -> (receiver as (String) -> Unit).invoke(
                (argument as LocaleSet).locale.toString()
            )
            14 -> {
                // Kind 14 returns the point at the vertical center of the line holding the dragged
                // handle, with x clamped to that line's horizontal span. It stays unspecified when
                // there is no drag, the text is empty, no handle is dragged, or the layout or text
                // is missing.
                val sizeBits = (argument as MutableState<PackedSize>).value.packedValue
                val h = receiver as SelectionHandler
                val dragPosition = h.dragPosition()
                // unspecified position: both coordinates NaN
                var position = 9205357640488583168L
                if (dragPosition != null) {
                    val visibleText = h.transformedText()
                    if (visibleText != null && visibleText.text.length != 0) {
                        val mode = h.draggingHandle.value
                        if (mode != null) {
                            val pos = when (mode) {
                                DragHandle.Cursor, DragHandle.SelectionStart ->
                                    (h.currentValue().selection.packedValue shr 32).toInt()
                                DragHandle.SelectionEnd ->
                                    (h.currentValue().selection.packedValue and 0xFFFFFFFFL).toInt()
                            }
                            val fieldLayout = h.fieldState?.layoutResult()
                            if (fieldLayout != null) {
                                val fieldText = h.fieldState?.delegate?.text
                                if (fieldText != null) {
                                    // The offset is mapped into transformed text and clamped to 0
                                    // through the text length, so lineForOffset always receives an
                                    // in-range offset.
                                    val target = h.offsetMapping.originalToTransformed(pos).coerceIn(0, fieldText.text.length)
                                    val x = Float.fromBits((fieldLayout.toTextPosition(dragPosition.packedValue) shr 32).toInt())
                                    val textLayout = fieldLayout.textLayout
                                    val paragraphs = textLayout.paragraphs
                                    val line = paragraphs.lineForOffset(target)
                                    val lineStart = textLayout.lineLeft(line)
                                    val lineEnd = textLayout.lineRight(line)
                                    // minOf and maxOf order the bounds because lineLeft can exceed
                                    // lineRight, and coerceIn throws when its minimum is above its
                                    // maximum.
                                    val clamped = x.coerceIn(minOf(lineStart, lineEnd), maxOf(lineStart, lineEnd))
                                    // stay unspecified when the drag is too far from the line horizontally
                                    if (sizeBits == 0L || !(abs(x - clamped) > (sizeBits shr 32).toInt() / 2)) {
                                        val top = paragraphs.lineTop(line)
                                        val center = (paragraphs.lineBottom(line) - top) / 2 + top
                                        // The clamped x bits go in the upper 32 bits and the
                                        // center y bits in the lower 32 bits.
                                        position = (clamped.toRawBits().toLong() shl 32) or
                                            (center.toRawBits().toLong() and 0xFFFFFFFFL)
                                    }
                                }
                            }
                        }
                    }
                }
                Position(position)
            }
            13 -> {
                val block = argument as suspend () -> Unit
                (receiver as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { block() }
                Unit
            }
            12 -> (receiver as (String) -> Unit).invoke(argument as String)
            11 -> {
                val tc = argument as TextClassification
                // The request code is the text's hash, or 0 without text. With
                // FLAG_UPDATE_CURRENT, classifications of equal text share one PendingIntent whose
                // intent is updated.
                val id = tc.text?.hashCode() ?: 0
                fun send(ctx: Context, pi: PendingIntent) {
                    // From API 34, options from the helper are sent and a CanceledException is
                    // only logged. Below 34, a plain send lets that exception reach the caller.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            val bundle = ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle()
                            pi.send(bundle)
                        } catch (ce: PendingIntent.CanceledException) {
                            Log.e(
                                "TextClassification",
                                "error sending pendingIntent: $pi error: $ce"
                            )
                        }
                    } else {
                        pi.send()
                    }
                }
                val ctx = receiver as Context
                val pi = PendingIntent.getActivity(
                    ctx, id, tc.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                send(ctx, pi)
            }
            10 -> {
                val v = argument as () -> LayoutAnchor
                val anchor = v.invoke()
                // Kind 10 resolves the anchor on each invoke, asks the loading state for its
                // offset and rounds it into a packed offset.
                PackedOffset(roundToPacked((receiver as LoadingState).offsetOf(anchor)))
            }
            9 -> {
                val h = receiver as EventSource
                // Kind 9 forwards the event to the source's current handler.
                h.onEvent.invoke(argument as Event)
                Unit
            }
            8 -> {
                val m = receiver as Ref.ObjectRef<Any?>
                val f = argument as () -> Any?
                m.element = f.invoke()
                Unit
            }
            7 -> {
                val h = receiver as EditorValue
                val m = argument as MutableState<EditorValue>
                // The state is written when the selection differs, or when the selection matches
                // but the composition differs. When both match, no write happens, even if other
                // fields differ.
                if (h.selection == m.value.selection) {
                    if (h.composition != m.value.composition) {
                        m.value = h
                    }
                } else {
                    m.value = h
                }
                Unit
            }
            6 -> {
                (receiver as VehicleTypeAction).invoke(argument as VehicleTypes)
                Unit
            }
            5 -> {
                // Kind 5 builds a grid item provider from the current content and the state's
                // nearest range. Kind 3 below does the same for lists.
                val content = (receiver as State<GridContent>).value
                val gridState = argument as GridState
                val range = (gridState.scrollPosition.nearestRange as NearestRangeState).value
                GridItemProvider(gridState, content, RangeKeyIndexMap(range, content))
            }
            // Kind 4 creates a holder with an empty map of restored values, backed by the given
            // registry and state holder.
            4 -> LazyStateHolder(
                receiver as StateRegistry,
                emptyMap(),
                argument as StateHolder
            )
            3 -> {
                val content = (receiver as State<ListContent>).value
                val listState = argument as ListState
                val range = listState.scrollPosition.nearestRange.value
                ListItemProvider(
                    listState,
                    content,
                    RangeKeyIndexMap(range, content)
                )
            }
            2 -> {
                // Kind 2 reads the referenced state's value, then calls onTipSelected on the
                // fragment.
                val h = receiver as Ref.ObjectRef<MutableState<Double>>
                val m = h.element
                argument as TipOptionsBottomSheetFragment
                m.value
                argument.onTipSelected()
                Unit
            }
            1 -> {
                // Kind 1 accepts any Number in the state and converts it to Float, so a Double
                // 0.75 arrives as 0.75f; the callback's result is returned.
                val p = (argument as MutableState<*>).value as Number
                (receiver as (Float) -> Unit).invoke(p.toFloat())
            }
            0 -> {
                (receiver as SpanMetrics).update(argument as SpanEntry, false)
                Unit
            }
            else -> {
                // The fallback recomputes the node's outline from its shape using the canvas size,
                // layout direction and draw context, replacing the stored outline on each invoke.
                val node = receiver as ShapeNode
                val shape = node.shape
                val scope = argument as DrawContext
                node.outline = shape.createOutline(scope.canvas.size(), scope.layoutDirection, scope)
                Unit
            }
        }
    }
}
