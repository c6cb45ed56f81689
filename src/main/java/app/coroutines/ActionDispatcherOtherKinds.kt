// The kinds of ActionDispatcher other than 14 and its push-header constructor, moved here
// verbatim with the imports they use: they draw composables or handle drags and scrolls through
// library internals under invented names. Off the build (build/excluded.txt); put each branch back
// into ActionDispatcher.invoke when its callees compile.

import runtime.*
import d0.*
import android.content.Context
import android.util.Log
import alerts.PendingAction
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.input.pointer.PointerInputChange
import cardmodels.CardItem
import cardmodels.CardRoute
import cards.CardViews
import com.example.myapplication.dialog.GenericAlertDialog
import com.example.myapplication.service.PushDataModels.NewRidePushDataModel
import com.example.myapplication.zNetwork.models.authResponseModel.LocaleSet
import com.example.myapplication.zNetwork.models.authResponseModel.RideData
import com.example.myapplication.zNetwork.models.authResponseModel.Ticket
import com.example.myapplication.zNetwork.models.authResponseModel.TicketDetail
import com.example.myapplication.zNetwork.models.authResponseModel.Transactions
import com.example.myapplication.zNetwork.models.authResponseModel.VehicleTypes
import content.ContentState
import details.DetailModel
import details.SummaryModel
import dialogs.DialogCallback
import events.EventHandler
import events.EventState
import foundation.ListScrollState
import geometry.Offset
import handlers.PositiveActionHandler
import headers.HeaderModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.LayoutNodes
import material.Containers
import modifier.Modifier
import navigation.NavigationEntry
import navigation.NavigationRoute
import navigation.NavigationState
import options.PushOptions
import pages.ScrollToOffsetTask
import push.NewRideViews
import push.PushViews
import rides.RideViews
import rides.TicketActions
import rides.TicketDetailState
import rides.TicketDetailViews
import rides.TicketViews
import runtime.ComposeHelpers
import screens.DetailViews
import screens.ScreenViews
import selection.SelectionHandler
import session.SessionHolder
import style.ContainerStyle
import summary.SummaryViews
import transactions.TransactionViews
import vehicles.VehicleViews
import velocity.VelocityTracker
import velocity.VelocityTracking
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import app.dispatch2.EditProfileScreen

    /**
     * Options are not stored; this form always builds kind 19, the push header.
     */
    constructor(entry: NavigationEntry, options: PushOptions, first: String, second: String, unused: Int) :
        this(entry, first, second, 19)


            /**
             * Every branch reads p1 from the call and target, payload and extra from the instance,
             * casts each to the type its kind expects, and ends by returning Unit; no branch
             * returns a value.
             */
            0 -> {
                // Cast types must match what each caller passes for its kind, or invoke throws
                // ClassCastException.
                val composer = p1 as PointerInputChange
                // Only the packedValue of this Offset is used, and only when a drag channel
                // exists; it is sent unchanged as the drag amount.
                val gestureScope = p2 as Offset
                // The node holds nodeOffset, which this branch updates in place, and the
                // dragChannel that drag amounts go to.
                val node = target as DraggableNode
                // Root position of the node's origin, compared with the last seen value to detect
                // layout movement.
                val constrained = LayoutNodes.requireCoordinates(node).localToRoot(0L)
                // The LongRef outlives a single call, so each event compares against the position
                // stored by the previous one; its starting value decides whether the first event
                // sees a shift.
                val lastPosition = payload as Ref.LongRef
                // If the node moved during the drag, the shift is added to nodeOffset so tracked
                // positions stay in one frame.
                if (!Offset.isSame(constrained, lastPosition.element)) {
                    // For example, if the origin was at (10, 50) and is now at (10, 70), shift is
                    // (0, 20) and nodeOffset moves by (0, 20).
                    val shift = Offset.minus(constrained, lastPosition.element)
                    node.nodeOffset = Offset.plus(node.nodeOffset, shift)
                }
                // Stored even when unchanged so the next event compares against the newest
                // position.
                lastPosition.element = constrained
                // layoutSpec is read after the correction, so it already includes any shift added
                // above.
                val layoutSpec = node.nodeOffset
                // The velocity sample uses the corrected offset, so fling speed ignores movement
                // of the node itself.
                VelocityTracking.addChange(extra as VelocityTracker, composer, layoutSpec)
                // The channel is read from the node on every event, so one set mid-drag receives
                // amounts from that event on.
                val channel = node.dragChannel
                // With no channel, the drag amount is dropped; trySend never suspends the pointer
                // loop.
                if (channel != null) {
                    val dragAmount = gestureScope.packedValue
                    // Each event sends its own DragDelta; if the channel cannot take it, trySend
                    // reports failure instead of throwing.
                    channel.trySend(DragDelta(dragAmount))
                }
                return Unit
            }
            /**
             * Kind 1 scrolls toward a running total: p1 is the total asked for so far and target
             * keeps how much has been scrolled.
             */
            1 -> {
                val deltaPx = p1 as Float
                // When the FloatRef holds 0, as before any scrolling, the whole deltaPx is
                // requested.
                val accumulated = target as Ref.FloatRef
                // Only the part of the delta not yet applied is scrolled, so repeated calls with a
                // running total do not scroll twice.
                val remaining = deltaPx - accumulated.element
                val logic = payload as ScrollStateHolder
                // Orientation is flipped before scrolling and again on the result so accumulated
                // stays in caller terms.
                val offset = logic.floatToOffset(logic.reverseIfNeeded(remaining))
                // For example, with accumulated at 30 and deltaPx at 50, 20 is requested; if the
                // edge lets only 12 through, accumulated becomes 42 and the next call asks for the
                // rest.
                val scopeLogic = (extra as ScrollingScope).scrollState
                val dragAmount = logic.reverseIfNeeded(
                    logic.offsetToFloat(scopeLogic.performScroll(scopeLogic.scrollScope, offset, 1))
                )
                // Adds what was actually scrolled, which may be less than asked when the edge is
                // reached.
                accumulated.element += dragAmount
                return Unit
            }
            /**
             * Kinds 2, 4 to 13, 15 to 20 and the else branch draw composables: p1 is the Composer,
             * and target, payload and extra are passed on as the view's first three arguments in
             * that order.
             */
            2 -> {
                val composer = p1 as Composer
                // Each Compose branch passes its own fixed changed-flags value to the view
                // function.
                val changedFlags = ComposeHelpers.updateChangedFlags(385)
                ScreenViews.screenContent(
                    target as NavigationState,
                    payload as ContentState,
                    extra as ComposableLambda,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            3 -> {
                // The task captures p1, the list scroll state and the navigation state when it is
                // created, before the launch runs it.
                val settleThresholdPx = p1 as Float
                val scrollPosition = payload as ListScrollState
                val navigation = extra as NavigationState
                // The scroll runs in a new coroutine on the given scope, so invoke returns before
                // it finishes.
                val task = ScrollToOffsetTask(settleThresholdPx, scrollPosition, navigation, null)
                (target as CoroutineScope).launch(block = task)
                return Unit
            }
            /**
             * The two Function0 callbacks are only passed on in this branch, not called.
             */
            4 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(441)
                TransactionViews.transactionItem(
                    target as Transactions,
                    payload as Function0<Unit>,
                    extra as Function0<Unit>,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(73)
                // target is cast to ArrayList, unlike the List cast of kinds 15 and 17, so a
                // read-only list from listOf may fail this cast.
                VehicleViews.vehicleTypeList(
                    target as ArrayList<*>,
                    payload as VehicleTypes,
                    extra as SelectionHandler,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(583)
                // target and payload are both VehicleTypes, so the casts cannot catch the two
                // being passed in swapped order.
                VehicleViews.vehicleTypeItem(
                    target as VehicleTypes,
                    payload as VehicleTypes,
                    extra as DispatchLambda,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(385)
                Containers.container(
                    target as Modifier,
                    payload as ContainerStyle,
                    extra as ComposableLambda,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(393)
                // The Function1<*, *> cast checks only that extra is a one-argument function; its
                // parameter and result types are erased, so a mismatch surfaces only when the
                // function is called.
                com.bumptech.glide.d_2.c(
                    target as LocaleSet,
                    payload as String,
                    extra as Function1<*, *>,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                // The changed-flags value 1 is shared by kinds 9, 11, 13, 16, 18 and 20; kinds 2
                // and 7 use 385, kinds 8, 12 and the else branch 393, and kinds 10 and 19 use 9.
                val changedFlags = ComposeHelpers.updateChangedFlags(1)
                CardViews.actionCard(
                    target as CardItem,
                    payload as Function0<Unit>,
                    extra as Function0<Unit>,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(9)
                // The two routes are cast to different types, NavigationRoute from target and
                // CardRoute from payload, so their slots are not interchangeable.
                EditProfileScreen.EditProfile(
                    target as NavigationRoute,
                    payload as CardRoute,
                    extra as Function0<Unit>,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(1)
                DetailViews.detailContent(
                    target as DetailModel,
                    payload as EventHandler,
                    extra as EventState,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(393)
                DetailViews.headerContent(
                    target as HeaderModel,
                    payload as String,
                    extra as Function0<Unit>,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(1)
                // Kinds 11 and 13 share the EventHandler and EventState slots and differ only in
                // the model class cast from target.
                SummaryViews.summaryContent(
                    target as SummaryModel,
                    payload as EventHandler,
                    extra as EventState,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(457)
                // Here target may be any List but payload must be a RideData; the Function1 in
                // extra is unchecked in its types as in kind 8.
                RideViews.rideList(
                    target as List<*>,
                    payload as RideData,
                    extra as Function1<*, *>,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(1)
                TicketViews.ticketItem(
                    target as Ticket,
                    payload as TicketActions,
                    extra as Function0<Unit>,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(57)
                // Kinds 17 and 18 are the only kinds that take a Modifier in extra.
                TicketDetailViews.ticketList(
                    target as List<*>,
                    payload as Function1<*, *>,
                    extra as Modifier,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(1)
                TicketDetailViews.ticketDetail(
                    target as TicketDetailState,
                    payload as TicketDetail,
                    extra as Modifier,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(9)
                // Kind 19 is the one the push-header constructor always builds; target must be the
                // NavigationEntry it was given.
                PushViews.pushHeader(
                    target as NavigationEntry,
                    payload as String,
                    extra as String,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(1)
                // All three slots are cast to non-null String, so a null in any of them throws
                // before pushMessage is called.
                PushViews.pushMessage(
                    target as String,
                    payload as String,
                    extra as String,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            else -> {
                // Every kind above 20 falls here and renders the new ride card.
                val composer = p1 as Composer
                val changedFlags = ComposeHelpers.updateChangedFlags(393)
                // Negative kinds, and any value not matched by a branch above, also reach this
                // card rather than failing.
                NewRideViews.newRideCard(
                    target as NewRidePushDataModel,
                    payload as Function0<Unit>,
                    extra as Function1<*, *>,
                    composer,
                    changedFlags,
                )
                return Unit
            }
