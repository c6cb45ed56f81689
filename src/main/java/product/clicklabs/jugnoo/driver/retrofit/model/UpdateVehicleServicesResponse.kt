/*
 * Gson response model carrying a flag, a message and a list of vehicle services, with each field
 * left null when its key is absent.
 */
package product.clicklabs.jugnoo.driver.retrofit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateVehicleServicesResponse {
    @Expose
    @SerializedName("flag")
    var flag: Int? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("vehicle_services")
    var vehicleServices :ArrayList<VehicleServices>? = null
}
