/*
 * Holds a server reply with optional log, message, error and flag fields mapped by Gson name, plus
 * an extension that picks one text to show.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Every field is nullable and defaults to null, so any key may be missing.
 */
open class GenericResponseModel(
    @field:SerializedName("log")
    var log: String? = null,
    @field:SerializedName("message")
    var message: String? = null,
    @field:SerializedName("error")
    var error: String? = null,
    @field:SerializedName("flag")
    var flag: Int? = null,
) : BaseResponseModel()

// First non-empty of message, error and log, else a generic fallback.
fun GenericResponseModel.getServerMessage(): String {
    /**
     * For example, message "" and error "Bad token" yield "Bad token"; a blank " " still counts as
     * non-empty.
     */
    return this.message?.takeIf { it.isNotEmpty() }
        ?: this.error?.takeIf { it.isNotEmpty() }
        ?: this.log?.takeIf { it.isNotEmpty() }
        ?: "Something went wrong..."
}
