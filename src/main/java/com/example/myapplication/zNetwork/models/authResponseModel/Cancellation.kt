/*
 * Gson model for a cancellation response: a message, a list of reason strings and an extra reason.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseResponseModel

import java.util.ArrayList

data class Cancellation(
    @SerializedName("message")
    var message: String? = null,

    @SerializedName("reasons")
    var reasons:ArrayList<String> = arrayListOf(),

    @SerializedName("addn_reason")
    var addnReason: String? = null,
) : BaseResponseModel()
