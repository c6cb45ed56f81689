/*
 * CallExchange keeps four untyped fields and a failed flag, and each method casts the fields to
 * the type it needs. So one instance acts as an HTTP exchange, an interaction alpha animator or a
 * pointer dispatcher, depending on how its fields were filled. The secondary constructor sets up
 * the animator role: call becomes a provider of alpha levels, eventListener an Animatable starting
 * at 0, and exchangeFinder the list of active interactions, which onEvent updates and drawScaled
 * reads. The exchange methods pass every IOException through trackFailure, which updates the
 * connection's failure counters under its lock. processPointerEvent uses failed as a reentrancy
 * guard and returns a bit mask of outcomes.
 */
package app.call

import animation.Animatable
import animation.Animatables
import animation.Easings
import animation.TweenSpec
import app.flow.collect.DragCancelled
import app.flow.collect.DragStarted
import app.flow.collect.DragStopped
import app.flow.collect.FocusGained
import app.flow.collect.FocusLost
import app.flow.collect.HoverEnter
import app.flow.collect.HoverExit
import app.flow.collect.Interaction
import buffer.Buffers
import canvas.CanvasDrawContext
import canvas.RawPointerEvent
import codec.ExchangeFinder
import collection.PointerChangeArray
import connection.PooledConnection
import connection.RealCall
import connection.RealConnection
import connection.RealExchange
import connection.RouteFinder
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import dispatch.PointerChangeProducer
import drawing.DrawContext
import errors.StreamErrorCode
import geometry.PointOffset
import geometry.Sizes
import graphics.Colors
import http.RawResponse
import http.ResponseBodyHolder
import http.ResponseBuilder
import java.io.IOException
import layout.HitTestResult
import layout.LayoutNode
import layout.PaintTarget
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException
import platform.PositionCalculator
import pointer.HitPathTracker
import pointer.PointerChanges
import pointer.PointerInputChange
import ripple.AlphaAnimateLambda
import ripple.AlphaLevels
import ripple.AlphaResetLambda
import ripple.RippleSpecs
import transform.CanvasTransform

class CallExchange() {

    /**
     * Holds a RealCall for the exchange methods, a provider of AlphaLevels for onEvent, or the
     * LayoutNode that processPointerEvent hit-tests; a method that finds the other kind here fails
     * at its cast.
     */
    @JvmField
    var call: Any? = null
    /**
     * Set by trackFailure and never cleared there; drawScaled reads it as "clip to bounds";
     * processPointerEvent sets it for the length of a dispatch and resets it in finally.
     */
    @JvmField
    var failed: Boolean = false
    /**
     * An ExchangeFinder for the exchange methods, the ArrayList of active interactions made by the
     * secondary constructor, or a PointerChangeProducer for processPointerEvent.
     */
    @JvmField
    var exchangeFinder: Any? = null
    /**
     * The Animatable alpha read by drawScaled, the RouteFinder told of failures, or the
     * HitPathTracker used during pointer dispatch.
     */
    @JvmField
    var eventListener: Any? = null
    /**
     * The interaction onEvent last animated toward, compared so an unchanged top interaction
     * launches nothing; processPointerEvent reuses it as a HitTestResult buffer.
     */
    @JvmField
    var lastEvent: Any? = null

    /**
     * The flag is stored as failed, so in this role it decides whether drawScaled clips. The alpha
     * starts at 0, so nothing is drawn until an interaction raises it.
     */
    constructor(function: Function0<*>, failed: Boolean) : this() {
        this.failed = failed
        call = function
        eventListener = Animatables.create(0f)
        exchangeFinder = ArrayList<Any?>()
    }

    /**
     * The failure is recorded before messageDone runs, so the connection counters are already
     * updated when the call handles the result. Note that requestDone is passed before
     * responseDone. Whatever messageDone returns is handed back unchanged.
     */
    fun finishExchange(responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            trackFailure(e)
        }
        val c = call as RealCall
        return c.messageDone(this, requestDone, responseDone, e)
    }

    fun drawScaled(p: PaintTarget, opacity: Float, l: Long) {
        // Current animated alpha; a value of 0 or less skips drawing entirely.
        val re = ((eventListener as Animatable).value() as Number).toFloat()
        if (re > 0f) {
            // Combines that alpha with the colour passed in as l.
            val innerP = Colors.withAlpha(re, l)
            if (failed) {
                val scope = p.canvasScope
                val width = Sizes.width(scope.size())
                val height = Sizes.height(scope.size())
                val context = scope.drawContext
                val previousSize = context.size()
                // Save and restore bracket the clip, and the size is put back in finally, so
                // neither leaks into later drawing even if the circle draw throws.
                context.canvas().save()
                // Clips to the box from 0,0 to the scope's width and height, so a circle reaching
                // past the bounds is cut at the edges.
                try {
                    ((context.transform as CanvasTransform).drawContext as CanvasDrawContext).canvas()
                        .clipRect(0f, 0f, width, height, 1)
                    DrawContext.drawCircle(p, innerP, opacity, 0L, 124)
                } finally {
                    context.canvas().restore()
                    context.setSize(previousSize)
                }
                return
            }
            // When failed is false, the same circle is drawn with no clip.
            DrawContext.drawCircle(p, innerP, opacity, 0L, 124)
        }
    }

    /**
     * exchangeFinder works as a stack of active interactions. Start events are pushed, and each
     * end event removes the start it refers to. For example, HoverEnter, then FocusGained, then
     * HoverExit leaves FocusGained on top. Any other event returns early and launches nothing.
     */
    fun onEvent(event: Interaction?, scope: CoroutineScope) {
        // True only for HoverEnter; later it selects the hovered alpha.
        val wasSuccessScheduled = event is HoverEnter
        val activeEvents = exchangeFinder as ArrayList<Any?>

        if (wasSuccessScheduled) {
            activeEvents.add(event)
        } else if (event is HoverExit) {
            activeEvents.remove(event.enter)
        } else if (event is FocusGained) {
            activeEvents.add(event)
        } else if (event is FocusLost) {
            activeEvents.remove(event.focus)
        } else if (event is DragStarted) {
            activeEvents.add(event)
        } else if (event is DragStopped) {
            activeEvents.remove(event.start)
        } else if (event is DragCancelled) {
            activeEvents.remove(event.start)
        } else {
            return
        }

        // The newest remaining interaction decides the state; a change from lastEvent is the only
        // trigger for an animation.
        val currentEvent = activeEvents.lastOrNull() as Interaction?
        if (lastEvent != currentEvent) {
            if (currentEvent != null) {
                val c = call as Function0<AlphaLevels>
                val vh = c()
                // The target alpha follows the incoming event, not currentEvent. So an end event
                // that uncovers an older interaction gets 0f: HoverExit leaving FocusGained on top
                // animates to 0.
                val de = when {
                    wasSuccessScheduled -> vh.hoveredAlpha
                    event is FocusGained -> vh.focusedAlpha
                    event is DragStarted -> vh.draggedAlpha
                    else -> 0f
                }
                val easing = RippleSpecs.defaultSpec
                // The enter spec follows the interaction now on top: hover uses the default spec,
                // while focus and drag use a linear tween.
                val searchEasing = when {
                    currentEvent is HoverEnter -> easing
                    currentEvent is FocusGained -> TweenSpec(45, Easings.linear, 2)
                    currentEvent is DragStarted -> TweenSpec(45, Easings.linear, 2)
                    else -> easing
                }
                CoroutineLauncher.launch(scope, null, null, AlphaAnimateLambda(this, de, searchEasing, null), 3)
            } else {
                // With nothing active, the fade-out spec comes from the interaction that just
                // ended; only drag gets its own linear tween.
                val newEvent = lastEvent as Interaction?
                val fadeOutEasing = when {
                    newEvent is HoverEnter -> RippleSpecs.defaultSpec
                    newEvent is FocusGained -> RippleSpecs.defaultSpec
                    newEvent is DragStarted -> TweenSpec(150, Easings.linear, 2)
                    else -> RippleSpecs.defaultSpec
                }
                CoroutineLauncher.launch(scope, null, null, AlphaResetLambda(this, fadeOutEasing, null), 3)
            }
            // Only updated when the top interaction changed, and both launch branches run before
            // it.
            lastEvent = currentEvent
        }
    }

    /**
     * Works once per call: check throws IllegalStateException if timeoutEarlyExit is already set.
     * It then exits the call timeout, disables the socket read timeout (0 means none for
     * java.net.Socket), and marks the connection so it takes no new exchanges before wrapping its
     * streams.
     */
    fun getConnection(): RealConnection {
        val c = call as RealCall
        check(!c.timeoutEarlyExit)
        c.timeoutEarlyExit = true
        c.timeout.exit()
        val connection = (exchangeFinder as ExchangeFinder).connection()
        // A null socket, source or sink throws NullPointerException here, after the timeout has
        // already been exited and the flag set.
        val socket = connection.socket!!
        val source = connection.source!!
        val sink = connection.sink!!
        socket.setSoTimeout(0)
        connection.markNoNewExchanges()
        return RealConnection(source, sink, this)
    }

    /**
     * The finder supplies the length and the raw source, which is wrapped in a RealExchange
     * carrying that length and then buffered. Any IOException is recorded via trackFailure and
     * rethrown unchanged.
     */
    fun openResponseBody(response: RawResponse): ResponseBodyHolder {
        val s = exchangeFinder as ExchangeFinder
        try {
            val mediaType = RawResponse.header(response, "Content-Type")
            val contentLength = s.reportedContentLength(response)
            val rawSource = s.openResponseBodySource(response)
            val source = Buffers.buffer(RealExchange(this, rawSource, contentLength))
            return ResponseBodyHolder(mediaType, contentLength, source)
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    /**
     * Returns 0 at once when a dispatch is already running on this instance, because failed stays
     * true until the finally block.
     */
    fun processPointerEvent(event: RawPointerEvent, positionCalculator: PositionCalculator, isInBounds: Boolean): Int {
        val hitResult = lastEvent as HitTestResult
        if (failed) {
            return 0
        }
        try {
            failed = true
            val produced = (exchangeFinder as PointerChangeProducer).produce(event, positionCalculator)
            val changes = produced.changes as PointerChangeArray
            // The batch counts as hover only if no change is or was pressed; a single pressed
            // pointer makes all of it non-hover.
            var isHover = true
            for (i in 0 until changes.size()) {
                val change = changes.valueAt(i) as PointerInputChange
                if (change.pressed || change.previousPressed) {
                    isHover = false
                    break
                }
            }
            val tracker = eventListener as HitPathTracker
            for (i in 0 until changes.size()) {
                val change = changes.valueAt(i) as PointerInputChange
                // In a hover batch every pointer is hit-tested; otherwise only pointers that just
                // went down are, and the rest get no new hit path here.
                if (isHover || PointerChanges.changedToDownIgnoreConsumed(change)) {
                    (call as LayoutNode).hitTest(change.position, hitResult, change.type, true)
                    if (!hitResult.hits.isEmpty()) {
                        tracker.addHitPath(change.id, hitResult, PointerChanges.changedToDownIgnoreConsumed(change))
                        // The shared result is cleared so the next pointer's hit test starts
                        // empty.
                        hitResult.clear()
                    }
                }
            }
            val dispatched = tracker.dispatchChanges(produced, isInBounds)
            var movementConsumed = false
            // Skipped when the producer suppresses it; a change counts only if its position moved
            // and it is consumed.
            if (!produced.suppressMovementConsumption) {
                for (i in 0 until changes.size()) {
                    val change = changes.valueAt(i) as PointerInputChange
                    if (!PointOffset.areEqual(PointerChanges.positionChange(change, true), 0L) && change.isConsumed()) {
                        movementConsumed = true
                        break
                    }
                }
            }
            // Sets bit 2. For example, a dispatched batch with a consumed move returns 1 or 2 or 4
            // = 7, since a consumed move is also a consumed change.
            var anyConsumed = false
            for (i in 0 until changes.size()) {
                if ((changes.valueAt(i) as PointerInputChange).isConsumed()) {
                    anyConsumed = true
                    break
                }
            }
            // bit 0: dispatched, bit 1: movement consumed, bit 2: any change consumed
            return (if (movementConsumed) 2 else 0) or (if (dispatched) 1 else 0) or (if (anyConsumed) 4 else 0)
        } finally {
            // Runs even when dispatch throws, so later events are not rejected by the guard.
            failed = false
        }
    }

    /**
     * Passes expectTrailers to the finder and tags a non-null builder with this exchange; null is
     * returned as is. IOExceptions are tracked, then rethrown.
     */
    fun readTrailers(expectTrailers: Boolean): ResponseBuilder? {
        try {
            val headers = (exchangeFinder as ExchangeFinder).readResponseHeaders(expectTrailers)
            headers?.exchange = this
            return headers
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    /**
     * Marks the exchange failed and informs the route finder. It then updates counters on the
     * finder's current connection while holding that connection's monitor, so concurrent failures
     * on one connection count in turn.
     */
    fun trackFailure(e: IOException) {
        failed = true
        (eventListener as RouteFinder).trackFailure(e)
        val finder = (exchangeFinder as ExchangeFinder).connection()
        val c = call as RealCall
        synchronized(finder) {
            // For stream resets, the first REFUSED_STREAM is tolerated and the second stops new
            // exchanges. Any other code does the same, except CANCEL on a call that is already
            // canceled.
            if (e is StreamResetException) {
                if (e.errorCode == StreamErrorCode.REFUSED_STREAM) {
                    finder.refusedStreamCount++
                    if (finder.refusedStreamCount > 1) {
                        finder.noNewExchanges = true
                        finder.routeFailureCount++
                    }
                } else if (e.errorCode != StreamErrorCode.CANCEL || !c.canceled) {
                    finder.noNewExchanges = true
                    finder.routeFailureCount++
                }
            } else if (finder.http2Connection == null || e is ConnectionShutdownException) {
                finder.noNewExchanges = true
                if (finder.successCount == 0) {
                    PooledConnection.connectFailed(c.client, finder.route, e)
                    finder.routeFailureCount++
                }
            }
        }
    }
}
