/*
 * Composes a full-size box holding a column with a banner row spaced by Arrangements.spacedBy(12),
 * plus a dialog for the selected banner. showPushBanners remembers a nullable selectedBanner state
 * and hands it to BannerLazyRowContent for the row. After the row it reads that state and, when a
 * banner is set, calls showDialogContainer at 70 percent of the screen height with a dismiss
 * action that holds the same state. showDialogContainer compares its two sizes with the composer
 * to decide whether DialogContainer runs again. Both functions register a restart lambda with
 * their own arguments when endRestartGroup returns a scope.
 */
package app.promo.ui


import runtime.*
import d0.*
import P0.U_2
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.actions.StateAction
import app.restart.RestartLambda
import com.example.myapplication.service.PushDataModels.PushMessagePending
import com.example.myapplication.zNetwork.models.authResponseModel.Banners
import g0.u0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import node.NodeSetters
import androidx.compose.ui.layout.MeasurePolicy
import layouts.Arrangements
import layouts.Modifiers

fun showDialogContainer(
    screenWidth: Float,
    screenHeight: Float,
    changed: Int,
    composer: Composer,
    onDismissAction: Function0<*>,
    content: o0.c_2
) {
    composer.startRestartGroup(-600439791)
    // Each size sets one of two bits: width gives 32 if changed() returns true, else 16; height gives
    // 256, else 128.
    val dirty = (if (composer.changed(screenWidth)) 32 else 16) or changed or (if (composer.changed(screenHeight)) 256 else 128)
    // With both sizes unchanged and changed = 3078, dirty is 3222. 3222 and 0x16db is 1170, so the
    // body is skipped when skipping is true.
    if ((dirty and 0x16db) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Example: with dirty 3222, 3222 shr 3 is 402, 402 and 0x3fe stays 402, and or 0xc00 gives
        // 3474.
        DialogContainer(screenWidth, screenHeight, ((dirty shr 3) and 0x3fe) or 0xc00, composer, onDismissAction, content)
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the original changed rather than dirty, so a rerun works out the
        // size bits again.
        scope.block = PromoRestartLambda(content, screenWidth, screenHeight, onDismissAction, changed, 2)
    }
}

fun showPushBanners(
    modifier: Modifier,
    listOfBanners: ArrayList<Banners>,
    pendingPushMessage: PushMessagePending?,
    onPushViewClick: Function0<*>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1061177727)
    // The screen size comes from the current Configuration in dp and is read on every composition.
    val configuration = composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration
    val screenHeight = configuration.screenHeightDp.toFloat()
    val screenWidth = configuration.screenWidthDp.toFloat()
    composer.startReplaceGroup(1711093948)
    var remembered = composer.rememberedValue()
    val empty: Any = Composer.Empty
    if (remembered === empty) {
        // selectedBanner starts as null, so no dialog is shown until something sets it.
        remembered = mutableStateOf(null)
        composer.updateRememberedValue(remembered)
    }
    val selectedBanner = remembered as MutableState
    composer.endGroup(false)

    // Outer box node
    val boxModifier = modifier.j(Modifiers.fillMaxSize)
    val boxPolicy: U_2 = Published.boxPolicy(Alignment.TopStart, false)
    val boxKeyHash = composer.compositeKeyHash.hashCode()
    val boxLocals: u0_2 = composer.currentCompositionLocalMap
    val boxMaterialized = composer.materialize(boxModifier)
    val nodeFactory = NodeSetters.factory
    composer.startReusableNode()
    // On the first composition a new node is created; on later ones the existing node is reused.
    if (composer.inserting) {
        composer.createNode(nodeFactory)
    } else {
        composer.useNode()
    }
    val setMeasurePolicy = NodeSetters.setMeasurePolicy
    ComposeHelpers.setNodeValue(composer, boxPolicy, setMeasurePolicy)
    val setLocals = NodeSetters.setLocalMap
    ComposeHelpers.setNodeValue(composer, boxLocals, setLocals)
    val setKeyHash = NodeSetters.setKeyHash
    // The key hash is written only when the node is new or the stored hash differs, so an
    // unchanged node skips that setter.
    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
        ComposeHelpers.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
    }
    val setModifier = NodeSetters.setModifier
    ComposeHelpers.setNodeValue(composer, boxMaterialized, setModifier)

    // Inner column node holding the banner row
    val emptyModifier = Modifier
    val columnPolicy: MeasurePolicy = Published.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
    val columnKeyHash = composer.compositeKeyHash.hashCode()
    val columnLocals: u0_2 = composer.currentCompositionLocalMap
    val columnMaterialized = composer.materialize(emptyModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeFactory)
    } else {
        composer.useNode()
    }
    ComposeHelpers.setNodeValue(composer, columnPolicy, setMeasurePolicy)
    ComposeHelpers.setNodeValue(composer, columnLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
        ComposeHelpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    ComposeHelpers.setNodeValue(composer, columnMaterialized, setModifier)
    // The row gets the screen width as its width and the BannerLazyRowContent that shares
    // selectedBanner, with 24576 and 494 passed as flags.
    com.google.common.util.concurrent.v_2.d(
        Modifiers.width(emptyModifier, screenWidth),
        null,
        null,
        Arrangements.spacedBy(12),
        null,
        null,
        false,
        null,
        BannerLazyRowContent(listOfBanners, pendingPushMessage, screenWidth, screenHeight, selectedBanner),
        composer,
        24576,
        494
    )
    // The first endGroup(true) pairs with the column's startReusableNode. The box's node is closed
    // only after the dialog block, so the dialog is composed inside the box.
    composer.endGroup(true)

    // Because this reads selectedBanner.value during composition, a change to the selection
    // recomposes this function and shows or removes the dialog.
    val value = selectedBanner.value as Banners?
    composer.startReplaceGroup(1832498025)
    if (value != null) {
        val content = o0.d_2.e(-190402273, BannerPopupContent(value, screenWidth, screenHeight), composer)
        // Example: a screen height of 800 dp gives a dialog height of 560.
        val dialogHeight = screenHeight * 0.7f
        composer.startReplaceGroup(-847892440)
        var dismiss = composer.rememberedValue()
        if (dismiss === empty) {
            // The dismiss action is built once from selectedBanner and then reused from its slot.
            dismiss = StateAction(selectedBanner, 15)
            composer.updateRememberedValue(dismiss)
        }
        val onDismissAction = dismiss as Function0<*>
        composer.endGroup(false)
        // The dialog is composed only while a banner is selected, so it leaves the composition
        // once the selection is null.
        showDialogContainer(screenWidth, dialogHeight, 3078, composer, onDismissAction, content)
    }
    // Closes the replace group that starts before the null check on every pass, which keeps the
    // group layout the same whether or not a banner is selected.
    composer.endGroup(false)
    composer.endGroup(true)
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        // Registered only when endRestartGroup() returns a scope. It gets the same arguments so this function
        // can run again with them.
        scope.block = RestartLambda(modifier, listOfBanners, pendingPushMessage, onPushViewClick, changed, 6)
    }
}
