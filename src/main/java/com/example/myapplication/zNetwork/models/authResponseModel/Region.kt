/*
 * Gson model for a JSON object holding x and y numbers.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Both default to null, so missing keys stay null.
 */
data class Region(

  @SerializedName("x")
  var x: Double? = null,

  @SerializedName("y")
  var y: Double? = null

): BaseResponseModel()
