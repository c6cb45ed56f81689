/*
 * Holds a nullable key/value string pair that Gson maps to the JSON names key and value.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName

data class DocValues(
    @field:SerializedName("key") var key: String? = null,
    @field:SerializedName("value") var value: String? = null

)
