/*
 * Describes one offer with non-null fields. With no SerializedName, JSON keys must equal property
 * names such as payment_methods.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

import java.io.Serializable

data class OffersModel(
    val id: Int,
    val name:String,
    val value:Int,
    val bonus:Int,
    val active:Int,
    val payment_methods:String,
    val color:String
):BaseResponseModel(), Serializable
