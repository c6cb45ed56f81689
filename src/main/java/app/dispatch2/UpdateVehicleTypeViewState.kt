package app.dispatch2

import com.example.myapplication.zNetwork.models.authResponseModel.LoginData
import com.example.myapplication.zNetwork.models.authResponseModel.VehicleTypes

/**
 * The chosen vehicle sets are sent as-is as the vehicle service list on update.
 */
data class UpdateVehicleTypeViewState(
    val refreshing: Boolean,
    val userData: LoginData,
    val errorMessage: String?,
    val localePrefList: ArrayList<VehicleTypes>
)
