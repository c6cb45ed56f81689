/*
 * Gson response extending FeedCommonResponseKotlin whose data key maps to a nullable list of
 * ScheduledRideModel.
 */
package product.clicklabs.jugnoo.driver.scheduleride.model

import com.google.gson.annotations.SerializedName
import product.clicklabs.jugnoo.driver.ui.models.FeedCommonResponseKotlin

class ScheduledRidesResponse(
    @SerializedName("data")
    var scheduledRideModels: java.util.ArrayList<ScheduledRideModel>?
) : FeedCommonResponseKotlin()
