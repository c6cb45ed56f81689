/*
 * Gson response holding a flag and tile and banner lists, extending BaseResponseModel; missing
 * list keys leave the default empty lists.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseResponseModel

data class ShowTilesResponse(
    @SerializedName("flag")
    var flag: Int? = null,
    @SerializedName("tiles")
    var tiles: ArrayList<Tiles> = arrayListOf(),
    @SerializedName("banners")
    var banners: ArrayList<Banners> = arrayListOf()
) : BaseResponseModel()
