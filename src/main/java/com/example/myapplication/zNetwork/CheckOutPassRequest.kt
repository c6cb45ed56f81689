/*
 * Gson body with amount and user_id; null fields are omitted by default.
 */
package com.example.myapplication.zNetwork

import com.google.gson.annotations.SerializedName

data class CheckOutPassRequest(

    @SerializedName("amount") var amount: Int? = null,

    @SerializedName("user_id") var userId: Int? = null,
)
