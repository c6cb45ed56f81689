/*
 * Adds five non-null Int properties to BaseResponseModel, which Gson matches to JSON keys with the
 * same uppercase names.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

data class Login(
        val FACEBOOK: Int,
        val FREECHARGE: Int,
        val GOOGLE: Int,
        val MOBIKWIK: Int,
        val PAYTM: Int
) : BaseResponseModel()
