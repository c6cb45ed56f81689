package com.example.myapplication.zNetwork.models.authResponseModel

import serialization.JsonFieldName

/**
 * When app_string_set is absent, appStringSet starts as an empty AppStringSet rather than null.
 */
data class LocaleSet (
    @JsonFieldName("locale") var locale: String? = null,
    @JsonFieldName("name") var name: String? = null,
    @JsonFieldName("app_string_set") var appStringSet: AppStringSet? = AppStringSet()
)
