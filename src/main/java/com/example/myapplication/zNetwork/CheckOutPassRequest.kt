package com.example.myapplication.zNetwork

import jsonmapping.JsonFieldName

/**
 * Both fields default to null, so either can be left out when the object is built.
 */
data class CheckOutPassRequest(

    @JsonFieldName("amount") var amount: Int? = null,

    @JsonFieldName("user_id") var userId: Int? = null,
)
