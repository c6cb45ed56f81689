/*
 * Holds the fields sent when an existing profile is edited, with each property serialized by Gson
 * under the wire name in its SerializedName annotation.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Every field defaults to null except isAccessTokenNew, which is sent as the string "1" unless a
 * caller sets it otherwise.
 */
data class UpdateProfileRequestModel(
    @SerializedName("updated_user_name") var updatedUserName: String? = null,
    @SerializedName("updated_phone_no") var updatedPhoneNo: String? = null,
    @SerializedName("access_token") var accessToken: String? = null,
    @SerializedName("updated_country_code") var updatedCountryCode: String? = null,
    @SerializedName("updated_user_email") var updatedUserEmail: String? = null,
    @SerializedName("is_access_token_new") var isAccessTokenNew: String? = "1"
) : BaseRequestModel()
