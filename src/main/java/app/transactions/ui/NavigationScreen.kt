/*
 * Composes the wallet transactions screen directly against the Composer. It gets WalletViewModel
 * from the current ViewModelStoreOwner, collects its state, and emits an outer column with a
 * background that holds a padded inner column. The inner column shows a top bar, a clickable
 * summary card, two dividers, a lazy list of transactions and a bottom box. When the list reaches
 * its end with transactions still unloaded, the box asks the view model for the next page and
 * shows a spinner. Groups and nodes are closed in reverse order at the end, then a restart block
 * is registered.
 */
package app.transactions.ui


import runtime.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import components.ScreenParts
import lazylist.LazyLists
import wallet.WalletSummary

import runtime.ComposeHelpers

import flows.FlowStates

import graphics.Colors
import androidx.compose.ui.graphics.RectangleShape


import kotlin.jvm.internal.Ref

import layouts.Arrangements

import lazylist.ListStates

import material.Dividers
import material.ProgressIndicators

import androidx.navigation.NavHostController
import navigation.RefCallback

import node.NodeSetters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import screens.RestartLambda

import shared.StateListContent

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

import androidx.lifecycle.viewmodel.CreationExtras

import viewmodel.ViewModelStoreProvider

import wallet.WalletViewModel
import layouts.Modifiers

/**
 * i1 is not read here except to be passed on to the restart block.
 */
fun render(
    navController: NavHostController,
    composer: Composer,
    i1: Int
) {
    composer.startRestartGroup(137568568)
    // Without an owner the screen cannot get its view model, so it fails at once with
    // IllegalStateException.
    val owner = ViewModelStoreProvider.current(composer)
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Uses the owner's default creation extras when it offers them, otherwise empty extras.
    val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    val vm = ComposeHelpers.viewModel(WalletViewModel::class, owner, null, factory, composer)
    val walletState = FlowStates.collectAsState(vm.state, composer)
    // This list state drives the LazyColumn and is also read below to detect when scrolling has
    // reached the end.
    val scope = ListStates.rememberListState(0, composer, 3)
    val ref = Ref.ObjectRef<MutableState<Int>>()
    composer.startReplaceGroup(-904422279)
    var remembered = composer.rememberedValue()
    // Created only on first composition; later passes get back the same MutableState, which starts
    // at 0.
    if (remembered === Composer.Empty) {
        remembered = mutableStateOf(0)
        composer.updateRememberedValue(remembered)
    }
    val amountSnapshot = remembered as MutableState<Int>
    composer.endGroup(false)
    // The ref holding this state is what RefCallback receives when the next page is requested.
    ref.element = amountSnapshot
    val fill = Modifier.fillMaxSize()
    val scaffoldColor = ComposeHelpers.colorResource(2131099686, composer)
    val background = Modifiers.background(fill, scaffoldColor, RectangleShape)
    val policy = Published.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
    val hashCode = composer.compoundKeyHash.hashCode()
    val localMap = composer.currentCompositionLocalMap
    val materialized = composer.materialize(background)
    // Node emission: a new layout node is created while inserting, otherwise the existing one is
    // reused; then the measure policy, locals, key hash and modifier are set on it.
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(NodeSetters.factory)
    } else {
        composer.useNode()
    }
    ComposeHelpers.setNodeValue(composer, policy, NodeSetters.setMeasurePolicy)
    ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
    // The key hash is reapplied only on insert or when it differs from the stored one.
    if (composer.inserting || composer.rememberedValue() != hashCode) {
        ComposeHelpers.applyKeyHash(hashCode, composer, hashCode, NodeSetters.setKeyHash)
    }
    ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
    // The value 12 is reused as the inner padding, the top-bar and card padding, and the list's
    // item spacing.
    val padding = 12f
    val paddedFill = Modifiers.padding(fill, padding)
    val innerPolicy = Published.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
    val innerHashCode = composer.compoundKeyHash.hashCode()
    val innerLocalMap = composer.currentCompositionLocalMap
    val innerMaterialized = composer.materialize(paddedFill)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(NodeSetters.factory)
    } else {
        composer.useNode()
    }
    ComposeHelpers.setNodeValue(composer, innerPolicy, NodeSetters.setMeasurePolicy)
    ComposeHelpers.setNodeValue(composer, innerLocalMap, NodeSetters.setLocalMap)
    if (composer.inserting || composer.rememberedValue() != innerHashCode) {
        ComposeHelpers.applyKeyHash(innerHashCode, composer, innerHashCode, NodeSetters.setKeyHash)
    }
    ComposeHelpers.setNodeValue(composer, innerMaterialized, NodeSetters.setModifier)
    val title = ComposeHelpers.stringResource(2132083831, composer)
    val topBarModifier = Modifiers.padding(
        Modifier.fillMaxWidth(1.0f),
        padding
    )
    // The top bar and the summary card each get a NavigateAction on the same controller, with kind
    // 0 and kind 1 respectively.
    ScreenParts.TopBar(title, NavigateAction(navController, 0), null, false, 2131099686, topBarModifier, false, composer, 199680, 68)
    WalletSummary.SummaryCard(
        Modifiers.clickable(
            Modifiers.padding(Modifier.fillMaxWidth(1.0f), padding),
            null, NavigateAction(navController, 1), 15
        ),
        walletState.value, composer, 64
    )
    val thickness = 6f
    Dividers.divider(Modifier, thickness, Colors.divider, composer, 438, 0)
    val context = composer.consume(LocalContext)
    val onSurface = ComposeHelpers.colorResource(2131100019, composer)
    Dividers.divider(Modifier, thickness, onSurface, composer, 54, 0)
    val spacing = Arrangements.spacedBy(padding)
    composer.startReplaceGroup(-576303289)
    // The list content is rebuilt only when the collected state object changes or on first
    // composition, so other recompositions reuse it.
    val stateChanged = composer.changed(walletState)
    var content = composer.rememberedValue()
    if (stateChanged || content === Composer.Empty) {
        content = StateListContent(walletState, 2)
        composer.updateRememberedValue(content)
    }
    val listContent = content as Function1<*, *>
    composer.endGroup(false)
    // Shares scope with the end-of-list check below.
    LazyLists.LazyColumn(Modifier, scope, null, spacing, null, null, false, null, listContent, composer, 24582, 492)
    val boxModifier = Modifier.fillMaxWidth(1.0f)
    val boxPolicy = Published.boxPolicy(Alignment.Center, false)
    val boxHashCode = composer.compoundKeyHash.hashCode()
    val boxLocalMap = composer.currentCompositionLocalMap
    val boxMaterialized = composer.materialize(boxModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(NodeSetters.factory)
    } else {
        composer.useNode()
    }
    ComposeHelpers.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy)
    ComposeHelpers.setNodeValue(composer, boxLocalMap, NodeSetters.setLocalMap)
    if (composer.inserting || composer.rememberedValue() != boxHashCode) {
        ComposeHelpers.applyKeyHash(boxHashCode, composer, boxHashCode, NodeSetters.setKeyHash)
    }
    ComposeHelpers.setNodeValue(composer, boxMaterialized, NodeSetters.setModifier)
    composer.startReplaceGroup(-838506811)
    // At the end of the list with more items left: load the next page and show a progress indicator
    if (!scope.canScrollForward &&
        walletState.value.transactions.size < walletState.value.totalTransactions
    ) {
        // Keyed on the count loaded, so each count at the list's end asks for its next page once,
        // not again on every recomposition.
        ComposeEffects.launchedEffect(composer, walletState.value.transactions.size) {
            vm.fetchTransactions(RefCallback(ref, 3))
        }
        // Example: 20 transactions are loaded of 45 in total and the list can't scroll further, so
        // the fetch runs and this spinner shows; at 45 of 45 the size check fails and neither
        // happens.
        val color = ComposeHelpers.colorResource(2131100694, composer)
        ProgressIndicators.circular(
            Modifiers.height(Modifiers.padding(Modifier, 16f), 50f),
            color, 0.0f, 0L, 0, composer, 6, 28
        )
    }
    composer.endGroup(false)
    // These three close the box, the inner column and the outer column, in the reverse of the
    // order they were opened.
    composer.endGroup(true)
    composer.endGroup(true)
    composer.endGroup(true)
    val restartScope = composer.endRestartGroup()
    // When a restart scope is returned, its block reruns this screen with the same navController,
    // view model and i1.
    if (restartScope != null) {
        restartScope.block = RestartLambda(navController, vm, i1, 2)
    }
}
