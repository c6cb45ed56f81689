package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Each property is bound to the snake_case JSON key in its annotation, so renaming a property
 * leaves parsing intact but changing the annotation string breaks it. Every field defaults to null
 * when the key is absent.
 */
data class Images(@JsonFieldName("tab_normal") var tabNormal: String? = null,
                       @JsonFieldName("tab_highlighted") var tabHighlighted: String? = null,
                       @JsonFieldName("ride_now_normal") var rideNowNormal: String ? = null,
                       @JsonFieldName("ride_now_highlighted") var rideNowHighlighted: String? = null,
                       @JsonFieldName("invoice_icon") var invoiceIcon: String? = null,
                       @JsonFieldName("marker_icon") var markerIcon: String? = null,
                       @JsonFieldName("history_icon") var historyIcon: String? = null,
                       @JsonFieldName("driver_icon") var driverIcon: String? = null) :
    BaseResponseModel()
