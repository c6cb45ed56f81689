package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

/**
 * The JSON key is the literal "1"; dataItem defaults to an empty DataItem, not null.
 */
data class VersionCode(
    @JsonFieldName("1")
    var dataItem: DataItem? = DataItem()
)
