/*
 * Packs many unrelated two-argument callbacks into one class: the kind given at construction picks
 * a branch in invoke, and captured is cast to whatever that branch needs. The branches record
 * pointer slop, launch scrolls, align, size a three-column grid, search for delimiters, test
 * rectangles, handle snapshot change sets, validate saver output, handle a registration result and
 * render many composables. p1 and p2 mean different things for each kind, and a wrong pairing of
 * kind and captured fails with ClassCastException at the cast. Each branch reads or changes only
 * its captured object and its arguments.
 */
package app.coroutines


import runtime.*
import d0.*
import alignment.Aligner
import alignment.HorizontalAligner
import android.graphics.RectF
import androidx.appcompat.app.AppCompatActivity
import app.lambdas.DispatchingLambda
import app.login.handlers.DismissRegisterDialogCoroutine
import app.promo.ui.PromoViews
import app.ride2.LoadingState
import app.ride4.KeyEvents
import app.ride4.PositionTracker
import app.support.TicketsScreen
import app.transactions.ui.DocumentNavigateBack
import app.ui3.RideComposablesKt
import app.ui3.RideEndScreenKt
import arrangement.SpacedArrangement
import async.Launcher
import async.PendingContinuation
import async.Scopes
import callbacks.DialogCallback
import cardmodels.CardModel
import cards.CardViews
import channels.ChangeChannel
import com.example.myapplication.dialog.GenericAlertDialog
import com.example.myapplication.ui.login.RegisterDriverFragment
import com.example.myapplication.zNetwork.models.authResponseModel.GetOfficeHoursResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.LocationTutorialItem
import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import composition.ComposeScope
import composition.Deactivatable
import composition.DriverState
import composition.RecompositionDriver
import composition.ReleasableNode
import composition.Remembered
import composition.RuntimeErrors
import content.ContentHost
import diagnostics.Errors
import dispatch.MainLoader
import entities.PanelModel
import geometry.PackedOffset
import graphics.RectConversions
import grid.GridColumns
import grid.GridSlots
import composeui.SingleArgLambda
import holders.ContentHolder
import holders.ObserverRegistry
import kotlin.jvm.internal.Ref
import lists.ItemContent
import matching.RectPredicate
import measure.Direction
import measure.LayoutBounds
import measure.PixelOffset
import measure.PixelSize
import measure.ScreenDensity
import models.StatusModel
import navigation.DocumentsNavigator
import panels.PanelViews
import pointer.PointerChange
import rides.RideSummary
import saving.SaveScope
import scatter.ObjectBag
import selection.SelectionHandler
import sets.ScatterSetView
import snapshots.ChangeObserver
import snapshots.StateRecordObject
import strings.StringRegions
import strings.StringUtils
import trips.Dimension
import widgets.StatusViews

/**
 * The kind stays fixed for the life of the object; invoke returns Unit from side-effect branches
 * and a value (Boolean, offset, slots, Pair or list) from the others.
 */
class MultiCaseLambda(unused: Int, val kind: Int, val captured: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Takes the captured value first, as FloatRefSuspendLambda does with
     * MultiCaseLambda(dragAmount, 0).
     */
    constructor(captured: Any?, kind: Int) : this(0, kind, captured)

    /**
     * Fixes kind to 6, so invoke takes the grid-slot branch and reads this arrangement's spacing.
     */
    constructor(columns: GridColumns, captured: SpacedArrangement) : this(0, 6, captured)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val change = p1 as PointerChange
                val delta = p2 as Float
                // The change is marked consumed, and the delta goes into the FloatRef that the
                // caller reads after awaitSlop returns.
                change.consume()
                (captured as Ref.FloatRef).element = delta
                Unit
            }

            1 -> {
                // p1 and p2 are the x and y scroll amounts handed to ScrollByLambda.
                val x = p1 as Float
                val y = p2 as Float
                val target = captured as ScrollTarget
                // The scroll runs in the target's own scope; true is returned at once, before the
                // scroll finishes.
                Launcher.launch(target.coroutineScope(), null, null, ScrollByLambda(target, x, y, null), 3)
                true
            }

            2 -> {
                // The composable branches follow this pattern: p1 is the composer, p2 is ignored,
                // and the flags come from updateChangedFlags.
                val composer = p1 as ComposeScope
                val flags = ComposeHelpers.updateChangedFlags(1)
                StatusViews.Status(captured as StatusModel, composer, flags)
                Unit
            }

            3 -> {
                val composer = p1 as ComposeScope
                val flags = ComposeHelpers.updateChangedFlags(9)
                LoadingState.OfficeHours(captured as GetOfficeHoursResponseModel, composer, flags)
                Unit
            }

            4 -> {
                // Aligns a zero-size box inside size and returns the Int offset from
                // HorizontalAligner.
                val size = p1 as Int
                val direction = p2 as Direction
                (captured as HorizontalAligner).align(0, size, direction)
            }

            5 -> {
                val size = p1 as PixelSize
                val direction = p2 as Direction
                // Aligns a zero-size box inside the packed size and wraps the packed result as a
                // PixelOffset.
                val offset = (captured as Aligner).align(0L, size.packedValue, direction)
                PixelOffset(offset)
            }

            6 -> {
                val density = p1 as ScreenDensity
                val constraints = p2 as LayoutBounds
                // An unbounded parent width (maxWidth equal to Int.MAX_VALUE) cannot be split into
                // columns, so it is reported as an error.
                if (LayoutBounds.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    Errors.throwIllegalArgument("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = LayoutBounds.maxWidth(constraints.value)
                val arrangement = captured as SpacedArrangement
                // Three columns have two gaps, so twice the spacing in pixels is taken away before
                // splitting.
                val available = width - density.toPixels(arrangement.spacing()) * 2
                // Three columns; the remainder is spread over the first columns
                val slotSize = available / 3
                // Example: available 962 gives slotSize 320 and remainder 2, so the sizes become
                // 321, 321, 320 and add back up to 962.
                val remainder = available % 3
                val sizes = ArrayList<Int>(3)
                for (column in 0 until 3) {
                    sizes.add((if (column < remainder) 1 else 0) + slotSize)
                }
                val sizeArray = sizes.toIntArray()
                val positions = IntArray(sizeArray.size)
                // arrange fills positions with the start offset of each column, from left to
                // right.
                arrangement.arrange(density, width, sizeArray, Direction.Ltr, positions)
                GridSlots(sizeArray, positions)
            }

            7 -> {
                val composer = p1 as ComposeScope
                val flags = ComposeHelpers.updateChangedFlags(7)
                ContentHost.render(captured as ContentHolder, composer, flags)
                Unit
            }

            8 -> {
                val composer = p1 as ComposeScope
                val flags = ComposeHelpers.updateChangedFlags(1)
                KeyEvents.SelectionKeys(captured as SelectionHandler, composer, flags)
                Unit
            }

            9 -> {
                // Only p2 is used here; p1 is ignored, and the packed offset goes to the tracker.
                val offset = (p2 as PackedOffset).packedValue
                (captured as PositionTracker).update(offset)
                Unit
            }

            10 -> {
                val composer = p1 as ComposeScope
                val flags = ComposeHelpers.updateChangedFlags(9)
                com.bumptech.glide.c_2.e(captured as LocationTutorialItem, composer, flags)
                Unit
            }

            11 -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Matches a single character: for "a,b" with [','] from 0 the result is (1, 1); no
                // match gives null.
                val index = StringUtils.indexOfAny(sequence, captured as CharArray, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }

            12 -> {
                val sequence = p1 as CharSequence
                var startIndex = p2 as Int
                val delimiters = captured as List<String>
                // With one delimiter a plain indexOf is used; with several, each index is tried in
                // turn, and the first delimiter in list order that matches there wins, even if a
                // longer one also matches.
                val found: Pair<Int, String>? = if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = StringUtils.indexOf(sequence, delimiter, startIndex, false, 4)
                    if (index >= 0) Pair(index, delimiter) else null
                } else {
                    // A negative start is clamped to 0, and the range runs up to sequence.length
                    // inclusive.
                    if (startIndex < 0) startIndex = 0
                    val indices: IntProgression = IntRange(startIndex, sequence.length)
                    var match: Pair<Int, String>? = null
                    if (sequence is String) {
                        for (index in indices) {
                            // Example: delimiters ["ab", "a"] on "xab" from 0 match nothing at 0
                            // and "ab" at 1, giving (1, "ab") and finally (1, 2).
                            val delimiter = delimiters.firstOrNull {
                                StringRegions.regionMatches(0, index, it.length, it, sequence, false)
                            }
                            if (delimiter != null) {
                                match = Pair(index, delimiter)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val delimiter = delimiters.firstOrNull {
                                StringUtils.regionMatchesAt(it, 0, sequence, index, it.length, false)
                            }
                            if (delimiter != null) {
                                match = Pair(index, delimiter)
                                break
                            }
                        }
                    }
                    match
                }
                // Turns the matched delimiter into its length, so callers get (index, length) just
                // as in branch 11.
                if (found != null) Pair(found.first, found.second.length) else null
            }

            13 -> {
                val first = RectConversions.toBounds(p1 as RectF)
                val second = RectConversions.toBounds(p2 as RectF)
                // RectPredicate kind 11 tests for overlap; every other kind tests whether the
                // center of the first rectangle lies in the second.
                when ((captured as RectPredicate).kind) {
                    11 -> first.overlaps(second)
                    else -> {
                        // The center is packed as two 32-bit floats (x high, y low)
                        val center = first.center()
                        val x = Float.fromBits((center shr 32).toInt())
                        val y = Float.fromBits((center and 0xffffffffL).toInt())
                        // Left and top edges count as inside, right and bottom do not: a center x
                        // of 10 against a right edge of 10 is outside.
                        x >= second.left && x < second.right && y >= second.top && y < second.bottom
                    }
                }
            }

            14 -> {
                val composer = p1 as ComposeScope
                val flags = ComposeHelpers.updateChangedFlags(9)
                Dimension.TripRow(captured as Trips, composer, flags)
                Unit
            }

            15 -> {
                val registry = captured as ObserverRegistry
                // The three type checks are independent, so an object that implements several of
                // these interfaces gets each treatment, in this order.
                if (p2 is Remembered) {
                    var pending = registry.pendingEntries
                    // The pending bag is created on the first Remembered value and reused after
                    // that.
                    if (pending == null) {
                        pending = ObjectBag()
                        registry.pendingEntries = pending
                    }
                    pending.include(p2)
                    registry.tracked.add(p2)
                }
                if (p2 is ReleasableNode) {
                    registry.release(p2)
                }
                if (p2 is Deactivatable) {
                    p2.deactivate()
                }
                Unit
            }

            16 -> {
                val driver = captured as RecompositionDriver
                val changed = p1 as Set<*>
                var continuation: PendingContinuation? = null
                // Invalidations are recorded only while the driver's state is Idle or later; in
                // earlier states the change set is dropped and nothing is resumed.
                synchronized(driver.stateLock) {
                    if ((driver.stateFlow.value as DriverState) >= DriverState.Idle) {
                        val invalidations = driver.invalidations
                        if (changed is ScatterSetView) {
                            // Walks the occupied slots of the hash set, eight metadata bytes per word
                            val backing = changed.backing
                            val elements = backing.elements
                            val metadata = backing.metadata
                            // A metadata array shorter than two words gives a negative lastIndex,
                            // so nothing is scanned.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for every word before lastIndex and 7 on
                                        // lastIndex itself: there i - lastIndex is 0, its inv() is
                                        // -1, and ushr 31 gives 1.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A low byte below 128 marks an occupied slot; slot is
                                            // shifted by 8 after each byte to reach the next one.
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // A StateRecordObject counts only when flag 1 is
                                                // set; any other element always counts.
                                                if (element !is StateRecordObject || element.hasFlag(1)) {
                                                    invalidations.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A shortened last word ends the scan; otherwise the loop
                                        // goes on until i reaches lastIndex.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Applies the same filter as the scatter-set path, for any other Set.
                            for (element in changed) {
                                if (element is StateRecordObject && !element.hasFlag(1)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        // The continuation is taken under the lock but resumed after the lock is
                        // released, so resumed code does not run while stateLock is held.
                        continuation = driver.deriveContinuation()
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }

            17 -> {
                val changed = p1 as Set<*>
                // Uses the same slot walk as branch 16, but stops at the first element that
                // qualifies: the whole set is sent at most once, and an empty set sends nothing.
                if (changed is ScatterSetView) {
                    val backing = changed.backing
                    val elements = backing.elements
                    val metadata = backing.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        // An element qualifies when it is not a StateRecordObject,
                                        // or when flag 4 is set.
                                        if (element !is StateRecordObject || element.hasFlag(4)) {
                                            (captured as ChangeChannel).trySendChanges(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                // Sets of any other kind use the same rule through any.
                if (changed.any { it !is StateRecordObject || it.hasFlag(4) }) {
                    (captured as ChangeChannel).trySendChanges(changed)
                }
                Unit
            }

            // Passes p1 on to the captured one-argument lambda; p2 is dropped.
            18 -> {
                (captured as SingleArgLambda).invoke(p1)
                Unit
            }

            19 -> {
                val composer = p1 as ComposeScope
                val flags = ComposeHelpers.updateChangedFlags(1)
                TicketsScreen.ActionButton(captured as DocumentNavigateBack, composer, flags)
                Unit
            }

            20 -> {
                val composer = p1 as ComposeScope
                val flags = ComposeHelpers.updateChangedFlags(1)
                PromoViews.showCloseButton(captured as Function0<Unit>, composer, flags)
                Unit
            }

            21 -> {
                val scope = p1 as SaveScope
                // The captured saver builds the list from the scope and p2; when the scope has a
                // registry, every non-null item must pass its canBeSaved check, while null items
                // are skipped.
                val list = (captured as Function2<Any?, Any?, *>).invoke(scope, p2) as List<*>
                for (index in 0 until list.size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.registry
                        if (registry != null && !registry.canBeSaved(item)) {
                            // Checking stops at the first rejected item, and the message names its
                            // index.
                            throw IllegalArgumentException("item at index $index can't be saved: $item")
                        }
                    }
                }
                // An empty list gives null; otherwise a new ArrayList with the same items is
                // returned.
                if (!list.isEmpty()) ArrayList(list) else null
            }

            22 -> {
                val changed = p1 as Set<*>
                // Appends without a lock: next is built from the current value, and the outer loop
                // builds it again if another thread replaced that value first.
                while (true) {
                    val observer = captured as ChangeObserver
                    val pending = observer.pendingChanges
                    val old = pending.get()
                    // Pending changes are kept as a single set or a list of sets
                    val next: Collection<*> = when (old) {
                        null -> changed
                        is Set<*> -> listOf(old, changed)
                        is List<*> -> (old as Collection<Any?>) + listOf(changed)
                        else -> RuntimeErrors.report("Unexpected notification")
                    }
                    // The inner loop retries compareAndSet only while the stored value is still
                    // old; once it differs, next is out of date and the outer loop rebuilds it.
                    do {
                        if (pending.compareAndSet(old, next)) {
                            // A DispatchingLambda is handed to the scheduler only when
                            // applyPending returns true.
                            if (observer.applyPending()) {
                                val task = DispatchingLambda(observer, 16)
                                observer.scheduler.invoke(task)
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }

            23 -> {
                val composer = p1 as ComposeScope
                val flags = ComposeHelpers.updateChangedFlags(9)
                PanelViews.Panel(captured as PanelModel, composer, flags)
                Unit
            }

            24 -> {
                val composer = p1 as ComposeScope
                val flags = ComposeHelpers.updateChangedFlags(1)
                CardViews.Card(captured as CardModel, composer, flags)
                Unit
            }

            25 -> {
                val succeeded = p1 as Boolean
                val message = p2 as String
                val fragment = captured as RegisterDriverFragment
                // The dismiss coroutine is launched on the MainLoader dispatcher for both
                // outcomes, before either branch runs.
                Launcher.launch(Scopes.create(MainLoader.dispatcher), null, null, DismissRegisterDialogCoroutine(fragment, null), 3)
                if (succeeded) {
                    // On success the documents screen is opened and the hosting activity is
                    // finished.
                    val activity = fragment.requireActivity()
                    DocumentsNavigator.open(activity)
                    fragment.requireActivity().finish()
                } else {
                    val context = fragment.context
                    // The dialog needs the activity's fragment manager, so the context is cast to
                    // AppCompatActivity.
                    val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
                    val title = fragment.getString(2132082736)
                    val callback = DialogCallback(6)
                    try {
                        // The dialog's content is set through class-level properties, so they are
                        // assigned before the instance is created and shown; showButton is false.
                        GenericAlertDialog.title = title
                        GenericAlertDialog.message = message
                        GenericAlertDialog.showButton = false
                        GenericAlertDialog.callback = callback
                        GenericAlertDialog.buttonText = ""
                        GenericAlertDialog().show(supportFragmentManager, "GenericAlertDialog")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Unit
            }

            26 -> {
                val composer = p1 as ComposeScope
                // ItemContent.Content takes the flags before the composer, the reverse of the
                // other composable branches.
                val flags = ComposeHelpers.updateChangedFlags(1)
                (captured as ItemContent).Content(flags, composer)
                Unit
            }

            27 -> {
                val composer = p1 as ComposeScope
                val flags = ComposeHelpers.updateChangedFlags(9)
                RideEndScreenKt.RideEndScreen(captured as RideSummary, composer, flags)
                Unit
            }

            else -> {
                // Every kind not listed above, 28 included, renders EngagementDistance with
                // captured cast to a nullable Int.
                val composer = p1 as ComposeScope
                val flags = ComposeHelpers.updateChangedFlags(1)
                RideComposablesKt.EngagementDistance(captured as Int?, composer, flags)
                Unit
            }
        }
    }
}
