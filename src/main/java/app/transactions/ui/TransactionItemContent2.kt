/*
 * Lays out the inside of one transaction row within a ConstraintLayout scope: a circular icon
 * badge, a column with the date-time line and the reference id, and the amount.
 * TransactionItemContent2 is the content function that TransactionRow calls with the scope, icon
 * resource, transaction and amount color it has already chosen. Each child is placed through a
 * reference created on each call. The constraint blocks are remembered in the composer's slots, so
 * the same lambda objects reach constrainAs on later recompositions.
 */
package app.transactions.ui


import runtime.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.ConstraintBlock2

import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.Transactions

import androidx.compose.foundation.shape.CircleShape


import kotlin.jvm.internal.Lambda



import node.NodeSetters

import runtime.ComposeHelpers

import androidx.compose.runtime.Composer


import theme.appFontFamily

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import layouts.FoundationLayouts
import theme.AppFont
import layouts.Modifiers
import material.Texts

/**
 * Holds the values the content needs as fields, so it can be passed as a two-argument composable
 * function of Composer and flags.
 */
class TransactionItemContent2(
    @JvmField val itemScope: ConstraintLayoutScope,
    @JvmField val iconRes: Int,
    @JvmField val transaction: Transactions,
    @JvmField val amountColor: Long,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // When the low two bits of the flags equal 2, no argument changed. If the composer also
        // allows skipping, the whole body is skipped and the previous output is kept.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(624472550)
            // Three references are created on every run, in this order, and the text constraint
            // block below depends on iconRef.
            val iconRef = itemScope.createRef()
            val textRef = itemScope.createRef()
            val amountRef = itemScope.createRef()
            val iconBoxModifier = Modifiers.background(
                Modifiers.size(Modifier, 46f),
                ComposeHelpers.colorResource(R.color._3697F5, composer),
                CircleShape,
            )
            composer.startReplaceGroup(1405624235)
            var iconConstraintsValue = composer.rememberedValue()
            // The icon and amount constraint blocks are fixed objects from
            // TransactionItemConstraints, so each is remembered once with no key.
            if (iconConstraintsValue === Composer.Empty) {
                iconConstraintsValue = TransactionItemConstraints.iconConstraints
                composer.updateRememberedValue(iconConstraintsValue)
            }
            val iconConstraints = iconConstraintsValue as ConstrainScope.() -> Unit
            composer.endGroup(false)
            val iconModifier = with(itemScope) { iconBoxModifier.constrainAs(iconRef, iconConstraints) }
            callComposable(composer, 0) {
                Box(iconModifier, contentAlignment = Alignment.Center) {
                    Icon(painterResource(iconRes), null, Modifiers.size(Modifier, 36f), Color.White)
                }
            }

            composer.startReplaceGroup(1405637085)
            // The text constraints capture iconRef, so the ConstraintBlock2 is rebuilt whenever
            // the composer reports iconRef as changed. This keeps the block tied to the icon that
            // was actually placed.
            val iconRefChanged = composer.changed(iconRef)
            var textConstraintsValue = composer.rememberedValue()
            if (iconRefChanged || textConstraintsValue === Composer.Empty) {
                textConstraintsValue = ConstraintBlock2(iconRef, 13)
                composer.updateRememberedValue(textConstraintsValue)
            }
            val textConstraints = textConstraintsValue as ConstrainScope.() -> Unit
            composer.endGroup(false)
            val columnModifier = with(itemScope) { Modifier.constrainAs(textRef, textConstraints) }
            val columnPolicy = Published.columnPolicy(
                Arrangement.Top, Alignment.Start,
                composer, 0
            )
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            // The column node is emitted by hand in the same way as the row box in TransactionRow:
            // created when inserting, reused otherwise, and closed by endGroup(true) after its two
            // texts.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeValue(composer, columnPolicy, NodeSetters.setMeasurePolicy)
            ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, NodeSetters.setKeyHash)
            }
            ComposeHelpers.setNodeValue(composer, columnMaterialized, NodeSetters.setModifier)

            // Date and time are joined with " at ", so txnDate D and txnTime T give "D at T". This
            // line is 14 sp, weight 700, in appFontFamily, and sits above a 12 spacer and the 12
            // sp reference id.
            Texts.Text(
                transaction.txnDate + " at " + transaction.txnTime,
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                runtime.packedTextStyle(
                    ComposeHelpers.colorResource(R.color.black_txt, composer),
                    runtime.TextUnits.sp(14),
                    FontWeight(700),
                    appFontFamily,
                    0L, 0, 0L, 16777176
                ),
                composer, 0, 0, 65534
            )
            FoundationLayouts.Spacer(composer, Modifiers.height(Modifier, 12f))
            Texts.Text(
                transaction.referenceId.toString(),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                runtime.packedTextStyle(
                    ComposeHelpers.colorResource(R.color.color_9495A1, composer),
                    runtime.TextUnits.sp(12),
                    null,
                    FontFamily(AppFont.font(null, 14)),
                    0L, 0, 0L, 16777180
                ),
                composer, 0, 0, 65534
            )
            composer.endGroup(true)

            // The amount is shown through toString with no formatting, in the color TransactionRow
            // chose from txnType, at 16 sp and weight 600.
            val amountText = transaction.amount.toString()
            val amountStyle = runtime.packedTextStyle(
                amountColor,
                runtime.TextUnits.sp(16),
                FontWeight(600),
                FontFamily(AppFont.font(null, 14)),
                0L, 0, 0L, 16777176
            )
            composer.startReplaceGroup(1405682807)
            var amountConstraintsValue = composer.rememberedValue()
            if (amountConstraintsValue === Composer.Empty) {
                amountConstraintsValue = TransactionItemConstraints.amountConstraints
                composer.updateRememberedValue(amountConstraintsValue)
            }
            val amountConstraints = amountConstraintsValue as ConstrainScope.() -> Unit
            composer.endGroup(false)
            Texts.Text(
                amountText,
                with(itemScope) { Modifier.constrainAs(amountRef, amountConstraints) },
                0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0,
                amountStyle,
                composer, 0, 3072, 57340
            )

            // Closes the replace group opened at the top of the else branch. It must come after
            // the amount text so that all three children sit inside that group.
            composer.endGroup(false)
        }
    }
}
