/*
 * Gson model for one entry in a scheduled-rides list, with pickup, drop, payment and timing
 * fields. Its keys differ from ScheduleRideRequest: coordinates come from latitude/longitude and
 * op_drop_*, and the address from pickup_location_address. Both formatters match
 * ScheduleRideRequest line for line. There is no custom equality and no receive time.
 */
package product.clicklabs.jugnoo.driver.scheduleride.model

import android.content.Context
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.retrofit.model.VehicleServices

class ScheduledRideModel(
        @SerializedName("pickup_id")
        var pickupId: Long?,

        @SerializedName("user_id")
        var userId: Long?,

        @SerializedName("pool_fare_id")
        var poolFareId: Long?,

        @SerializedName("latitude")
        var pickupLatitude: Double?,

        @SerializedName("longitude")
        var pickupLongitude: Double?,

        @SerializedName("op_drop_latitude")
        var dropLatitude: Double?,

        @SerializedName("op_drop_longitude")
        var dropLongitude: Double?,

        @SerializedName("preferred_payment_mode")
        var preferredPaymentMode: Int?,

        @SerializedName("pickup_location_address")
        var pickupLocationAddress: String?,

        @SerializedName("drop_location_address")
        var dropLocationAddress: String?,

        @SerializedName("pickup_time")
        var pickupTime: String?,

        @SerializedName("multiple_destinations")
        var multipleDestinations: String?,

        @SerializedName("vehicle_services")
        var vehicleServices: String?,
) {

    /**
     * Returns "" when multipleDestinations is null, empty or "[]". Otherwise each array element's
     * chosen_address goes on its own bulleted line.
     */
    fun getMultipleDestinationsString(context: Context): String {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(multipleDestinations)) {
            val jMultipleDest = JSONArray(multipleDestinations!!)
            // Last index: an array of two gives the range 0..1.
            val length = jMultipleDest.length() - 1
            if (length >= 0) {
                for (i in 0..length) {
                    // No newline goes before the first line, so the result never starts or ends
                    // with one.
                    if (builder.isNotEmpty()) {
                        builder.append("\n")
                    }
                    builder.append(context.getString(R.string.bullet_spaces)).append("  ")
                    builder.append(
                        jMultipleDest.optJSONObject(i)
                            .optString("chosen_address")
                    )
                }
            }
        }
        return builder.toString()
    }

    /**
     * Turns the stored JSON array of numeric ids into the names of the matching services in
     * vehicleServicesList.
     */
    fun getVehicleServicesString(context: Context, vehicleServicesList: ArrayList<VehicleServices>): String {
        val builder = StringBuilder()

        if (!TextUtils.isEmpty(vehicleServices)) {
            val jServices = JSONArray(vehicleServices!!)
            val length = jServices.length() - 1
            if (length >= 0) {
                for (i in 0..length) {
                    // A non-numeric element reads as 0.
                    val id = jServices.optInt(i)

                    // Every list entry with that id is appended, in array order; unknown ids are
                    // skipped silently.
                    for (service in vehicleServicesList) {
                        if (service.id != null && service.id!!.toInt() == id) {
                            if (builder.isNotEmpty()) {
                                builder.append("\n")
                            }
                            builder.append(context.getString(R.string.bullet_spaces)).append("  ")
                            builder.append(service.name)
                        }
                    }
                }
            }
        }
        return builder.toString()
    }
}
