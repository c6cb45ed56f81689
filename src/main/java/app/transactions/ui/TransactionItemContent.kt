/*
 * Item renderers for lazy lists and pagers, packed into one Function4 whose kind picks the branch.
 * Kinds 0 and 1 draw a Transactions row with two remembered click actions, and skip the work when
 * scope and index are unchanged. Kind 2 hands a LocationTutorialItem to c_2.e. Any other kind
 * draws a TutorialPage as an image, a title and a description in a centered column. Every argument
 * arrives untyped and is cast, so a wrong argument or item type throws ClassCastException, and an
 * index outside items throws IndexOutOfBoundsException.
 */
package app.transactions.ui


import runtime.*
import d0.*
import androidx.compose.foundation.lazy.a_2

import com.example.myapplication.zNetwork.models.authResponseModel.LocationTutorialItem
import com.example.myapplication.zNetwork.models.authResponseModel.Transactions

import font.FontWeight

import graphics.Colors


import androidx.compose.foundation.layout.Arrangement
import layouts.Spacers

import material.ColorScheme
import material.ColorSchemeLocal
import material.Texts
import material.Typography
import material.TypographyLocal

import node.NodeSetters

import pager.PagerScope

import androidx.compose.runtime.Composer

import shared.Outlines

import text.TextStyle

import theme.appFontFamily

import tutorial.TutorialPage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

import kotlin.Unit
import layouts.Modifiers

/**
 * items must hold the element type that the chosen kind casts to: Transactions for 0 and 1,
 * LocationTutorialItem for 2, TutorialPage otherwise.
 */
class TransactionItemContent(
    val kind: Int,
    val items: ArrayList<*>
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Arguments come in the order scope, index, composer, changed flags; only kinds 0 and 1 use
     * the changed value.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Unit {
        when (kind) {
            0 -> {
                val itemScope = scopeArg as a_2
                val i = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                // The bits in 6 cover the scope and those in 0x30 cover the index; when the caller
                // left them zero, the composer's own check sets 4 or 32 for changed, or 2 or 16
                // for unchanged.
                val changed = (changedArg as Number).toInt()
                // Dirty flags: recompose only when the scope or the index changed
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(i)) 32 else 16)
                }
                // Example: an unchanged scope (2), an unchanged index (16) and bit 128, with bit 1
                // clear, make the masked value 146, so shouldExecute is passed false; a changed
                // index sets 32 instead of 16 and makes the test true.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[i] as Transactions
                    composer.startReplaceGroup(1007247819)
                    composer.startReplaceGroup(-1075883751)
                    // Remembered once: the first pass stores TransactionActions.onWithdrawPage in
                    // the slot, and later passes read the same object back, so TransactionRow gets
                    // the same lambda each time.
                    var withdrawValue = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (withdrawValue === empty) {
                        withdrawValue = TransactionActions.onWithdrawPage
                        composer.updateRememberedValue(withdrawValue)
                    }
                    val onWithdrawPage = withdrawValue as () -> Unit
                    // Reads the next remembered slot; Empty means nothing has been stored there
                    // yet.
                    var addPictureValue = Outlines.nextRememberedValue(composer, false, -1075881864)
                    if (addPictureValue === empty) {
                        addPictureValue = TransactionActions.onAddPicture
                        composer.updateRememberedValue(addPictureValue)
                    }
                    val onAddPicture = addPictureValue as () -> Unit
                    // Closes the remember group before TransactionRow, which then runs inside the
                    // outer group only.
                    composer.endGroup(false)
                    TransactionRow(item, onWithdrawPage, onAddPicture, composer, 440)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same as kind 0 except for the Alt action pair and different group keys, which keep
            // its slots apart from those of kind 0.
            1 -> {
                val itemScope = scopeArg as a_2
                val i = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Dirty flags: recompose only when the scope or the index changed
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(i)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[i] as Transactions
                    composer.startReplaceGroup(1569877274)
                    composer.startReplaceGroup(-1334829349)
                    var withdrawValue = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (withdrawValue === empty) {
                        withdrawValue = TransactionActions.onWithdrawPageAlt
                        composer.updateRememberedValue(withdrawValue)
                    }
                    val onWithdrawPage = withdrawValue as () -> Unit
                    var addPictureValue = Outlines.nextRememberedValue(composer, false, -1334827590)
                    if (addPictureValue === empty) {
                        addPictureValue = TransactionActions.onAddPictureAlt
                        composer.updateRememberedValue(addPictureValue)
                    }
                    val onAddPicture = addPictureValue as () -> Unit
                    composer.endGroup(false)

                    TransactionRow(item, onWithdrawPage, onAddPicture, composer, 440)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // There is no dirty-flag check here, so the item is composed on every call.
            2 -> {
                val pagerScope = scopeArg as PagerScope
                val i = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val item = items[i] as LocationTutorialItem
                com.bumptech.glide.c_2.e(item, composer, 8)
                Unit
            }

            else -> {
                // Reached by any kind other than 0, 1 or 2.
                val pagerScope = scopeArg as PagerScope
                val i = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val modifier = Modifier
                val columnModifier = modifier.fillMaxWidth(1.0f)
                val alignment = Alignment.CenterHorizontally
                // The column is arranged from the top with its children centered horizontally. Its
                // node is emitted with the same create-or-reuse steps as elsewhere and is closed
                // by the endGroup(true) at the end.
                val policy = Published.columnPolicy(Arrangement.Top, alignment, composer, 48)
                val hashCode = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val nodeConstructor = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.setNodeValue(composer, policy, NodeSetters.setMeasurePolicy)
                ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    ComposeHelpers.applyKeyHash(hashCode, composer, hashCode, setKeyHash)
                }
                ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
                val item = items[i] as TutorialPage
                val res = item.res
                // The image is 265 tall and full width, padded by 16 and 0 like both text lines
                // below.
                val imageModifier = Modifiers.height(modifier, 265f).fillMaxWidth(1.0f)
                val padding = 16f
                com.google.common.util.concurrent.w_2.a(
                    res, null,
                    Modifiers.padding(imageModifier, padding, 0.0f, 2), composer, 432, 1016
                )
                // Spacers of 13 and 8 separate the image from the title and the title from the
                // description.
                Spacers.spacer(composer, Modifiers.height(modifier, 13f))
                val title = item.title
                val typographyLocal = TypographyLocal.local
                // The title style copies the theme's titleStyle with 32sp, weight 800 and
                // appFontFamily; its color comes from the theme's textColor.
                val titleStyle = (composer.consume(typographyLocal) as Typography).titleStyle
                val fontFamily = appFontFamily
                val titleWeight = FontWeight(800)
                val titleTextStyle = TextStyle.copy(
                    titleStyle, 0L, runtime.TextUnits.sp(32), titleWeight, fontFamily,
                    0L, 0, 0L, null, null, 16777177
                )
                val titleColor = (composer.consume(ColorSchemeLocal.local) as ColorScheme).textColor
                Texts.text(
                    title, Modifiers.padding(modifier, padding, 0.0f, 2), titleColor, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, titleTextStyle, composer, 48, 0, 65528
                )
                Spacers.spacer(composer, Modifiers.height(modifier, 8f))
                val desc = item.description
                // The description copies bodyStyle at 16sp and weight 400 in the same font family,
                // and is drawn in Colors.muted.
                val descStyle = (composer.consume(typographyLocal) as Typography).bodyStyle
                val descWeight = FontWeight(400)
                val descTextStyle = TextStyle.copy(
                    descStyle, 0L, runtime.TextUnits.sp(16), descWeight, fontFamily,
                    0L, 3, 0L, null, null, 16744409
                )
                val descColor = Colors.muted
                Texts.text(
                    desc, Modifiers.padding(modifier, padding, 0.0f, 2), descColor, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, descTextStyle, composer, 432, 0, 65528
                )
                // Closes the reusable column node opened above.
                composer.endGroup(true)
                Unit
            }
        }
    }
}
