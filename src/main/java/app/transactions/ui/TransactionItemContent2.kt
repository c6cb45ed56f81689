package app.transactions.ui


import runtime.*
import d0.*
import app.ui.ConstraintBlock2

import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.Transactions

import constraints.ConstraintLayoutScope

import fonts.UiEvents

import graphics.Color

import icons.Icons

import keys.KeyHashes

import kotlin.jvm.internal.Lambda

import layout.ColumnArrangement
import layout.SpacingTokens
import layout.Spacers

import material.MaterialText

import node.NodeSetters

import resources.ComposeHelpers

import runtime.ComposeEffects
import runtime.ComposeNodeUpdater
import runtime.Composer
import runtime.ComposerConstants
import runtime.MutableState

import shapes.RoundedShapes

import text.TextStyleValue

import theme.Fonts

import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer

/**
 * Composable body for one transaction row, laid out as icon, a date/reference column and an amount
 * inside a constraint layout scope.
 */
class TransactionItemContent2(
    @JvmField val expandedState: MutableState<Unit>,
    @JvmField val itemScope: ConstraintLayoutScope,
    @JvmField val onDelete: Function0<Unit>,
    @JvmField val iconRes: Int,
    @JvmField val transaction: Transactions,
    @JvmField val amountColor: Long,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // When the low two bits of flags equal 2, no parameter changed, so a skipping composer can
        // jump past the whole group.
        if ((flags and 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Writing the state records a read/write during composition, so later layout passes
            // see this content as recomposed.
            expandedState.setValue(Unit)

            val constraintScope = itemScope
            // Captured before reset so the check at the end can tell whether composing the
            // children changed the helpers hash.
            val mainRef = constraintScope.helpersHash
            constraintScope.reset()

            composer.startReplaceGroup(624472550)
            val scopeInstance =
                constraintScope.createRefs().scope as ConstraintLayoutScope
            val iconRef = scopeInstance.createRef()
            val textRef = scopeInstance.createRef()
            val amountRef = scopeInstance.createRef()
            val modifierCompanion = ModifierCompanion.instance
            val iconBoxModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.m(modifierCompanion, 46f),
                ComposeHelpers.colorResource(R.color._3697F5, composer),
                RoundedShapes.circle,
            )
            composer.startReplaceGroup(1405624235)
            var iconConstraintsValue = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            // The icon constraints don't depend on any input, so they are stored once and reused
            // on every recomposition.
            if (iconConstraintsValue === empty) {
                iconConstraintsValue = TransactionItemConstraints.iconConstraints
                composer.updateRememberedValue(iconConstraintsValue)
            }
            val iconConstraints = iconConstraintsValue as Function1<Any?, Unit>
            composer.endGroup(false)
            val iconModifier = ConstraintLayoutScope.constrainAs(iconBoxModifier, iconRef, iconConstraints)
            Icons.icon(
                iconModifier,
                Color.white,
                iconRes,
                androidx.compose.foundation.layout.d_2.m(modifierCompanion, 36f),
                composer,
                3120,
            )

            composer.startReplaceGroup(1405637085)
            val iconRefChanged = composer.changed(iconRef)
            var textConstraintsValue = composer.rememberedValue()
            // The text constraints refer to iconRef, so they are rebuilt when that reference
            // changes as well as on first composition.
            if (iconRefChanged || textConstraintsValue === empty) {
                textConstraintsValue = ConstraintBlock2(iconRef, 13)
                composer.updateRememberedValue(textConstraintsValue)
            }
            val textConstraints = textConstraintsValue as Function1<Any?, Unit>
            composer.endGroup(false)
            val columnModifier = ConstraintLayoutScope.constrainAs(modifierCompanion, textRef, textConstraints)
            val columnPolicy = ColumnArrangement.measurePolicy(
                SpacingTokens.top, Alignments.start,
                composer, 0
            )
            // Node setup must follow this order: create or reuse the node, then set the measure
            // policy, locals, key hash and modifier.
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.getCurrentCompositionLocalMap()
            val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeNodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
            ComposeNodeUpdater.set(composer, localMap, NodeSetters.setLocals)
            val keyHashSetter = NodeSetters.setKeyHash
            // The key hash is written only on insert or when it differs from the stored one, which
            // avoids a needless node update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composer, keyHash, keyHashSetter)
            }
            ComposeNodeUpdater.set(composer, columnMaterialized, NodeSetters.setModifier)

            // Shows date and time joined with " at ", for example "12-03" and "10:30" become
            // "12-03 at 10:30".
            MaterialText.text(
                transaction.txnDate + " at " + transaction.txnTime,
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                TextStyleValue(
                    ComposeHelpers.colorResource(R.color.black_txt, composer),
                    com.bumptech.glide.d_2.s(14),
                    UiEvents(700),
                    Fonts.family,
                    0L, 0, 0L, 16777176
                ),
                composer, 0, 0, 65534
            )
            Spacers.VerticalSpacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 12f))
            MaterialText.text(
                transaction.referenceId.toString(),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                TextStyleValue(
                    ComposeHelpers.colorResource(R.color.color_9495A1, composer),
                    com.bumptech.glide.d_2.s(12),
                    null,
                    com.bumptech.glide.d_2.b(com.google.android.gms.internal.measurement.v1_2.b(null, 14)),
                    0L, 0, 0L, 16777180
                ),
                composer, 0, 0, 65534
            )
            // Closes the column node opened by startReusableNode.
            composer.endGroup(true)

            val amountText = transaction.amount.toString()
            val amountStyle = TextStyleValue(
                amountColor,
                com.bumptech.glide.d_2.s(16),
                UiEvents(600),
                com.bumptech.glide.d_2.b(com.google.android.gms.internal.measurement.v1_2.b(null, 14)),
                0L, 0, 0L, 16777176
            )
            composer.startReplaceGroup(1405682807)
            var amountConstraintsValue = composer.rememberedValue()
            if (amountConstraintsValue === empty) {
                amountConstraintsValue = TransactionItemConstraints.amountConstraints
                composer.updateRememberedValue(amountConstraintsValue)
            }
            val amountConstraints = amountConstraintsValue as Function1<Any?, Unit>
            composer.endGroup(false)
            // The amount text is limited to one line (the 1 argument), so a long amount doesn't
            // push the layout taller.
            MaterialText.text(
                amountText,
                ConstraintLayoutScope.constrainAs(modifierCompanion, amountRef, amountConstraints),
                0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0,
                amountStyle,
                composer, 0, 3072, 57340
            )

            // Closes the replace group opened before the refs were created.
            composer.endGroup(false)
            // The helpers hash changed while composing: run the callback as a side effect.
            if (constraintScope.helpersHash != mainRef) {
                // Runs through a side effect instead of inline, so the callback fires after
                // composition is applied, not while composing.
                ComposeEffects.sideEffect(onDelete, composer)
            }
        }
    }
}
