package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Model class for fetch available locale response.
 */
data class FetchAvailableLocaleResponse(
        @JsonFieldName("flag")
        var flag: Int? = null,
        @JsonFieldName("locales")
        var locales: ArrayList<String> = arrayListOf(),
        @JsonFieldName("locale_set")
        var localeSet: ArrayList<LocaleSet> = arrayListOf(),
        @JsonFieldName("locale_preference_enabled")
        var localePreferenceEnabled: String? = null,
        @JsonFieldName("registration_enabled")
        var registrationEnabled: String? = null,
        @JsonFieldName("default_country_code")
        var defaultCountryCode: String? = null,
        @JsonFieldName("default_sub_country_code")
        var defaultSubCountryCode: String? = null,
        @JsonFieldName("default_country_iso")
        var defaultCountryIso: String? = null,
        @JsonFieldName("show_terms")
        var showTerms: Int? = null,
        @JsonFieldName("driver_otp_via_call_enabled")
        var driverOtpViaCallEnabled: String? = null,
        @JsonFieldName("driver_email_optional")
        var driverEmailOptional: Int? = null,
        @JsonFieldName("default_lang")
        var defaultLang: String? = null
) : BaseResponseModel()
