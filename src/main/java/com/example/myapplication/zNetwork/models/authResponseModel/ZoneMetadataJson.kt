/*
 * Gson model for a zone's metadata JSON object.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Properties are read-only val and default to null when a key is absent.
 */
data class ZoneMetadataJson (

        @SerializedName("note"         ) val note        : String?  = null,
        @SerializedName("schedule"     ) val schedule    : Boolean? = null,
        @SerializedName("speed_limit"  ) val speedLimit  : Int?     = null

)
