/*
 * Describes a fleet by id, name and city id, read through Gson keys, as a ScanHistoryItem.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import app.scanhistory.ScanHistoryItem

data class Fleets(@SerializedName("id") var id : Int? = null,
                  @SerializedName("name") var name : String? = null,
                  @SerializedName("city_id") var cityId : Int? = null): ScanHistoryItem() {
    /**
     * A null name gives an empty title, never null.
     */
    override val title: String
        get() = name ?: ""

}
