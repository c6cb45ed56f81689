/*
 * Flattens UpdateDocDataRequestModel and DocValues into String-to-String maps, nesting the
 * document values as a single JSON string and merging in the entries toMap builds from a base
 * request model.
 */
@file:JvmName("UpdateDocDataRequestModelKt")

package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.Gson
import com.example.myapplication.zNetwork.models.BaseRequestModel
import com.example.myapplication.zNetwork.models.toMap

fun UpdateDocDataRequestModel.toHashMap(): HashMap<String,String> {
    val hashMap:HashMap<String,String> = HashMap()
    val requestMap = HashMap<String,String>()
    // Calling toString on a null property gives the text "null", so a missing value is sent as
    // that word rather than left out.
    hashMap["access_token"] = accessToken.toString()
    hashMap["doc_type_num"] = docTypeNum.toString()
    // doc values are sent as a single JSON string
    hashMap["doc_values"] = Gson().toJson(docValues)
    // putAll runs last, so any key shared with toMap's result replaces the value set above; the
    // map is built from a new BaseRequestModel, not from this instance.
    hashMap.putAll(toMap(BaseRequestModel()))
    return hashMap
}

/**
 * Turns one DocValues entry into a two-entry map under "key" and "value".
 */
fun DocValues.toHashMap(): HashMap<String,String> {
    val hashMap:HashMap<String,String> = HashMap()
    hashMap["key"] = key.toString()
    hashMap["value"] = value.toString()
    return hashMap
}
