package app.documents


import runtime.*
import d0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import app.actions.DocumentClickAction
import app.coroutines.DocumentCallbacks
import app.earnings.LocationHolder
import app.earnings.detail.EarningsCallbackAdapter
import app.home.nav.RideChoiceCallback
import app.trips.CameraUpdateFactory
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import com.example.myapplication.zNetwork.models.authResponseModel.Earnings
import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import com.example.myapplication.zNetwork.models.authResponseModel.VehicleTypes
import com.google.android.gms.internal.measurement.v1_2

// Lazy list item content shared by several lists; `kind` selects which row is rendered.
@Suppress("UNCHECKED_CAST")
class DocumentListItemContent2(
    val items: List<*>,
    val owner: Any?,
    val kind: Int
) : Function4<Any, Int, Composer, Int, Unit> {

    /**
     * Each branch reads its element with items[index], so an index past the end of the list
     * throws, and the cast fails if the element is not the type that branch expects.
     */
    override fun invoke(scope: Any, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                var mask = changed
                // When the two low bits of changed are zero, the caller did not report on scope,
                // so the composer is asked. Bit 4 means scope changed and bit 2 means it is the
                // same.
                if (changed and 6 == 0) {
                    mask = mask or if (composer.changed(scope)) 4 else 2
                }
                // Bits 0x30 do the same for index. 32 means index changed and 16 means it is the
                // same.
                if (changed and 0x30 == 0) {
                    mask = mask or if (composer.changed(index)) 32 else 16
                }
                // Masking with 0x93 and comparing to 146 (0x80 | 0x10 | 0x02) checks that scope
                // and index are both reported unchanged. The row is skipped only if that holds and
                // the composer allows it.
                if (composer.shouldExecute(mask and 0x93 != 146, mask and 1)) {
                    val doc = items[index] as DocumentData
                    composer.startReplaceGroup(1728032105)
                    composer.startReplaceGroup(-1052634756)
                    val onShowDocDetail = owner as DocumentCallbacks
                    val invalid = composer.changed(onShowDocDetail)
                    var onClick = composer.rememberedValue()
                    // The click action is rebuilt when the callbacks object changes or nothing is
                    // stored yet. Otherwise the same instance is reused across recompositions.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DocumentClickAction(onShowDocDetail, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    DocumentScreens.DocumentRow(
                        doc,
                        onClick as (Any?) -> Unit,
                        composer,
                        8
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                var mask = changed
                if (changed and 6 == 0) {
                    mask = mask or if (composer.changed(scope)) 4 else 2
                }
                if (changed and 0x30 == 0) {
                    mask = mask or if (composer.changed(index)) 32 else 16
                }
                // isSelected starts true and becomes false only when this type's id differs from
                // the shared int state.
                var isSelected = true
                if (composer.shouldExecute(mask and 0x93 != 146, mask and 1)) {
                    val type = items[index] as DocumentTypeItem
                    composer.startReplaceGroup(-905106370)
                    val typeId = type.id
                    val state = owner as MutableIntState
                    if (typeId != state.intValue) {
                        isSelected = false
                    }
                    composer.startReplaceGroup(802091911)
                    var onClick = composer.rememberedValue()
                    // There is no changed() check on state here, so the action built on the first
                    // pass stays in use. This holds while owner is the same MutableIntState
                    // instance.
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
                // Only index is checked in this branch, using bits 0x70. scope is not checked.
                val mask = if (changed and 0x70 == 0) {
                    changed or if (composer.changed(index)) 32 else 16
                } else {
                    changed
                }
                // 0x2d1 covers the index bits plus bit 1. 144 (0x90) means index is reported
                // unchanged and bit 1 is clear, which lets the composer skip.
                if (mask and 0x2d1 == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch and the ones after it cast items to ArrayList, so a List of any
                    // other kind throws here.
                    val vehicleType = (items as ArrayList<*>)[index] as VehicleTypes
                    composer.startReplaceGroup(-380733706)
                    val callbacks = owner as VehicleTypeCallbacks
                    val invalid = composer.changed(callbacks)
                    var onTypeSelected = composer.rememberedValue()
                    if (invalid || onTypeSelected === Composer.Empty) {
                        // The remembered action wraps the callbacks object with selector 1. It is
                        // rebuilt only when the callbacks object changes.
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
                    composer.startReplaceGroup(1855637759)
                    composer.startReplaceGroup(1722428415)
                    val callback = owner as RideChoiceCallback
                    val invalid = composer.changed(callback)
                    var onCabChange = composer.rememberedValue()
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
                    val earning = (items as ArrayList<*>)[index] as Earnings
                    composer.startReplaceGroup(-1043642519)
                    composer.startReplaceGroup(1905997908)
                    // This branch casts owner to RideChoiceCallback, the same type as branch 3.
                    // Only the adapter and the row composable differ.
                    val callback = owner as RideChoiceCallback
                    val invalid = composer.changed(callback)
                    var onEarningClick = composer.rememberedValue()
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
}
