package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import app.scanhistory.ScanHistoryItem

data class Fleets(@JsonFieldName("id") var id : Int? = null,
                  @JsonFieldName("name") var name : String? = null,
                  @JsonFieldName("city_id") var cityId : Int? = null): ScanHistoryItem() {
    /**
     * A null name shows as an empty title instead of failing.
     */
    override val title: String
        get() = name ?: ""

}
