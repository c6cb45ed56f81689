/*
 * Response model for a duration, given as display text plus a numeric value.
 */
package com.example.myapplication.zNetwork.googleModels

data class Duration(
    val text: String,
    val value: Double
)
