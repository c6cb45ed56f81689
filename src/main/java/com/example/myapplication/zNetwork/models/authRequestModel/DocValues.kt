package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2

/**
 * Both fields default to null, so either may stay null when the incoming data omits that key.
 */
data class DocValues(
    @field:b_2("key") var key: String? = null,
    @field:b_2("value") var value: String? = null

)
