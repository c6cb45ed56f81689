/*
 * Composes one list item for the chosen kind: kind 1 draws a document type chip, 2 a vehicle type
 * row, 3 a trip row, and any other kind an earnings row. Each branch folds whether scope and index
 * changed into the incoming changed bits and lets the composer skip the item when nothing relevant
 * changed. Otherwise it reads items[index], remembers a click callback built around owner, and
 * passes both to the row composable. Every replace group a branch opens is closed, in reverse
 * order, before the branch returns.
 */
package app.documents

// App branches of other screens merged into DocumentListItemContent2 (1: a document type chip, 2: a vehicle type row, 3: a trip row, else: an earnings row): they wait for the classes no file holds yet (DocumentClickAction kinds 6 and 7, DocumentTypeItem, VehicleTypeCallbacks, the row composables) and for RideChoiceCallback (the home chain); they stay out of the build until those build, then go back into invoke's when.

import runtime.*
import d0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import app.actions.DocumentClickAction
import app.earnings.LocationHolder
import app.earnings.detail.EarningsCallbackAdapter
import app.home.nav.RideChoiceCallback
import app.trips.CameraUpdateFactory
import com.example.myapplication.zNetwork.models.authResponseModel.Earnings
import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import com.example.myapplication.zNetwork.models.authResponseModel.VehicleTypes
import com.google.android.gms.internal.measurement.v1_2

/**
 * items and owner are cast per kind, so each kind's list must hold that kind's element type at
 * every index used.
 */
internal fun DocumentListItemContent2.invokeOtherScreen(scope: Any, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                var mask = changed
                // Only bits the caller left at zero are filled in: 4 or 2 for whether scope
                // changed, and 32 or 16 for whether index changed.
                if (changed and 6 == 0) {
                    mask = mask or if (composer.changed(scope)) 4 else 2
                }
                if (changed and 0x30 == 0) {
                    mask = mask or if (composer.changed(index)) 32 else 16
                }
                var isSelected = true
                // With changed 128 and neither scope nor index changed, the mask is 128|2|16 =
                // 146, so the test is false and the composer may skip. With scope changed it is
                // 148, masked by 0x93 to 144, so the chip is composed.
                if (composer.shouldExecute(mask and 0x93 != 146, mask and 1)) {
                    val type = items[index] as DocumentTypeItem
                    composer.startReplaceGroup(-905106370)
                    val typeId = type.id
                    val state = owner as MutableIntState
                    // The chip is selected exactly when its id equals the state's current int
                    // value.
                    if (typeId != state.intValue) {
                        isSelected = false
                    }
                    composer.startReplaceGroup(802091911)
                    var onClick = composer.rememberedValue()
                    // The click action is created on the first composition of this group and
                    // reused afterwards. Unlike the other branches, it is not recreated when owner
                    // changes.
                    if (onClick === Composer.Empty) {
                        onClick = DocumentClickAction(state, 6)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    v1_2.d(
                        type,
                        isSelected,
                        onClick as (Any?) -> Unit,
                        composer,
                        384
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                // This branch tracks only index, in bits 0x70; scope is never compared.
                val mask = if (changed and 0x70 == 0) {
                    changed or if (composer.changed(index)) 32 else 16
                } else {
                    changed
                }
                // Changed 128 with an unchanged index gives 128|16 = 144, and 144 masked by 0x2d1
                // stays 144, so the row is skipped when the composer is skipping. A changed index
                // gives 160, which masks to 128, so the row is composed.
                if (mask and 0x2d1 == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val vehicleType = (items as ArrayList<*>)[index] as VehicleTypes
                    composer.startReplaceGroup(-380733706)
                    val callbacks = owner as VehicleTypeCallbacks
                    val invalid = composer.changed(callbacks)
                    var onTypeSelected = composer.rememberedValue()
                    // The callback is rebuilt when owner differs from the last composition or
                    // nothing is remembered yet, so the row always calls the current owner.
                    if (invalid || onTypeSelected === Composer.Empty) {
                        onTypeSelected = VehicleTypeCallbacks(callbacks, 1)
                        composer.updateRememberedValue(onTypeSelected)
                    }
                    composer.endReplaceGroup()
                    VehicleTypeRow.VehicleTypeItem(
                        vehicleType,
                        onTypeSelected as (Any?) -> Unit,
                        composer,
                        70
                    )
                }
            }

            3 -> {
                var mask = changed
                if (changed and 6 == 0) {
                    mask = mask or if (composer.changed(scope)) 4 else 2
                }
                if (changed and 0x30 == 0) {
                    mask = mask or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute(mask and 0x93 != 146, mask and 1)) {
                    val contract = (items as ArrayList<*>)[index] as Trips
                    // Two replace groups wrap this branch: the inner one closes after the callback
                    // is remembered, and the outer one closes after the trip row.
                    composer.startReplaceGroup(1855637759)
                    composer.startReplaceGroup(1722428415)
                    val callback = owner as RideChoiceCallback
                    val invalid = composer.changed(callback)
                    var onCabChange = composer.rememberedValue()
                    // Same rule as the vehicle branch: a new owner or an empty slot replaces the
                    // remembered action.
                    if (invalid || onCabChange === Composer.Empty) {
                        onCabChange = DocumentClickAction(callback, 7)
                        composer.updateRememberedValue(onCabChange)
                    }
                    composer.endReplaceGroup()
                    CameraUpdateFactory.TripItem(
                        contract,
                        onCabChange as (Any?) -> Unit,
                        composer,
                        8
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                var mask = changed
                if (changed and 6 == 0) {
                    mask = mask or if (composer.changed(scope)) 4 else 2
                }
                if (changed and 0x30 == 0) {
                    mask = mask or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute(mask and 0x93 != 146, mask and 1)) {
                    // The list is cast to ArrayList and indexed directly, so an earning must exist
                    // at index.
                    val earning = (items as ArrayList<*>)[index] as Earnings
                    composer.startReplaceGroup(-1043642519)
                    composer.startReplaceGroup(1905997908)
                    val callback = owner as RideChoiceCallback
                    val invalid = composer.changed(callback)
                    var onEarningClick = composer.rememberedValue()
                    // Here the remembered action is an EarningsCallbackAdapter rather than a
                    // DocumentClickAction, rebuilt on the same owner-change rule.
                    if (invalid || onEarningClick === Composer.Empty) {
                        onEarningClick = EarningsCallbackAdapter(callback, 0)
                        composer.updateRememberedValue(onEarningClick)
                    }
                    composer.endReplaceGroup()
                    LocationHolder.EarningItem(
                        earning,
                        onEarningClick as (Any?) -> Unit,
                        composer,
                        8
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
}
