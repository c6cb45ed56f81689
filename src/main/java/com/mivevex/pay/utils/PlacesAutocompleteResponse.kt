/*
 * Gson model for an autocomplete reply; the predictions list is read from either a "predictions"
 * or a "data" key.
 */
package com.mivevex.pay.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlacesAutocompleteResponse(

    @SerializedName(value = "predictions", alternate = ["data"])
    @Expose
    var predictions: List<Prediction>? = null,

    @SerializedName("status")
    @Expose
    var status: String? = null
)
