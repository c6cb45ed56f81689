/*
 * Wraps the single pickup_id value sent in a restricted zone request.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

data class RestrictedZoneRequestModel(
    val pickup_id:String,
)
