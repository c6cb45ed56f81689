/*
 * Renders the wallet transaction list screen and each of its rows. TransactionsScreen gets a
 * WalletViewModel from the nearest ViewModelStoreOwner when none is supplied. It collects the view
 * model's state, remembers a list state and an Int counter, and passes them with the nav
 * controller to RideContentLambda inside a ConstraintLayout. TransactionRow draws one transaction
 * as a rounded, padded box that holds a clickable ConstraintLayout filled by
 * TransactionItemContent2. Both functions drive the Composer directly, so every start call must be
 * paired with its matching end call in the same order.
 */
package app.transactions.ui


import runtime.*
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.currentComposer
import androidx.constraintlayout.compose.ConstraintLayout
import app.map.RideContentLambda

import wallet.WalletViewModel

import androidx.lifecycle.HasDefaultViewModelProviderFactory

import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.Transactions

import androidx.lifecycle.viewmodel.CreationExtras

import flows.FlowStates

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape


import kotlin.jvm.internal.Ref


import lazylist.ListStates

import androidx.navigation.NavHostController

import node.NodeSetters

import runtime.ComposeHelpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

import viewmodel.ViewModelStoreProvider
import layouts.Modifiers

fun TransactionRow(
    item: Transactions,
    onItemClick: Function0<Unit>,
    onDeleteRecentItemClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1202606910)
    // Only txnType 1 counts as a debit; any other value, for example 0 or 2, gets the credit icon
    // and, just below, the green amount color.
    val iconRes = if (item.txnType == 1) R.drawable.debit_img else R.drawable.credit_img
    val amount_color = ComposeHelpers.colorResource(
        if (item.txnType == 1) R.color.red else R.color.green,
        composer
    )
    val rowModifier = Modifiers.wrapContentHeight(
        Modifier.fillMaxWidth(1.0f),
        3
    )
    val rowColor = ComposeHelpers.colorResource(R.color.F2F4F7, composer)
    val cornerSize = 12f
    // The background is applied before the padding, so the 12 of padding falls inside the rounded
    // F2F4F7 fill rather than outside it.
    val paddedModifier = Modifiers.padding(
        Modifiers.background(rowModifier, rowColor, RoundedCornerShape(cornerSize)),
        cornerSize
    )
    val boxPolicy = Published.boxPolicy(Alignment.TopStart, false)
    val keyHash = composer.compoundKeyHash.hashCode()
    val localMap = composer.currentCompositionLocalMap
    val rowMaterialized = composer.materialize(paddedModifier)
    // Emits the row's layout node by hand. A new node is created on first composition and the
    // existing one is reused on recomposition. Its measure policy, locals, key hash and modifier
    // are then set, and endGroup(true) further down closes the node.
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(NodeSetters.factory)
    } else {
        composer.useNode()
    }
    ComposeHelpers.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy)
    ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
    // The key hash is written only when the node is new or the remembered value differs from the
    // current hash, so an unchanged node is not set again.
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, NodeSetters.setKeyHash)
    }
    ComposeHelpers.setNodeValue(composer, rowMaterialized, NodeSetters.setModifier)

    val minSizeModifier = Modifiers.defaultMinSize(
        Modifier.fillMaxWidth(1.0f),
        0.0f,
        42f,
        1
    )
    composer.startReplaceGroup(781025775)
    // The click lambda is remembered with no keys, so it is built once, in the first composition,
    // and the same object is reused after that.
    var clickValue = composer.rememberedValue()
    if (clickValue === Composer.Empty) {
        clickValue = { onItemClick() }
        composer.updateRememberedValue(clickValue)
    }
    val onClick = clickValue as Function0<Unit>
    composer.endGroup(false)
    val clickableModifier = Modifiers.clickable(minSizeModifier, null, onClick, 15)

    callComposable(composer, 0) {
        ConstraintLayout(clickableModifier) {
            TransactionItemContent2(this, iconRes, item, amount_color).invoke(currentComposer, 0)
        }
    }
    composer.endGroup(true)
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // Registers how to rerun this row when its scope is invalidated, passing the same
        // arguments with bit 0 of the flags set.
        endRestartGroup.updateScope { c, _ ->
            TransactionRow(item, onItemClick, onDeleteRecentItemClick, c, Published.updateChangedFlags(changed or 1))
        }
    }
}

fun TransactionsScreen(
    backStack: NavHostController,
    viewModel: WalletViewModel?,
    composer: Composer,
    changed: Int
) {
    var viewModel = viewModel
    composer.startRestartGroup(1993881356)
    composer.startDefaults()
    // When bit 0 of changed is clear or the defaults are invalid, the default argument must be
    // evaluated. The ViewModel is looked up from the current ViewModelStoreOwner, which must exist
    // or an IllegalStateException is thrown. It uses the owner's default creation extras when the
    // owner offers a factory and empty extras otherwise.
    if ((changed and 1) == 0 || composer.defaultsInvalid) {
        val owner = ViewModelStoreProvider.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        viewModel = ComposeHelpers.viewModel(
            WalletViewModel::class,
            owner,
            null,
            extras,
            composer
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endDefaults()
    val transactionsState = FlowStates.collectAsState(viewModel!!.state, composer)
    val upiId = ListStates.rememberListState(0, composer, 3)
    // A new Ref is built on every composition, but its element is the remembered MutableState.
    // Whoever holds the Ref therefore reads and writes the same counter across recompositions, and
    // it starts at 0.
    val itemHeightState: Ref.ObjectRef<MutableState<Int>> = Ref.ObjectRef<MutableState<Int>>()
    composer.startReplaceGroup(826723578)
    var counterValue = composer.rememberedValue()
    if (counterValue === Composer.Empty) {
        counterValue = mutableStateOf(0)
        composer.updateRememberedValue(counterValue)
    }
    val counterState = counterValue as MutableState<Int>
    composer.endGroup(false)
    itemHeightState.element = counterState

    val screenModifier = Modifiers.background(
        Modifier.fillMaxSize(),
        ComposeHelpers.colorResource(R.color.white, composer),
        RectangleShape
    )
    callComposable(composer, 0) {
        ConstraintLayout(screenModifier) {
            RideContentLambda(this, upiId, transactionsState, backStack, viewModel!!, itemHeightState).invoke(currentComposer, 0)
        }
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { c, _ ->
            TransactionsScreen(backStack, viewModel, c, Published.updateChangedFlags(changed or 1))
        }
    }
}
