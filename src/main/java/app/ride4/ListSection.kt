/*
 * Bundles several composable bodies behind one three-argument function, with kind choosing the
 * body: 0 and 1 build press and handle-animation modifiers, 2 shows an earnings card, 3 and 4 lay
 * out a trip row and a panel through a measurer and constraint definitions, 5 returns an
 * indication node, and any other kind renders collected items. The Composer arrives as the second
 * argument and, in the skippable cases, the changed flags as the third; what first and second hold
 * depends on kind. Each body caches objects in the composer's remembered slots, which are read
 * strictly in call order, so that order must stay the same between recompositions.
 */
package app.ride4


import runtime.*
import d0.*
import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.Animator
import animation.ValueConverter
import app.coroutines.ComposeHelpers
import app.coroutines.EffectLambda
import app.earnings.detail.EarningsCallbackAdapter
import app.earnings.detail.HistoryViewState
import app.earnings.detail.TripStatusContentLambda
import blocks.CardContentLambda
import builders.ItemCollector
import builders.ItemStyle
import com.example.myapplication.zNetwork.models.authResponseModel.Earnings
import com.example.myapplication.zNetwork.models.authResponseModel.GetDriverEarningsResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import composables.ComposableLambdas
import composeui.Layouts
import composeui.MeasureRule
import constraints.ConstraintDefinitions
import constraints.ConstraintScope
import constraints.LayoutMeasurer
import controls.Controller
import coroutines.Scope
import effects.IndicationNode
import effects.IndicationSource
import geometry.Point
import interaction.InteractionSource
import kotlin.coroutines.EmptyCoroutineContext
import modifier.EmptyModifier
import modifier.Modifier
import panels.PanelConstraintsUpdate
import panels.PanelMeasurePolicy
import panels.PanelSemantics
import platform.PlatformLocals
import pointer.PointerInput
import app.support2.ColorResources
import runtime.ComposeEffects
import runtime.ComposeState
import androidx.compose.runtime.Composer
import runtime.Marker
import androidx.compose.runtime.MutableState
import runtime.ReadableState
import runtime.Remembered
import selection.HandleAnimation
import selection.HandleTracking
import selection.HandleValueReader
import semantics.Semantics
import trips.TripConstraintsUpdate
import trips.TripMeasurePolicy
import trips.TripSemantics
import units.ScreenDensity
import app.earnings.detail.EarningsViewModel
import widgets.EarningsCard
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.RectangleShape
import layouts.Modifiers

/**
 * Composable lambdas; [kind] selects which body runs on invoke.
 */
class ListSection(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Lets callers pass the function before the kind; it only reorders the arguments, so first
     * ends up holding function.
     */
    constructor(function: Function1<*, *>, kind: Int, second: Any?) : this(kind, function, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any? {
        // An unknown kind falls through to the item-list body rather than failing, and each branch
        // casts first, second and the arguments to its own types, throwing ClassCastException on a
        // mismatch.
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // The replace group scopes the remembered slots read below; the matching endGroup
                // runs just before the modifier is returned.
                composer.startReplaceGroup(-102778667)
                // Remembered.empty marks a slot that was never written, so the coroutine scope is
                // created on the first composition and reused on every later one.
                var cachedScope = composer.rememberedValue()
                val empty: Marker = Remembered.empty
                if (cachedScope === empty) {
                    cachedScope = ComposeEffects.createCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(cachedScope)
                }
                val coroutineScope = cachedScope as Scope
                var cachedPress = composer.rememberedValue()
                if (cachedPress === empty) {
                    // Holds the current press, starting at null; the disposable effect and the
                    // gesture handler below both receive this same state object.
                    cachedPress = ComposeState.mutableStateOf(null)
                    composer.updateRememberedValue(cachedPress)
                }
                val pressState = cachedPress as MutableState
                // rememberUpdatedState keeps returning one remembered state and writes the newest
                // callback into it, so readers see the latest function without the handler being
                // rebuilt.
                val callbackState = ComposeState.rememberUpdatedState(first as Function1<*, *>, composer)
                val interactionSource = second as InteractionSource
                val sourceChanged = composer.changed(interactionSource)
                var cachedDisposer = composer.rememberedValue()
                // The disposer lambda is rebuilt when the interaction source changes, so the
                // effect keyed on that source receives a lambda bound to the new source.
                if (sourceChanged || cachedDisposer === empty) {
                    cachedDisposer = EffectLambda(21, pressState, interactionSource)
                    composer.updateRememberedValue(cachedDisposer)
                }
                // The effect is keyed on the interaction source, so a new source disposes the
                // effect set up for the old one and runs the new disposer lambda.
                ComposeEffects.disposableEffect(interactionSource, cachedDisposer as Function1<*, *>, composer)
                val root = EmptyModifier.instance
                // The non-short-circuit or makes each changed check run and consume its slot even
                // when an earlier check is already true; with || a later slot could be skipped and
                // the slot order would shift.
                val inputsChanged = composer.changedInstance(coroutineScope) or
                    composer.changed(interactionSource) or
                    composer.changed(callbackState)
                var cachedHandler = composer.rememberedValue()
                // Example: if only the callback function changes, callbackState is still the same
                // remembered object, so changed(callbackState) is false and the cached handler is
                // kept while reading the new callback through that state.
                if (inputsChanged || cachedHandler === empty) {
                    cachedHandler = PressGestureHandler(coroutineScope, pressState, interactionSource, callbackState)
                    composer.updateRememberedValue(cachedHandler)
                }
                // Attaches the cached handler to an empty modifier chain, passing the interaction
                // source along with it.
                val result: Modifier = PointerInput.pointerInput(
                    root,
                    interactionSource,
                    cachedHandler as PointerInputEventHandler,
                )
                composer.endGroup(false)
                return result
            }
            1 -> {
                val composer = composerArg as Composer
                composer.startReplaceGroup(759876635)
                var cachedPosition = composer.rememberedValue()
                val empty: Marker = Remembered.empty
                if (cachedPosition === empty) {
                    // second is read through derivedStateOf, so readers of positionState are
                    // notified only when the computed Point changes, not on every state read
                    // inside second.
                    cachedPosition = ComposeState.derivedStateOf(second as Function0<*>)
                    composer.updateRememberedValue(cachedPosition)
                }
                val positionState = cachedPosition as ReadableState
                var cachedAnimator = composer.rememberedValue()
                if (cachedAnimator === empty) {
                    // The animator is seeded once from the position read on the first composition;
                    // later compositions find the slot filled and never re-read this initial
                    // value.
                    val packed = (positionState.value as Point).packed
                    val initial = Point(packed)
                    val converter: ValueConverter = HandleAnimation.converter
                    val threshold = HandleAnimation.threshold
                    val visibilityThreshold = Point(threshold)
                    cachedAnimator = Animator(initial, converter, visibilityThreshold, 8)
                    composer.updateRememberedValue(cachedAnimator)
                }
                val animator = cachedAnimator as Animator
                val key = Unit
                // The animator is itself remembered, so changedInstance reports a change only on
                // the first composition, and HandleTracking is built then and kept afterwards.
                val animatorChanged = composer.changedInstance(animator)
                var cachedEffect = composer.rememberedValue()
                if (animatorChanged || cachedEffect === empty) {
                    cachedEffect = HandleTracking(positionState, animator, null)
                    composer.updateRememberedValue(cachedEffect)
                }
                // The effect key is the constant Unit, so the key never changes between
                // compositions; HandleTracking gets the position state and the animator to work
                // with.
                ComposeEffects.launchedEffect(composer, key, cachedEffect as Function2<*, *, *>)
                val animatorState = animator.state
                // The reader is rebuilt only when animator.state is a different object from the
                // one seen in the previous composition.
                val stateChanged = composer.changed(animatorState)
                var cachedReader = composer.rememberedValue()
                if (stateChanged || cachedReader === empty) {
                    cachedReader = HandleValueReader(0, animatorState)
                    composer.updateRememberedValue(cachedReader)
                }
                val function = cachedReader as Function0<*>
                // first turns the reader function into the returned Modifier, so the modifier
                // receives a function over the animator state rather than one fixed value.
                val result = (first as Function1<Any?, Any?>).invoke(function) as Modifier
                composer.endGroup(false)
                return result
            }
            2 -> {
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                // The body is skipped only when the masked changed-flag bits equal 16 and the
                // composer allows skipping; otherwise the whole body runs.
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // second must hold a HistoryViewState; a null driverEarnings and a null
                    // mivevexBalance both lead to an Earnings whose balance is null.
                    val response: GetDriverEarningsResponseModel? =
                        ((second as MutableState).value as HistoryViewState).driverEarnings
                    val balance = response?.mivevexBalance
                    val earnings = Earnings(mivevexBalance = balance)
                    // The group covers only the remembered callback and is closed before
                    // EarningsCard.show, so the card call sits outside it.
                    composer.startReplaceGroup(1906005886)
                    val viewModel = first as EarningsViewModel
                    val viewModelChanged = composer.changed(viewModel)
                    var cachedCallback = composer.rememberedValue()
                    if (viewModelChanged || cachedCallback === Remembered.empty) {
                        // The adapter is rebuilt only when the view model changes, so the card
                        // gets the same callback object across recompositions with the same view
                        // model.
                        cachedCallback = EarningsCallbackAdapter(viewModel, 1)
                        composer.updateRememberedValue(cachedCallback)
                    }
                    val function = cachedCallback as Function1<*, *>
                    composer.endGroup(false)
                    EarningsCard.show(earnings, function, composer, 8)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                // Same skip test as kind 2.
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds the chain inside out: background colour on the empty modifier, then
                    // padding of 12 and 16, then full width, then wrapContentHeight with 3;
                    // semantics are added to this chain further down.
                    val modifier = Modifiers.wrapContentHeight(
                        Modifiers.padding(
                            Modifiers.background(
                                EmptyModifier.instance,
                                ColorResources.colorOf(2131101144, composer),
                                RectangleShape,
                            ),
                            12, 16,
                        ).fillMaxWidth(1.0f),
                        3,
                    )
                    // Opens the groups in which the measurer, constraint scope, ready flag,
                    // definitions and trigger below are remembered, in exactly that slot order.
                    ComposeHelpers.startGroups(-1003410150, 212064437, composer, false)
                    val density = composer.consume(PlatformLocals.density) as ScreenDensity
                    val empty: Marker = Remembered.empty
                    val cachedMeasurer = composer.rememberedValue()
                    val measurer = (if (cachedMeasurer === empty) ComposeHelpers.rememberMeasurer(density, composer) else cachedMeasurer) as LayoutMeasurer
                    val cachedConstraintScope = composer.rememberedValue()
                    val constraintScope = (if (cachedConstraintScope === empty) ComposeHelpers.rememberScope(composer) else cachedConstraintScope) as ConstraintScope
                    var cachedReady = composer.rememberedValue()
                    if (cachedReady === empty) {
                        // ready starts false and is shared by the measure policy and the
                        // constraints update lambda, so both see the same flag.
                        cachedReady = ComposeState.mutableStateOf(false)
                        composer.updateRememberedValue(cachedReady)
                    }
                    val ready = cachedReady as MutableState
                    val cachedDefinitions = composer.rememberedValue()
                    val definitions = (if (cachedDefinitions === empty) ComposeHelpers.rememberDefinitions(constraintScope, composer) else cachedDefinitions) as ConstraintDefinitions
                    var cachedTrigger = composer.rememberedValue()
                    if (cachedTrigger === empty) {
                        val key = Unit
                        // The trigger uses a never-equal policy, so each write counts as a change
                        // for its readers even when the new value equals the old one.
                        ComposeState.neverEqualPolicy()
                        cachedTrigger = ComposeHelpers.rememberState(key, Marker.neverEqual, composer)
                    }
                    val trigger = cachedTrigger as MutableState
                    // The policy is rebuilt when the measurer instance changes; changed(257)
                    // compares a constant with its slot and mainly keeps that slot in step.
                    val policyInputsChanged = composer.changedInstance(measurer) or composer.changed(257)
                    var cachedPolicy = composer.rememberedValue()
                    if (policyInputsChanged || cachedPolicy === empty) {
                        // The policy receives the same trigger, measurer, definitions and ready
                        // objects that the content lambda and update lambda use, so measuring and
                        // content share one set of state.
                        cachedPolicy = TripMeasurePolicy(trigger, measurer, definitions, ready, 27)
                        composer.updateRememberedValue(cachedPolicy)
                    }
                    val policy = cachedPolicy as MeasureRule
                    var cachedUpdate = composer.rememberedValue()
                    if (cachedUpdate === empty) {
                        // Built on the first composition and never rebuilt; it closes over ready
                        // and definitions, which are themselves remembered.
                        cachedUpdate = TripConstraintsUpdate(ready, definitions, 27)
                        composer.updateRememberedValue(cachedUpdate)
                    }
                    val onUpdate = cachedUpdate as Function0<*>
                    val measurerChanged = composer.changedInstance(measurer)
                    var cachedSemantics = composer.rememberedValue()
                    // Semantics are rebuilt with the measurer, so they always refer to the
                    // measurer the policy uses.
                    if (measurerChanged || cachedSemantics === empty) {
                        cachedSemantics = TripSemantics(measurer, 27)
                        composer.updateRememberedValue(cachedSemantics)
                    }
                    val layoutModifier = Semantics.semantics(modifier, false, cachedSemantics as Function1<*, *>)
                    // second is the trip and first the action callback; the row reaches both only
                    // through the content lambda.
                    val trip = second as Trips
                    val onTripAction = first as Function1<*, *>
                    // Layouts.layout runs the remembered content with the cached policy; the
                    // content lambda is given trigger, scope and onUpdate, so content and
                    // measuring work on the same state.
                    Layouts.layout(
                        layoutModifier,
                        ComposableLambdas.rememberLambda(
                            1200550679,
                            TripStatusContentLambda(trigger, constraintScope, onUpdate, trip, onTripAction, 1),
                            composer,
                        ),
                        policy,
                        composer,
                        48,
                    )
                    composer.endGroup(false)
                }
                return Unit
            }
            // Same structure and slot order as kind 3, but with the panel policy, update and
            // semantics, a background followed by fillMaxSize, and CardContentLambda as content.
            4 -> {
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                // Same skip test as kind 2.
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifiers.background(
                        EmptyModifier.instance,
                        ColorResources.colorOf(2131099686, composer),
                        RectangleShape,
                    ).then(Modifiers.fillMaxSize)
                    // Opens the same groups with the same keys as kind 3, so both layouts remember
                    // their objects in the same slot order.
                    ComposeHelpers.startGroups(-1003410150, 212064437, composer, false)
                    val density = composer.consume(PlatformLocals.density) as ScreenDensity
                    val empty: Marker = Remembered.empty
                    val cachedMeasurer = composer.rememberedValue()
                    val measurer = (if (cachedMeasurer === empty) ComposeHelpers.rememberMeasurer(density, composer) else cachedMeasurer) as LayoutMeasurer
                    val cachedConstraintScope = composer.rememberedValue()
                    val constraintScope = (if (cachedConstraintScope === empty) ComposeHelpers.rememberScope(composer) else cachedConstraintScope) as ConstraintScope
                    var cachedReady = composer.rememberedValue()
                    if (cachedReady === empty) {
                        cachedReady = ComposeState.mutableStateOf(false)
                        composer.updateRememberedValue(cachedReady)
                    }
                    val ready = cachedReady as MutableState
                    val cachedDefinitions = composer.rememberedValue()
                    val definitions = (if (cachedDefinitions === empty) ComposeHelpers.rememberDefinitions(constraintScope, composer) else cachedDefinitions) as ConstraintDefinitions
                    var cachedTrigger = composer.rememberedValue()
                    if (cachedTrigger === empty) {
                        val key = Unit
                        ComposeState.neverEqualPolicy()
                        cachedTrigger = ComposeHelpers.rememberState(key, Marker.neverEqual, composer)
                    }
                    val trigger = cachedTrigger as MutableState
                    val policyInputsChanged = composer.changedInstance(measurer) or composer.changed(257)
                    var cachedPolicy = composer.rememberedValue()
                    if (policyInputsChanged || cachedPolicy === empty) {
                        // The panel policy follows the kind 3 rules: it is rebuilt on a new
                        // measurer instance and otherwise reused.
                        cachedPolicy = PanelMeasurePolicy(trigger, measurer, definitions, ready, 8)
                        composer.updateRememberedValue(cachedPolicy)
                    }
                    val policy = cachedPolicy as MeasureRule
                    var cachedUpdate = composer.rememberedValue()
                    if (cachedUpdate === empty) {
                        cachedUpdate = PanelConstraintsUpdate(ready, definitions, 8)
                        composer.updateRememberedValue(cachedUpdate)
                    }
                    val onUpdate = cachedUpdate as Function0<*>
                    val measurerChanged = composer.changedInstance(measurer)
                    var cachedSemantics = composer.rememberedValue()
                    if (measurerChanged || cachedSemantics === empty) {
                        cachedSemantics = PanelSemantics(measurer, 8)
                        composer.updateRememberedValue(cachedSemantics)
                    }
                    val layoutModifier = Semantics.semantics(modifier, false, cachedSemantics as Function1<*, *>)
                    // first must be a Controller and second a Context; both are passed only to the
                    // content lambda.
                    val controller = first as Controller
                    val context = second as Context
                    Layouts.layout(
                        layoutModifier,
                        ComposableLambdas.rememberLambda(
                            1200550679,
                            CardContentLambda(trigger, constraintScope, onUpdate, controller, context, 7, false),
                            composer,
                        ),
                        policy,
                        composer,
                        48,
                    )
                    composer.endGroup(false)
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as Composer
                composer.startReplaceGroup(-353972293)
                // The indication source builds its instance for the given interaction source; the
                // node is recreated whenever that instance changes, and otherwise the cached node
                // is returned.
                val instance = (first as IndicationSource).rememberInstance(second as InteractionSource, composer)
                val instanceChanged = composer.changed(instance)
                var cachedNode = composer.rememberedValue()
                // Example: the first call finds an empty slot and builds a node; a later call that
                // gets the same instance returns that same node object.
                if (instanceChanged || cachedNode === Remembered.empty) {
                    cachedNode = IndicationNode(instance)
                    composer.updateRememberedValue(cachedNode)
                }
                val node = cachedNode as IndicationNode
                composer.endGroup(false)
                return node
            }
            else -> {
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                // shouldExecute decides from the low flag bit and the masked changed bits whether
                // to run the body; when it declines, the group is skipped to its end.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    var cachedCollector = composer.rememberedValue()
                    if (cachedCollector === Remembered.empty) {
                        // The collector is created once and reused across recompositions.
                        cachedCollector = ItemCollector()
                        composer.updateRememberedValue(cachedCollector)
                    }
                    val collector = cachedCollector as ItemCollector
                    // Clearing first is needed because the collector is reused; without it every
                    // recomposition would append to the items added last time.
                    collector.items.clear()
                    (first as Function1<Any?, Any?>).invoke(collector)
                    // Renders only what first added in this pass, styled by second as an
                    // ItemStyle.
                    collector.render(second as ItemStyle, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
