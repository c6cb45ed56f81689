/*
 * Gson response model that adds the toll list, read from the JSON key data, to the inherited
 * FeedCommonResponse fields.
 */
package product.clicklabs.jugnoo.driver.retrofit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import product.clicklabs.jugnoo.driver.ui.models.FeedCommonResponse

class TollDataResponse(
        @Expose
        @SerializedName("data")
        var tollData: List<TollData>
) : FeedCommonResponse()
