package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Represents a generic request model that includes an access token.
 */
data class GenericRequestModel(
    @b_2("access_token")
    var accessToken: String? = null,
) : BaseRequestModel()
