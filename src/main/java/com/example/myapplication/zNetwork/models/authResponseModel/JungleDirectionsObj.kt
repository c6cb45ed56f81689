/*
 * Carries settings for a directions service, read from JSON by Gson using the annotated key names.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Has the same keys and types as JungleAutocompleteObj but is a separate type. Every property
 * defaults to null, so an absent key leaves it null.
 */
data class JungleDirectionsObj(@SerializedName("options") var options : Int? =null,
                                    @SerializedName("app_id") var appId : String? =null,
                                    @SerializedName("app_code")  var appCode : String? =null,
                                    @SerializedName("api_key") var apiKey : String? =null,
                                    @SerializedName("access_token") var accessToken : String? =null)
