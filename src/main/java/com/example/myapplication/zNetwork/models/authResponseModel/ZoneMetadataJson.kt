package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

/**
 * Values are read-only after mapping; every field defaults to null when its key is absent.
 */
data class ZoneMetadataJson (

        @JsonFieldName("note"         ) val note        : String?  = null,
        @JsonFieldName("schedule"     ) val schedule    : Boolean? = null,
        @JsonFieldName("speed_limit"  ) val speedLimit  : Int?     = null

)
