package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * isActive is nullable, so an absent "is_active" key gives null rather than false.
 */
data class GuidanceJson(

    @b_2("is_active")
    var isActive: Boolean? = null

)
