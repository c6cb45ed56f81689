package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * The JSON keys are the strings "0" and "1", not field names, so renaming the properties does not
 * change the mapping.
 */
data class DataItem(

    @b_2("0")
    var androidVersion: Int? = null,

        @b_2("1")
        var iosVersion: Int? = null
)
