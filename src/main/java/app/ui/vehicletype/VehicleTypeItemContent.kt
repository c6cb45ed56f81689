/*
 * Supplies the content for one grid item. It takes the vehicle type at the given index, reads the
 * current selection from the shared state, and draws the item with VehicleTypeRow. The row's
 * action holds the same state ref and change callback.
 */
package app.ui.vehicletype


import runtime.*
import d0.*
import app.coroutines.SelectRydeTypeAction
import app.login.handlers.RegisterDriverDataCallback
import com.example.myapplication.zNetwork.models.authResponseModel.VehicleTypes
import kotlin.jvm.internal.Ref
import lazylist.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class VehicleTypeItemContent(
    val vehicleTypes: ArrayList<VehicleTypes>,
    val selectedTypeRef: Ref.ObjectRef<MutableState<VehicleTypes>>,
    val onVehicleTypeChanged: RegisterDriverDataCallback
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skips the item when its index is unchanged and the composer allows skipping
        var dirty = changed
        if ((changed and 0x70) == 0) {
            dirty = changed or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An index outside vehicleTypes throws IndexOutOfBoundsException.
            val rydeType = vehicleTypes[index]
            // Reading selectedState.value during composition makes this item recompose when the
            // selection state changes.
            val selectedState = selectedTypeRef.element
            VehicleTypeRow(
                rydeType,
                selectedState.value,
                SelectRydeTypeAction(19, selectedTypeRef, onVehicleTypeChanged),
                composer,
                582
            )
        }
    }
}
