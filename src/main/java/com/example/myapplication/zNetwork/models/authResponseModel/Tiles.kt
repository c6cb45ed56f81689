/*
 * Holds one tile entry that Gson fills from a JSON response, matching each snake_case key through
 * @SerializedName to a mutable, nullable Kotlin property.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson starts
 * from these defaults. Absent keys leave fields null, and extras stays a fresh Extras() unless the
 * JSON sends an explicit null for it.
 */
data class Tiles(
        @SerializedName("title"                  ) var title         : String?    = null,
        @SerializedName("deep_index"             ) var deepIndex     : Int?       = null,
        @SerializedName("cities"                 ) var cities        : String?    = null,
        @SerializedName("drivers_list"           ) var driversList   : String?    = null,
        @SerializedName("text_value_1"           ) var textValue1    : String?    = null,
        @SerializedName("text_value_2"           ) var textValue2    : String?    = null,
        @SerializedName("value"                  ) var value         : String?         = null,
        @SerializedName("extras"                 ) var extras        : Extras? = Extras(),
        @SerializedName("text_view_1"            ) var textView1     : String?    = null,
        @SerializedName("text_view_2"            ) var textView2     : String?    = null,
        @SerializedName("text_view_sub"            ) var textViewSub     : String?    = null
)
