/*
 * Models the reply to a card-adding request, parsed by Gson.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so either may be absent from the reply.
 */
data class AddCardResponse  (
    @field:SerializedName("card_data")
    val stripeCardData: ArrayList<CardData>?,
    val redirect_url: String?
) : BaseResponseModel()
