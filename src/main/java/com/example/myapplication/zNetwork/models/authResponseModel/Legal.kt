package com.example.myapplication.zNetwork.models.authResponseModel

import serialization.JsonFieldName

/**
 * Only imageUrl may be null; text has no default, so it must be present.
 */
data class Legal(
    @JsonFieldName("imageUrl") val imageUrl: String?,
    @JsonFieldName("text") val text: String
)
