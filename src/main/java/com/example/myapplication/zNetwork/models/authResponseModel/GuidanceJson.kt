/*
 * Gson-mapped guidance object whose is_active flag stays null when absent.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class GuidanceJson(

    @SerializedName("is_active")
    var isActive: Boolean? = null

)
