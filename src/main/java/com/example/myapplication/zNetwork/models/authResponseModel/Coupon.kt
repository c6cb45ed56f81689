package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

/**
 * Carries only the id, which stays null when the key is absent.
 */
data class Coupon(
    @JsonFieldName("id")
    var id: Int? = null
)
