/*
 * Gson model for a place-details reply, wrapping the single place object under "result".
 */
package com.mivevex.pay.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import product.clicklabs.mivevex.driver.retrofit.model.Result

class PlaceDetailsResponseGoogle {
    @SerializedName("result")
    @Expose
    var result: Result? = null

}
