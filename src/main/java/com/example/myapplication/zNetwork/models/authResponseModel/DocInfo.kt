package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Every field, mandatory included, is a nullable String. A missing key leaves null, and mandatory
 * is never parsed as a Boolean.
 */
data class DocInfo(

    @b_2("key")
    var key: String? = null,

        @b_2("label")
        var label: String? = null,

        @b_2("type")
        var type: String? = null,

        @b_2("value")
        var value: String? = null,

        @b_2("mandatory")
    var mandatory: String? = null
)
