/*
 * Plain non-null x and y pair.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

/**
 * Without defaults, both values must be passed.
 */
data class RegionCoordinate(
    val x:Double,
    val y:Double
)
