/*
 * The state starts from the session's login, or an empty LoginData, with an empty list of chosen
 * sets. updateVehicleTypes stores the sets in state before UpdateVehicleServiceCoroutine starts in
 * viewModelScope. TilesCallback with a kind other than 15 writes refreshing and errorMessage into
 * this state.
 */
package app.dispatch2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.util.DriverUtils
import app.repository.AppRepository
import com.example.myapplication.zNetwork.models.authResponseModel.LoginData
import com.example.myapplication.zNetwork.models.authResponseModel.VehicleTypes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The vehicle type preferences screen: the chosen vehicle sets sent to /update_driver_vehicle_sets. */
class UpdateVehicleTypeViewModel : ViewModel() {
    val state = MutableStateFlow(
        UpdateVehicleTypeViewState(false, DriverUtils.session.userData?.login ?: LoginData(), null, ArrayList())
    )
    val repository = AppRepository()

    fun updateVehicleTypes(vehicleSets: ArrayList<VehicleTypes>) {
        state.value = state.value.copy(localePrefList = vehicleSets)
        // The this@ label is needed because inside launch, this is the CoroutineScope.
        viewModelScope.launch { UpdateVehicleServiceCoroutine(this@UpdateVehicleTypeViewModel).run() }
    }
}
