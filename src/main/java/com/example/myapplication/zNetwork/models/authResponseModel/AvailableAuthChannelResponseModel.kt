/*
 * Models an auth-channel response: which login and signup options to show, plus the default
 * country, language, terms link and wallet order, as one value extending BaseResponseModel.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Generated equals, hashCode, copy and toString cover only these constructor properties, not
 * anything inherited from BaseResponseModel.
 */
data class AvailableAuthChannelResponseModel(
    val app_string_set: AppStringSet,
    val customer_dob_input: Int,
    val customer_gender_filter: Int,
    val default_country_code: String,
    val default_country_iso: String,
    val default_lang: String,
    val default_sub_country_code: String,
    val login: Login,
    val login_channel: Int,
    val otp_via_call_enabled: Int,
    val show_apple_login: Int,
    val show_facebook_login: Int,
    val show_google_login: Int,
    val show_terms: Int,
    val show_whatsapp_login: Int,
    val signup: Signup,
    val signup_email_optional: Int,
    val signup_last_name_optional: Int,
    val signup_new: SignupNew,
    val terms_of_use_url: String,
    val wallet_order: List<String>
):BaseResponseModel()
