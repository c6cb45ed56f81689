/*
 * Response model for a distance, given as display text plus a numeric value.
 */
package com.example.myapplication.zNetwork.googleModels

data class Distance(
    val text: String,
    val value: Double
)
