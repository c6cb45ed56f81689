package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * docValues starts as an empty list rather than null, so toHashMap always has a list to encode.
 */
data class UpdateDocDataRequestModel(
    @b_2("access_token")
    var accessToken:String?= null,
    @b_2("doc_type_num")
    var docTypeNum:String?= null,
    @b_2("doc_values")
    var docValues:ArrayList<DocValues> = ArrayList()
): BaseRequestModel()
