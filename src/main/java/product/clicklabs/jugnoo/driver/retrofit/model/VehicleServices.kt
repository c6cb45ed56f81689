/*
 * Gson model for one vehicle service, holding its id, name, active state and vehicle type, all
 * nullable.
 */
package product.clicklabs.jugnoo.driver.retrofit.model

import com.google.gson.annotations.SerializedName

class VehicleServices {
    @SerializedName("id")
    var id:Int? = null
    @SerializedName("name")
    var name: String? = null
    /**
     * Stays 0 when the key is missing, because Gson keeps the initializer after calling the no-arg
     * constructor.
     */
    @SerializedName("is_active")
    var isActive : Int? =0
    @SerializedName("vehicle_type")
    var vehicle_type :Int? = null

}
