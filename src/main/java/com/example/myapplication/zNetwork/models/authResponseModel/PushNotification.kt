/*
 * Immutable holder for one push notification: its id, display timing strings, title, image,
 * message, arrival time and two integer deep index values.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

data class PushNotification(
    val notification_id: Int,
    val timeTillDisplay: String,
    val timeToDisplay: String,
    val title: String,
    val image: String,
    val message: String,
    val timePushArrived: String,
    val deepIndex: Int,
    val deepindex: Int
)
