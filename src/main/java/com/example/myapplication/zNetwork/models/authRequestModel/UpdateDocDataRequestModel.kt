/*
 * Describes a document update request: an access token, a document type number and a list of
 * DocValues, keyed for Gson by their SerializedName annotations.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

data class UpdateDocDataRequestModel(
    @SerializedName("access_token")
    var accessToken:String?= null,
    @SerializedName("doc_type_num")
    var docTypeNum:String?= null,
    @SerializedName("doc_values")
    var docValues:ArrayList<DocValues> = ArrayList()
): BaseRequestModel()
