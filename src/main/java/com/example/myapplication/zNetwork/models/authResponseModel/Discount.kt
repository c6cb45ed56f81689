/*
 * Immutable data class pairing a non-null string key with a double value; equality compares both
 * fields.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

data class Discount(val key: String, val value: Double)
