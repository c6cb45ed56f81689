/*
 * Holds one scheduled-ride request parsed by Gson and turns two of its JSON-string fields into
 * bulleted, multi-line text for display. Build it through newInstance, which parses the payload
 * and records the local receive time in startTime. Equality compares pickupId only. Both
 * formatters parse their string into an org.json JSONArray on every call, so malformed content
 * throws JSONException there rather than at parse time.
 */
package product.clicklabs.jugnoo.driver.scheduleride.model

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.retrofit.model.VehicleServices

class ScheduleRideRequest(

        @SerializedName("pickup_id")
        var pickupId: Long?,

        @SerializedName("pickup_address")
        var pickupAddress: String?,

        @SerializedName("pickup_latitude")
        var pickupLatitude: Double?,

        @SerializedName("pickup_longitude")
        var pickupLongitude: Double?,

        @SerializedName("drop_address")
        var dropAddress: String?,

        @SerializedName("drop_latitude")
        var dropLatitude: Double?,

        @SerializedName("drop_longitude")
        var dropLongitude: Double?,

        @SerializedName("pickup_time")
        var pickupTime: String?,

        @SerializedName("timeout_limit")
        var timeoutLimit: Double?,

        @SerializedName("multiple_destinations")
        var multipleDestinations: String?,

        @SerializedName("vehicle_services")
        var vehicleServices: String?

) {

        /**
         * Milliseconds since epoch when newInstance parsed this request; it stays null for objects
         * made with the constructor.
         */
        var startTime: Long? = null

        override fun equals(other: Any?): Boolean {
                return if (other is ScheduleRideRequest) {
                        // Two requests with equal pickupId match even if every other field
                        // differs, and two null ids also match; any other type falls back to
                        // reference equality.
                        other.pickupId == pickupId
                } else super.equals(other)
        }

        companion object {
                fun newInstance(string: String, gson: Gson): ScheduleRideRequest {
                        val request = gson.fromJson(string, ScheduleRideRequest::class.java)
                        // Set after fromJson, so it replaces any value Gson may have put into
                        // startTime.
                        request.startTime = System.currentTimeMillis()
                        return request
                }
        }

        fun getMultipleDestinationsString(context: Context): String {
                val builder = StringBuilder()
                if (!TextUtils.isEmpty(multipleDestinations)) {
                        // TextUtils.isEmpty is true for null, so here the string is known to be
                        // non-null and non-empty.
                        val jMultipleDest = JSONArray(multipleDestinations!!)
                        // This is the last index: "[]" gives -1, the loop is skipped and an empty
                        // string is returned; three entries give 0..2.
                        val length = jMultipleDest.length() - 1
                        if (length >= 0) {
                                for (i in 0..length) {
                                        // The separator goes before every entry but the first, so
                                        // there is no trailing newline; addresses A and B give
                                        // bullet+"  A\n"+bullet+"  B".
                                        if (builder.isNotEmpty()) {
                                                builder.append("\n")
                                        }
                                        builder.append(context.getString(R.string.bullet_spaces)).append("  ")
                                        // optString yields an empty string when chosen_address is
                                        // missing, so that entry still gets a bullet with no text.
                                        builder.append(jMultipleDest.optJSONObject(i)
                                                .optString("chosen_address"))
                                }
                        }
                }
                return builder.toString()
        }

        fun getVehicleServicesString(context: Context, vehicleServicesList: ArrayList<VehicleServices>): String {
                val builder = StringBuilder()

                if (!TextUtils.isEmpty(vehicleServices)) {
                        val jServices = JSONArray(vehicleServices!!)
                        val length = jServices.length() - 1
                        if (length >= 0) {
                                for (i in 0..length) {
                                        // optInt gives 0 for an entry that is not numeric, so it
                                        // only matches a service whose id is 0.
                                        val id = jServices.optInt(i)

                                        // Lines follow the order of the JSON array, not the list.
                                        // Each matching service adds a line, so a repeated id
                                        // repeats its name, and ids with no match add nothing.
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
