/*
 * Carries a push message's title, image and a description that can be reassigned.
 */
package com.example.myapplication.service.PushDataModels

import androidx.annotation.Keep

@Keep
data class PushMessagePending(
    val title: String,
    var description: String,
    val image: String

)
