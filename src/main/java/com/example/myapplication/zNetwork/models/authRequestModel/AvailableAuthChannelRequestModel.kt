/*
 * Holds non-null latitude and longitude strings on top of the base request model.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

data class AvailableAuthChannelRequestModel(val latitude: String, val longitude: String) : BaseRequestModel()
