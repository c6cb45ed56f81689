package app.dispatch2

import com.example.myapplication.zNetwork.models.authResponseModel.LoginData

/**
 * The list of locale preferences is sent as-is as the vehicle service list on update.
 */
data class UpdateVehicleTypeViewState(
    val refreshing: Boolean,
    val userData: LoginData,
    val errorMessage: String?,
    val localePrefList: ArrayList<String>
)
