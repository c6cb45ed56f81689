package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Each field is sent under the key named in its annotation. isAccessTokenNew defaults to "1"
 * unless the caller sets it.
 */
data class UpdateContactNumberRequestModel(
    @b_2("access_token")
    var accessToken: String? = null,
    @b_2("phone_no")
    var phoneNo: String? = null,
    @b_2("country_code")
    var countryCode: String? = null,
    @b_2("is_access_token_new")
    var isAccessTokenNew: String? = "1",
    @b_2("verification_token")
    var verificationToken: String? = null) : BaseRequestModel()
