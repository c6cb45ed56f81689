package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Suggestion entry; the "_id" key is a String, separate from the numeric suggestionId.
 */
data class ChatSuggestions (
     @b_2("suggestion_id")
    var suggestionId: Int?    = null,
    @b_2("suggestion") var suggestion   : String? = null,
    @b_2("_id" )       var Id           : String? = null
)
