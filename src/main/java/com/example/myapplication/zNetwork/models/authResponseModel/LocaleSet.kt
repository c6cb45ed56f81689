/*
 * Binds the locale, name and app_string_set JSON keys to nullable properties.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * A missing app_string_set yields a default AppStringSet(), not null.
 */
data class LocaleSet (
    @SerializedName("locale") var locale: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("app_string_set") var appStringSet: AppStringSet? = AppStringSet()
)
