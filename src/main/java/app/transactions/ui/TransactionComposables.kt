package app.transactions.ui


import runtime.*
import d0.*
import app.map.RideContentLambda

import app.coroutines.ActionDispatcher
import app.coroutines.ListHashing

import app.ui.ApplyActionCallback
import app.ui.DocumentScreenLayoutState
import app.ui.TaskLambda
import app.ui.ToggleStateAction as UiToggleStateAction

import app.wallet.WalletViewModel

import androidx.lifecycle.HasDefaultViewModelProviderFactory

import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.Transactions

import constraints.ConstraintLayoutScope
import constraints.ConstraintScope
import constraints.RideComposables

import extras.EmptyExtras

import flows.FlowStates

import graphics.RectangleShapes

import keys.KeyHashes

import kotlin.jvm.internal.Ref

import lambdas.ComposableLambdas

import layout.BoxMeasurePolicies

import lists.ConfigKeys

import composeui.LayoutModifierSlot
import composeui.ScaffoldKt

import navigation.NavBackStack

import node.NodeSetters

import platform.LocalProviders

import resources.ComposeHelpers

import runtime.ComposeNodeUpdater
import runtime.Composer
import runtime.ComposerConstants
import runtime.EmptyMarker
import runtime.MutableState

import semantics.DocumentClickableModifier

import shapes.RoundedShapes

import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer

import unit.Density

import viewmodel.ViewModelStoreProvider

/**
 * One transaction row: picks icon and amount colour from txnType and hosts its content in a
 * constraint layout.
 */
fun TransactionRow(
    item: Transactions,
    onItemClick: Function0<Unit>,
    onDeleteRecentItemClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1202606910)
    // txnType 1 means debit (red, debit icon); every other value is shown as credit (green).
    val iconRes = if (item.txnType == 1) R.drawable.debit_img else R.drawable.credit_img
    val amount_color = ComposeHelpers.colorResource(
        if (item.txnType == 1) R.color.red else R.color.green,
        composer
    )
    val modifierCompanion = ModifierCompanion.instance
    val rowModifier = androidx.compose.foundation.layout.d_2.s(
        androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f),
        3
    )
    val rowColor = ComposeHelpers.colorResource(R.color.F2F4F7, composer)
    // The same 12 is used for the corner radius and the inner padding, so content stays clear of
    // the rounded corners.
    val cornerSize = 12f
    val paddedModifier = androidx.compose.foundation.layout.c_2.i(
        androidx.compose.foundation.a_2.b(rowModifier, rowColor, RoundedShapes.rounded(cornerSize)),
        cornerSize
    )
    val boxPolicy = BoxMeasurePolicies.measurePolicy(Alignments.topStart, false)
    val keyHash = composer.compoundKeyHash.hashCode()
    val localMap = composer.getCurrentCompositionLocalMap()
    val rowMaterialized = ModifierMaterializer.materialize(composer, paddedModifier)
    val factory = NodeSetters.factory
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    ComposeNodeUpdater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
    ComposeNodeUpdater.set(composer, localMap, NodeSetters.setLocals)
    val keyHashSetter = NodeSetters.setKeyHash
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        KeyHashes.update(keyHash, composer, keyHash, keyHashSetter)
    }
    ComposeNodeUpdater.set(composer, rowMaterialized, NodeSetters.setModifier)

    // Full width with a minimum height of 42, so even a short row keeps a usable tap target.
    val minSizeModifier = androidx.compose.foundation.layout.d_2.b(
        androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f),
        0.0f,
        42f,
        1
    )
    composer.startReplaceGroup(781025775)
    var clickValue = composer.rememberedValue()
    val empty = ComposerConstants.EMPTY
    // The click wrapper is remembered once, so it keeps the onItemClick from the first composition
    // even if a new lambda is passed later.
    if (clickValue === empty) {
        clickValue = InvokeAction(0, onItemClick)
        composer.updateRememberedValue(clickValue)
    }
    val onClick = clickValue as Function0<Unit>
    composer.endGroup(false)
    val clickableModifier = androidx.compose.foundation.c_2.b(minSizeModifier, null, onClick, 15)

    // Opens the groups that the two endGroup calls near the end of this function close; the two
    // must stay paired.
    ListHashing.startConstraintGroups(-1003410150, 212064437, composer, false)

    val density = composer.consume(LocalProviders.localDensity) as Density

    val measurerValue = composer.rememberedValue()
    val rideComposables = (
        if (measurerValue === empty) ListHashing.rememberMeasurer(density, composer) else measurerValue
    ) as RideComposables

    val scopeValue = composer.rememberedValue()
    val scopeInstance = (
        if (scopeValue === empty) ListHashing.rememberScope(composer) else scopeValue
    ) as ConstraintLayoutScope

    var expandedValue = composer.rememberedValue()
    if (expandedValue === empty) {
        expandedValue = ComposeNodeUpdater.mutableStateOf(false)
        composer.updateRememberedValue(expandedValue)
    }
    val expandedState = expandedValue as MutableState<Boolean>

    val constraintValue = composer.rememberedValue()
    val constraintScope = (
        if (constraintValue === empty) ListHashing.rememberConstraintSet(scopeInstance, composer) else constraintValue
    ) as ConstraintScope

    // Never-equal policy, so each write of Unit counts as a change and triggers remeasurement even
    // though the value is the same.
    var itemHeightValue = composer.rememberedValue()
    if (itemHeightValue === empty) {
        ComposeNodeUpdater.neverEqualPolicy()
        itemHeightValue = ListHashing.rememberMutableState(Unit, EmptyMarker.neverEqual, composer)
    }
    val itemHeightState = itemHeightValue as MutableState<Unit>

    // Layout state is rebuilt when the measurer instance changes; it holds the measurer, so a
    // stale one would measure with old data.
    val measurerChanged = composer.changedInstance(rideComposables) or composer.changedInt(257)
    var layoutValue = composer.rememberedValue()
    if (measurerChanged || layoutValue === empty) {
        layoutValue = DocumentScreenLayoutState(
            itemHeightState,
            rideComposables,
            constraintScope,
            expandedState,
            11
        )
        composer.updateRememberedValue(layoutValue)
    }
    val layoutModifierSlot = layoutValue as LayoutModifierSlot

    var helpersValue = composer.rememberedValue()
    if (helpersValue === empty) {
        helpersValue = UiToggleStateAction(
            expandedState,
            constraintScope,
            11
        )
        composer.updateRememberedValue(helpersValue)
    }
    val onDeleteRecentItemClickInner = helpersValue as Function0<Unit>

    // Semantics callback captures the measurer and is recreated under the same condition.
    val semanticsChanged = composer.changedInstance(rideComposables)
    var onItemClickInner = composer.rememberedValue()
    if (semanticsChanged || onItemClickInner === empty) {
        onItemClickInner = ApplyActionCallback(
            rideComposables,
            11
        )
        composer.updateRememberedValue(onItemClickInner)
    }

    // Content lambda is remembered under a fixed key, so its identity stays stable across
    // recompositions.
    ScaffoldKt.layout(
        DocumentClickableModifier.withSemantics(
            clickableModifier,
            false,
            onItemClickInner as Function1<Any?, Unit>
        ),
        ComposableLambdas.rememberLambda(
            1200550679,
            TransactionItemContent2(
                itemHeightState,
                scopeInstance,
                onDeleteRecentItemClickInner,
                iconRes,
                item,
                amount_color
            ), composer
        ),
        layoutModifierSlot,
        composer,
        48,
    )
    composer.endGroup(false)
    composer.endGroup(true)
    // Null when nothing read state in this scope; otherwise the update scope reruns the row with
    // the same arguments.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope = ActionDispatcher(
            item,
            onItemClick,
            onDeleteRecentItemClick,
            changed,
            4
        )
    }
}

/**
 * Transactions screen. Resolves a WalletViewModel when the caller gives none and collects its ui
 * state.
 */
fun TransactionsScreen(
    backStack: NavBackStack,
    viewModel: WalletViewModel,
    composer: Composer,
    changed: Int
) {
    var viewModel = viewModel
    composer.startRestartGroup(1993881356)
    composer.startDefaults()
    // Bit 1 of changed marks viewModel as supplied by the caller; otherwise, or when defaults are
    // invalid, one is taken from the current ViewModelStoreOwner.
    if ((changed and 1) == 0 || composer.getDefaultsInvalid()) {
        // Without an owner there is nowhere to scope the view model, so composition fails with a
        // clear message.
        val owner = ViewModelStoreProvider.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Owners with a default factory give their creation extras; the rest fall back to empty
        // extras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            EmptyExtras.instance
        }
        viewModel = ComposeHelpers.viewModel(
            WalletViewModel::class,
            owner,
            null,
            extras,
            composer
        ) as WalletViewModel
    } else {
        composer.skipToGroupEnd()
    }
    composer.endDefaults()
    val transactionsState = FlowStates.collectAsState(viewModel.uiState, composer)
    val upiId = ConfigKeys.rememberState(0, composer, 3)
    // A new ObjectRef is made on each composition, but the counter it points to is remembered, so
    // the value survives recomposition.
    val itemHeightState: Ref.ObjectRef<MutableState<Int>> = Ref.ObjectRef<MutableState<Int>>()
    composer.startReplaceGroup(826723578)
    var counterValue = composer.rememberedValue()
    val empty = ComposerConstants.EMPTY
    if (counterValue === empty) {
        counterValue = ComposeNodeUpdater.mutableStateOf(0)
        composer.updateRememberedValue(counterValue)
    }
    val counterState = counterValue as MutableState<Int>
    composer.endGroup(false)
    itemHeightState.element = counterState

    val screenModifier = androidx.compose.foundation.a_2.b(
        androidx.compose.foundation.layout.d_2.c,
        ComposeHelpers.colorResource(R.color.white, composer),
        RectangleShapes.rectangle
    )
    // Same constraint-layout setup as TransactionRow; the remembered values must be read in this
    // exact order each time, because slots are matched by position.
    ListHashing.startConstraintGroups(-1003410150, 212064437, composer, false)

    val density = composer.consume(LocalProviders.localDensity) as Density

    val measurerValue = composer.rememberedValue()
    val rideComposables = (
        if (measurerValue === empty) ListHashing.rememberMeasurer(density, composer) else measurerValue
    ) as RideComposables

    val scopeValue = composer.rememberedValue()
    val scopeInstance = (
        if (scopeValue === empty) ListHashing.rememberScope(composer) else scopeValue
    ) as ConstraintLayoutScope

    var expandedValue = composer.rememberedValue()
    if (expandedValue === empty) {
        expandedValue = ComposeNodeUpdater.mutableStateOf(false)
        composer.updateRememberedValue(expandedValue)
    }
    val expandedState = expandedValue as MutableState<Boolean>

    val constraintValue = composer.rememberedValue()
    val constraintScope = (
        if (constraintValue === empty) ListHashing.rememberConstraintSet(scopeInstance, composer) else constraintValue
    ) as ConstraintScope

    // A never-equal Unit state. Writing it asks the layout to measure again.
    var remeasureValue = composer.rememberedValue()
    if (remeasureValue === empty) {
        ComposeNodeUpdater.neverEqualPolicy()
        remeasureValue = ListHashing.rememberMutableState(Unit, EmptyMarker.neverEqual, composer)
    }
    val remeasureState = remeasureValue as MutableState<Unit>

    val measurerChanged = composer.changedInstance(rideComposables) or composer.changedInt(257)
    var layoutValue = composer.rememberedValue()
    if (measurerChanged || layoutValue === empty) {
        val layoutState = DocumentScreenLayoutState(
            remeasureState,
            rideComposables,
            constraintScope,
            expandedState,
            12
        )
        composer.updateRememberedValue(layoutState)
        layoutValue = layoutState
    }
    val layoutModifierSlot = layoutValue as LayoutModifierSlot

    var helpersValue = composer.rememberedValue()
    if (helpersValue === empty) {
        helpersValue = UiToggleStateAction(expandedState, constraintScope, 12)
        composer.updateRememberedValue(helpersValue)
    }
    val onHelpersChanged = helpersValue as Function0<Unit>

    val semanticsChanged = composer.changedInstance(rideComposables)
    var semanticsValue = composer.rememberedValue()
    if (semanticsChanged || semanticsValue === empty) {
        semanticsValue = ApplyActionCallback(rideComposables, 12)
        composer.updateRememberedValue(semanticsValue)
    }

    ScaffoldKt.layout(
        DocumentClickableModifier.withSemantics(
            screenModifier,
            false,
            semanticsValue as Function1<Any?, Unit>
        ),
        ComposableLambdas.rememberLambda(
            1200550679,
            RideContentLambda(
                remeasureState,
                scopeInstance,
                onHelpersChanged,
                upiId,
                transactionsState,
                backStack,
                viewModel,
                itemHeightState,
                2
            ),
            composer
        ),
        layoutModifierSlot,
        composer,
        48,
    )
    composer.endGroup(false)
    // Restart lambda recomposes the screen with the view model chosen above, so the default lookup
    // isn't repeated.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope = TaskLambda(
            backStack,
            changed,
            10,
            viewModel
        )
    }
}
