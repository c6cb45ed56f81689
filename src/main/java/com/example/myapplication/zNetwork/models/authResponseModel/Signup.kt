/*
 * One Int per signup method; without @SerializedName, Gson reads keys named exactly like these
 * uppercase properties.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

data class Signup(
    val DEFAULT: Int,
    val FACEBOOK: Int,
    val FREECHARGE: Int,
    val GOOGLE: Int,
    val MOBIKWIK: Int,
    val PAYTM: Int
) : BaseResponseModel()
