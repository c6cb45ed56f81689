/*
 * Feeds pushes straight into onMessageReceived and checks where a tap on each resulting
 * notification leads, read from its content intent. A ride JSON under "message" opens HomeActivity
 * with the incoming-ride flag and the raw JSON. A plain title and body opens the launcher. A
 * ticket_id or chat_engagement_id opens HomeActivity or the chat screen with that id, and a chat
 * also raises chatCount. setUp initialises Firebase before building the service, and marks the app
 * as backgrounded.
 */
package com.example.myapplication.service

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.driver.util.DriverUtils
import com.example.myapplication.RydeApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RydeFirebaseMessagingServiceTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var service: RydeFirebaseMessagingService

    @Before fun setUp() {
        FirebaseApp.initializeApp(app)
        RydeApplication.currentActivity = null // left by an earlier test's activity: the app is in the background
        service = Robolectric.setupService(RydeFirebaseMessagingService::class.java)
    }

    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("driver@fcm").setData(mapOf(*data)).build())

    private fun shownIntents() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .allNotifications.map { shadowOf(it.contentIntent).savedIntent }

    @Test fun aRideRequestPushShowsTheIncomingRideNotification() {
        // flag 1 in the JSON carried under "message" makes the push a ride request.
        val ride = """{"flag":1,"engagement_id":77,"pickup_address":"Corniche","latitude":25.28,"longitude":51.53}"""
        push("message" to ride)

        val opened = shownIntents().single()
        assertEquals("com.example.myapplication.ui.home.HomeActivity", opened.component?.className)
        assertTrue(opened.getBooleanExtra("show_incoming_ride_dialog", false))
        // The ride JSON reaches HomeActivity unchanged.
        assertEquals(ride, opened.getStringExtra("ride_data"))
    }

    @Test fun aPlainPushOpensTheAppOnItsTap() {
        // Only this test grants the notification permission before pushing.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        push("title" to "Ryde", "body" to "Bonus hours tonight")

        // DriverUtils.showNotification's intent: the app's launcher, not its store page
        assertEquals(ComponentName(app, "com.example.myapplication.ui.splash.OldLauncherActivity"), shownIntents().single().component)
    }

    @Test fun aTicketPushOpensTheTicketAChatPushTheChatAndCountsIt() {
        push("title" to "Support", "body" to "New reply", "ticket_id" to "42")
        push("title" to "Rider", "body" to "I am here", "chat_engagement_id" to "77")

        // Sorting by class name puts ...ui.chat.GarlaLiaActivity before ...ui.home.HomeActivity,
        // so the chat intent comes first.
        val (chat, ticket) = shownIntents().sortedBy { it.component?.className }
        assertEquals("com.example.myapplication.ui.home.HomeActivity", ticket.component?.className)
        assertEquals("42", ticket.getStringExtra("ticket_id"))
        assertEquals("com.example.myapplication.ui.chat.GarlaLiaActivity", chat.component?.className)
        assertEquals("77", chat.getStringExtra("chat_engagement_id"))
        // After both pushes the count is 1, the chat's.
        assertEquals(1, DriverUtils.session.prefs.getInt("chatCount", 0))
    }
}
