/*
 * Narrower Signup variant keeping four of its six methods, with keys matched by property name.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

data class SignupNew(
    val DEFAULT: Int,
    val FREECHARGE: Int,
    val MOBIKWIK: Int,
    val PAYTM: Int
) : BaseResponseModel()
