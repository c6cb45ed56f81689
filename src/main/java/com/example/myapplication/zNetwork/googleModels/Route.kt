package com.example.myapplication.zNetwork.googleModels

/**
 * One route of a directions reply, with the rectangle that holds it.
 */
data class Route(
    val bounds: Bounds
)
