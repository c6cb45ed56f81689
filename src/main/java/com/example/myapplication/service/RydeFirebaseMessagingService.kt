package com.example.myapplication.service

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.driver.util.DriverUtils
import com.example.myapplication.R
import com.example.myapplication.service.PushDataModels.PushMessagePending
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import database.DatabaseProvider
import org.json.JSONObject

/**
 * The app's push service. A push's data keys go on to the screen it opens: "chat_engagement_id"
 * opens the rider chat, "ticket_id"/"support_ticket_id" (or a ticket_id in the "message" JSON) the
 * support ticket on home; a "message" JSON with an engagement id is a ride request, handled as the
 * socket's notification event; anything else is shown and kept for home's banner.
 */
class RydeFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        DriverUtils.session.prefs.edit().putString("fcm_token", token).apply()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val message = data["message"]
        val json = message?.let { runCatching { JSONObject(it) }.getOrNull() }
        val title = data["title"] ?: remoteMessage.notification?.title ?: getString(R.string.app_name)
        val body = data["body"] ?: remoteMessage.notification?.body ?: json?.optString("message").orEmpty()
        val chatEngagementId = data["chat_engagement_id"]
        when {
            chatEngagementId != null -> onChatMessage(chatEngagementId, title, body)
            data.containsKey("ticket_id") || data.containsKey("support_ticket_id") || json?.has("ticket_id") == true ->
                notify(homeIntent().apply { data.forEach { (key, value) -> putExtra(key, value) } }, title, body)
            json?.has("engagement_id") == true -> DatabaseProvider.handleMessage(applicationContext, message!!)
            else -> {
                val image = data["image"] ?: remoteMessage.notification?.imageUrl?.toString() ?: ""
                val session = DriverUtils.session
                session.prefs.edit()
                    .putString("PushMessagePending", session.json.toJson(PushMessagePending(title, body, image))).apply()
                DriverUtils.showNotification(this, title, body, 1)
            }
        }
    }

    private fun onChatMessage(engagementId: String, title: String, body: String) {
        val chat = createChatIntent(this, engagementId)
        val openChat = isChatScrennCurrentlyOpen
        if (openChat != null) {
            // The open chat reloads its messages in onNewIntent.
            openChat.startActivity(chat.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
            return
        }
        val prefs = DriverUtils.session.prefs
        prefs.edit().putInt("chatCount", prefs.getInt("chatCount", 0) + 1).apply()
        notify(chat, title, body)
    }

    private fun homeIntent() = Intent().setClassName(this, "com.example.myapplication.ui.home.HomeActivity")

    private fun notify(intent: Intent, title: String, body: String) {
        val id = nextNotificationId++
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingIntent = PendingIntent.getActivity(this, id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, "122_007")
            .setSmallIcon(R.mipmap.app_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        DriverUtils.createNotificationManager(this).notify(id, notification)
    }

    companion object {
        /** The rider chat while it is in front (set by GarlaLiaActivity), else null. */
        var isChatScrennCurrentlyOpen: Activity? = null
        private var nextNotificationId = 2000

        /** The rider chat of one ride. */
        fun createChatIntent(context: Context, engagementId: String?): Intent =
            Intent().setClassName(context, "com.example.myapplication.ui.chat.GarlaLiaActivity")
                .putExtra("chat_engagement_id", engagementId)
    }
}
