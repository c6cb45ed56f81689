/*
 * Holds one suggested chat reply: a numeric id, its text and a separate string id read from "_id".
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class ChatSuggestions (
     @SerializedName("suggestion_id")
    var suggestionId: Int?    = null,
    @SerializedName("suggestion") var suggestion   : String? = null,
    @SerializedName("_id" )       var Id           : String? = null
)
