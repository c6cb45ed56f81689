/*
 * Wraps one optional AddressLocal under its property name, with no SerializedName mapping.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

data class HandleMutliStopRequest(
    var addressLocal: AddressLocal? = null
)
