/*
 * Composes the trip summary item of a document list. It draws a row with a ride time card and an
 * earning card split by a spacer, then two dividers, a search field for the current trip, and a
 * summary card when the state holds a trip. The row is emitted as a reusable layout node: created
 * on insert and reused otherwise, with its measure policy, locals, key hash and modifier set
 * before its children. source must be a MutableState holding an
 * EarningDetailsHistoryItemViewState, and payload must be a String.
 */
package app.documents

// The trip-summary branch (type 1) merged into DocumentListItemContent: it waits for the classes no file holds yet (EarningCards, SummaryItem, SummaryType, EarningDetailsComponents, Globals.currentTrip, A.C_2, x6.a_2) and stays out of the build until those build, then goes back into invoke's when.

import runtime.*
import d0.*
import A.C_2
import R0.F_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.common.Globals
import app.dispatch2.DocumentViewModel
import app.earnings.components.EarningDetailsComponents
import app.earnings.detail.EarningDetailsHistoryItemViewState
import app.model.DocumentRequirement
import app.model.SummaryItem
import app.model.SummaryType
import app.ui.EarningCards
import app.ui.UiUtils
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import com.google.android.gms.internal.measurement.v1_2
import d0.c2_2
import material.Dividers
import node.NodeSetters
import layouts.Modifiers

internal fun DocumentListItemContent.invokeOtherScreen(
	lazyItemScope: androidx.compose.foundation.lazy.a_2,
	composer: Composer,
	i: Int
) {
	// With i = 16 the masked value is 16, so a skipping composer jumps past the item. With i = 17
	// it is 17, so the item is composed.
	if ((i and 0x51) == 16 && composer.skipping) {
		composer.skipToGroupEnd()
		return
	}
	val modifier = Modifier
	// The row is 20 narrower than horizontalPadding, for example 340 for 360.
	val widthModifier = Modifiers.width(modifier, horizontalPadding - 20)
	val measurePolicy = Published.rowPolicy(Arrangement.Start, Alignment.Top, composer, 0)
	val compositeKeyHash = composer.compositeKeyHash.hashCode()
	val localMap = composer.currentCompositionLocalMap
	val materialized = composer.materialize(widthModifier)
	val factory: F_2 = NodeSetters.factory
	// emit the layout node of the summary row
	composer.startReusableNode()
	if (composer.inserting) {
		composer.createNode(factory)
	} else {
		composer.useNode()
	}
	ComposeHelpers.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
	ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
	val setCompositeKeyHash = NodeSetters.setKeyHash
	// The key hash is written only on insert or when it differs from the remembered one, so an
	// unchanged hash is not rewritten on recomposition.
	if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
		ComposeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
	}
	ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
	val rideTimeItem = SummaryItem.create(
		SummaryType.RIDE_TIME,
		ComposeHelpers.stringResource(2132083751, composer),
		6
	)
	val data = source as MutableState<*>
	val rideTime = (data.value as EarningDetailsHistoryItemViewState).trip?.extras?.rideTime
	val rideTimeText = rideTime.toString()
	composer.startReplaceGroup(1773410809)
	var onRideTimeClick = composer.rememberedValue()
	val empty = Composer.Empty
	// Each click action is remembered once per replace group and reused on every later
	// recomposition.
	if (onRideTimeClick === empty) {
		onRideTimeClick = C_2(23)
		composer.updateRememberedValue(onRideTimeClick)
	}
	composer.endGroup(false)
	EarningCards.EarningAmountCard(rideTimeItem, rideTimeText, onRideTimeClick as () -> Unit, composer, 392)
	val spacing = 10f
	val spacerModifier = Modifiers.width(modifier, spacing)
	val thickness = 5f
	c2_2.f(spacerModifier, thickness, ComposeHelpers.colorResource(2131099686, composer), composer, 54, 0)
	val earningItem = SummaryItem.create(
		SummaryType.EARNING,
		ComposeHelpers.stringResource(2132083853, composer),
		6
	)
	// A missing trip or earning shows 0.0 formatted, with the payload string appended as its
	// suffix.
	val earning = (data.value as EarningDetailsHistoryItemViewState).trip?.earning ?: 0.0
	val earningText = x6.a_2.T(earning) + (payload as String)
	composer.startReplaceGroup(1773427609)
	var onEarningClick = composer.rememberedValue()
	if (onEarningClick === empty) {
		onEarningClick = C_2(24)
		composer.updateRememberedValue(onEarningClick)
	}
	composer.endGroup(false)
	EarningCards.EarningAmountCard(earningItem, earningText, onEarningClick as () -> Unit, composer, 392)
	composer.endGroup(true)
	Dividers.divider(
		Modifiers.height(modifier, spacing),
		thickness,
		ComposeHelpers.colorResource(2131099686, composer),
		composer,
		54,
		0
	)
	Dividers.divider(
		Modifiers.height(modifier, spacing),
		thickness,
		ComposeHelpers.colorResource(2131099686, composer),
		composer,
		54,
		0
	)
	// A current trip must be set before this item composes. A null one throws here, after the
	// summary row has already been emitted.
	val currentTrip = Globals.currentTrip!!
	composer.startReplaceGroup(773342159)
	var onTripSelected = composer.rememberedValue()
	if (onTripSelected === empty) {
		onTripSelected = c1.y_2(17)
		composer.updateRememberedValue(onTripSelected)
	}
	composer.endGroup(false)
	EarningDetailsComponents.EarningDetailsSearchField(
		currentTrip,
		onTripSelected as Function1<*, *>,
		composer,
		56
	)
	// The summary card is drawn only when the state holds a trip. The state is read again here
	// rather than reusing the earlier reads.
	if ((data.value as EarningDetailsHistoryItemViewState).trip != null) {
		val trip = (data.value as EarningDetailsHistoryItemViewState).trip!!
		EarningDetailsComponents.EarningSummaryCard(trip, composer, 8)
	}
}
