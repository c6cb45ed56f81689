package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

/**
 * Same JSON keys and shape as JungleAutocompleteObj; all fields nullable, defaulting to null when
 * the response omits them.
 */
data class JungleDirectionsObj(@JsonFieldName("options") var options : Int? =null,
                                    @JsonFieldName("app_id") var appId : String? =null,
                                    @JsonFieldName("app_code")  var appCode : String? =null,
                                    @JsonFieldName("api_key") var apiKey : String? =null,
                                    @JsonFieldName("access_token") var accessToken : String? =null)
