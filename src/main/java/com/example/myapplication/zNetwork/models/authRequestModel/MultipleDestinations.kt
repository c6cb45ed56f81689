package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2

/**
 * Both coordinates default to null when a point is built without them.
 */
data class MultipleDestinations(
    @b_2("latitude")
    var latitude : Double? = null,
    @b_2("longitude")
    var longitude : Double? = null
)
