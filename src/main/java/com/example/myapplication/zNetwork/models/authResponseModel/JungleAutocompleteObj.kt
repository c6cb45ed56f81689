package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

 /**
  * Every field is nullable with a null default, so a response missing any key still builds an
  * object; callers must null-check before use.
  */
 data class JungleAutocompleteObj(@JsonFieldName("options") var options : Int? =null,
                                       @JsonFieldName("app_id") var appId : String? =null,
                                       @JsonFieldName("app_code")  var appCode : String? =null,
                                       @JsonFieldName("api_key") var apiKey : String? =null,
                                       @JsonFieldName("access_token") var accessToken : String? =null)
