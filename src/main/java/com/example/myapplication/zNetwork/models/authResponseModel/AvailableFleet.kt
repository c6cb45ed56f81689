/*
 * Holds one fleet's id, name and city id as an immutable value.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

data class AvailableFleet(
    val id: Int,
    val name: String,
    val cityId: Int,
)
