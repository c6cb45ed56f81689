/*
 * Holds the body of a contact-number update request, with each property written under the
 * snake_case key in its Gson SerializedName annotation.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Every field is nullable, and isAccessTokenNew defaults to the string "1" rather than a boolean.
 */
data class UpdateContactNumberRequestModel(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("phone_no")
    var phoneNo: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("is_access_token_new")
    var isAccessTokenNew: String? = "1",
    @SerializedName("verification_token")
    var verificationToken: String? = null) : BaseRequestModel()
