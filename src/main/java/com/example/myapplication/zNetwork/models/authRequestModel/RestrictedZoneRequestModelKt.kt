/*
 * Converts a RestrictedZoneRequestModel into a one-entry string map keyed "pickup_id".
 */
@file:JvmName("RestrictedZoneRequestModelKt")

package com.example.myapplication.zNetwork.models.authRequestModel

fun RestrictedZoneRequestModel.toMap(): Map<String, String> {
    return mapOf(
        "pickup_id" to pickup_id,
    )
}
