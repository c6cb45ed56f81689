/*
 * Response model for a rectangle given by its northeast and southwest corners.
 */
package com.example.myapplication.zNetwork.googleModels

data class Bounds(
    val northeast: Location,
    val southwest: Location
)
