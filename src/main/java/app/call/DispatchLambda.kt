/*
 * DispatchLambda is one Function1 whose kind, fixed at construction, selects one of 29 numbered
 * branches or a fallback. Each branch casts the captured target, and usually the argument, to the
 * types it expects, so a mismatch fails with ClassCastException. Most branches carry out a side
 * effect such as drawing, cancelling, releasing, removing or setting semantics, and return Unit.
 * Others return a value: a MeasurementApi, a found overlay, a map lookup, a description, an
 * OwnerLambda, an IntOffsetBox, true after adding to a list, a concatenated list, or text.
 */
package app.call

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.content.res.Resources
import android.os.CancellationSignal
import android.view.View
import animation.AnimatedFloat
import callbacks.ChangeEvent
import callbacks.ChangeNode
import canvas.CanvasDrawContext
import channels.SignalChannel
import collection.ElementCollection
import collection.IntMap
import com.google.android.gms.tasks.CancellationTokenSource
import coroutines.CancellableContinuation
import dragging.DragScope
import drawer.DrawerDefaults
import drawer.DrawerHost
import drawer.DrawerValue
import drawing.DrawContext
import drawnodes.DrawNode
import geometry.PointOffset
import graphics.LayerScope
import kotlin.math.roundToInt
import labels.LabeledItem
import layout.LayoutNode
import layout.OwnedLayer
import markers.Marker
import measurement.MeasurementApi
import modifiers.ModifierElement
import offsets.IntOffsets
import overlays.MarkerOverlay
import overlays.Overlay
import overlays.OverlayManager
import platform.ComposeOwner
import platform.LayerCache
import platform.SemanticsText
import platform.SnapshotNotifier
import platform.ViewLayer
import pointer.PointerEventBatch
import render.RenderLayer
import semantics.RoleHolder
import semantics.SemanticsNode
import semantics.SemanticsProps
import semantics.SemanticsReceiver
import state.StateObject
import app.holder.ValueHolder
import storage.StorageConnection
import store.ClosedEvent
import store.DataStoreHandle
import sync.Latch
import tasks.TaskState
import transform.CanvasTransform
import units.Density
import units.IntOffsetBox
import vectors.ItemVector
import viewcompat.ViewTraversal
import widgets.FloatProvider
import widgets.OwnerLambda

/**
 * target is whatever the selected branch casts it to; kind picks the branch.
 */
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Kind 0 clips to the layer's path only when clip and usePathForClip are both true and
            // a path exists; any other case draws the content unclipped.
            0 -> {
                val canvasdrawscope = o as DrawContext
                val layer = target as DrawLayer
                val path = layer.clipPath
                if (!layer.clip || !layer.usePathForClip || path == null) {
                    layer.drawContent(canvasdrawscope)
                } else {
                    val drawcontext = canvasdrawscope.drawContext()
                    val previousSize = drawcontext.size()
                    // Save and restore keep the path clip from leaking into later drawing, and the
                    // size is restored in finally even if drawContent throws.
                    drawcontext.canvas().save()
                    try {
                        val innerContext = (drawcontext.transform as CanvasTransform).drawContext as CanvasDrawContext
                        innerContext.canvas().clipPath(path)
                        layer.drawContent(canvasdrawscope)
                    } finally {
                        drawcontext.canvas().restore()
                        drawcontext.setSize(previousSize)
                    }
                }
                return Unit
            }
            // Kind 1 hands the draw scope to the node.
            1 -> {
                val contentdrawscope = o as DrawContext
                val x = target as DrawNode
                x.draw(contentdrawscope)
                return Unit
            }
            // Kind 2: the node handles the event first, then its optional listener receives the
            // same event.
            2 -> {
                val event = o as ChangeEvent
                val node = target as ChangeNode
                node.onEvent(event)
                val listener = node.listener
                if (listener != null) {
                    (listener as Function1<Any?, Any?>).invoke(event)
                }
                return Unit
            }
            // Kind 3 ignores its argument and builds the API from the captured context.
            3 -> {
                val context = o as Context
                val applicationContext = target as Context
                val measurementManager: MeasurementManager = MeasurementManager.get(applicationContext)
                return MeasurementApi(measurementManager)
            }
            // Kind 4 cancels any pending continuation with the given cause, which may be null, and
            // then drops the reference.
            4 -> {
                val throwable = o as Throwable?
                val pointereventbatch = target as PointerEventBatch
                pointereventbatch.pendingContinuation?.cancel(throwable)
                pointereventbatch.pendingContinuation = null
                return Unit
            }
            // Kind 5 appends the element and returns true.
            5 -> {
                val it = o as ModifierElement
                val eObject = target as ItemVector
                eObject.add(it)
                return true
            }
            // Kind 6 returns the first MarkerOverlay, in list order, whose marker equals the
            // argument. It returns null when nothing matches or the list is empty; null entries
            // fail the is check.
            6 -> {
                val dest = o as Marker
                val list = (target as OverlayManager).overlays
                val size = list.size
                var i = 0
                var found: Any? = null
                while (i < size) {
                    val it = list[i] as Overlay?
                    i++
                    if (it is MarkerOverlay && it.marker == dest) {
                        found = it
                        break
                    }
                }
                return found as MarkerOverlay?
            }
            // Kind 7 looks up the node's id in the captured map.
            7 -> {
                val node = o as SemanticsNode
                val contentType = node.id
                return (target as IntMap).get(contentType)
            }
            // Kind 8 builds text for the node from the captured Resources.
            8 -> {
                val frenchCal = o as SemanticsNode
                val res = target as Resources
                return SemanticsText.describe(frenchCal, res)
            }
            // Kind 9 ignores the state object and returns a new OwnerLambda of kind 6 on the
            // owner.
            9 -> {
                val stateObject = o as StateObject
                val owner = target as ComposeOwner
                return OwnerLambda(owner, 6)
            }
            // Kind 10 sends only when this call flips the shared pending flag from false to true.
            // Later calls send nothing while the flag stays true, so a burst of notifications
            // yields one signal.
            10 -> {
                if (SnapshotNotifier.pending.compareAndSet(false, true)) {
                    val channel = target as SignalChannel
                    channel.trySend(Unit)
                }
                return Unit
            }
            // Kind 11 passes the canvas and the current layer, possibly null, to the view's draw
            // block when one is set.
            11 -> {
                val innerdrawscope = o as DrawContext
                val canvas = innerdrawscope.drawContext().canvas()
                val function2 = (target as ViewLayer).drawBlock
                if (function2 != null) {
                    function2.invoke(canvas, innerdrawscope.drawContext().layer as DrawLayer?)
                }
                return Unit
            }
            // Kind 12 first releases any pending draw on the layer. It then removes the layer's
            // first equal entry from the cache. If the list is empty afterwards, onEmpty runs,
            // even when the layer was not found. For example, with [A, B] and B, index 1 is
            // removed, size becomes 1, and onEmpty is not called.
            12 -> {
                val layer = o as RenderLayer
                val drawandroid = layer.pendingDraw
                if (drawandroid != null) {
                    layer.release(drawandroid)
                    layer.pendingDraw = null
                }
                val cache = target as LayerCache
                val layers = cache.layers
                val items = layers.content
                val n = layers.size
                var index = 0
                while (true) {
                    if (index >= n) {
                        index = -1
                        break
                    }
                    if ((items[index] as OwnedLayer?) == layer) {
                        break
                    }
                    index++
                }
                val vector = cache.layers
                if (index >= 0) {
                    vector.removeAt(index)
                }
                if (vector.size == 0) {
                    cache.onEmpty.invoke()
                }
                return Unit
            }
            // Kind 13 sets the item's label as content description, plus a fixed role.
            13 -> {
                val semantics = o as SemanticsReceiver
                val item = target as LabeledItem
                SemanticsProps.setContentDescription(semantics, item.label)
                SemanticsProps.setRole(semantics, 5)
                return Unit
            }
            // Kind 14 resumes the continuation successfully whether or not a throwable was passed.
            14 -> {
                val e = o as Throwable?
                val continuation = target as CancellableContinuation<Unit>
                continuation.resumeWith(Result.success(Unit))
                return Unit
            }
            // Kind 15 stores the throwable as the task's error, null included.
            15 -> {
                val it = o as Throwable?
                target as TaskState
                target.error = it
                return Unit
            }
            // Kind 16 cancels the signal only when a throwable is present.
            16 -> {
                val it = o as Throwable?
                if (it != null) {
                    val cancellationsignal = target as CancellationSignal
                    cancellationsignal.cancel()
                }
                return Unit
            }
            // Kind 17 copies the holder's role onto the semantics.
            17 -> {
                val semantics = o as SemanticsReceiver
                SemanticsProps.setRole(semantics, (target as RoleHolder).role)
                return Unit
            }
            // Kind 18 appends the provider's current value and returns true.
            18 -> {
                val it = o as MutableList<Float?>
                it.add((target as FloatProvider).invoke() as Float?)
                return true
            }
            // Kind 19 releases the latch whatever the throwable.
            19 -> {
                val it = o as Throwable?
                (target as Latch).release()
                return Unit
            }
            // Kind 20 returns a new list: the captured collection followed by the entry view's
            // descendants. For example, [a] with descendants b and c gives [a, b, c].
            20 -> {
                val entry = o as Map.Entry<*, *>
                val iterable: Iterable<*> = target as Collection<*>
                val view = entry.value as View
                return iterable + ViewTraversal.descendants(view)
            }
            // Kind 21 cancels the token source whatever the throwable.
            21 -> {
                val it = o as Throwable?
                target as CancellationTokenSource
                target.cancel()
                return Unit
            }
            // Kind 22 uses the pair's first element, which must be a String, as the content
            // description.
            22 -> {
                val semantics = o as SemanticsReceiver
                val stringRepresentation = (target as Pair<*, *>).first as String
                SemanticsProps.setContentDescription(semantics, stringRepresentation)
                return Unit
            }
            // Kind 23 yields the drawer's x offset: the rounded offset when it is a number,
            // otherwise 0 when Open, or minus the drawer width in pixels for any other value. For
            // example, with a NaN offset, a non-open drawer and a width of 300 px, the result is
            // (-300, 0).
            23 -> {
                val constraints = o as Density
                val state = (target as DrawerHost).state
                val offset = state.offsetState.floatValue()
                val intConstraints = IntOffsets.pack(
                    if (!offset.isNaN()) offset.roundToInt()
                    else if (state.currentValue.value as DrawerValue? == DrawerValue.Open) 0
                    else -constraints.roundToPx(DrawerDefaults.width),
                    0
                )
                return IntOffsetBox(intConstraints)
            }
            24 -> {
                val scope = o as DragScope
                (target as ValueHolder).readValue()
                throw NullPointerException()
            }
            // Kind 25 ignores the offset and only runs the captured function.
            25 -> {
                val onPreDrawListener = o as PointOffset
                val transitionState = onPreDrawListener.packedValue
                val function0 = target as Function0<*>
                function0.invoke()
                return Unit
            }
            // Kind 26 applies the animated float's current value to the layer scope.
            26 -> {
                val it = o as LayerScope
                it.applyValue(((target as AnimatedFloat).valueState.value as Number).toFloat())
                return Unit
            }
            // Kind 27 offers a ClosedEvent only when a cause is given. It then closes the storage
            // connection only if isInitialized reports it has been set up.
            27 -> {
                val arrayState = o as Throwable?
                val sixWire = target as DataStoreHandle
                if (arrayState != null) {
                    sixWire.events.offer(ClosedEvent(arrayState))
                }
                if (sixWire.connection.isInitialized()) {
                    (sixWire.connection.value as StorageConnection).close()
                }
                return Unit
            }
            // Kind 28 sets the node's density.
            28 -> {
                val it = o as Density
                (target as LayoutNode).setDensity(it)
                return Unit
            }
            else -> {
                // Kind 28 is the highest numbered kind, so any other kind lands here. It returns
                // "(this)" when the argument is the target itself, which keeps a self-containing
                // collection from recursing; otherwise it returns toString, which renders null as
                // "null".
                return if (o === target as ElementCollection?) "(this)" else o.toString()
            }
        }
    }
}
