/*
 * Carries a reply with a redirect URL plus status code, response and message strings, each of
 * which may be null, extending BaseResponseModel.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

data class PurchaseRydePassResponse(
    val redirect_url: String?,
    val status_code: String?,
    val response: String?,
    val message: String?
):BaseResponseModel()
