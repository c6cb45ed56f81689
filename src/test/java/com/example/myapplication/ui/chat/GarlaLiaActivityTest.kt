/*
 * Opens the chat activity for a ride the stub created, with the ride's engagement id as an intent
 * extra. It checks that the rider's message sent through the stub is listed, then that a reply
 * typed and sent is appended. After sending, the input is emptied, the send button shows again and
 * the progress bar is hidden.
 */
package com.example.myapplication.ui.chat

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import stub.StubBackend
import wallet.WalletViewModelTest

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "va"])
class GarlaLiaActivityTest {
    private lateinit var stub: StubBackend

    /**
     * Firebase is initialised before anything else, and the app can only be pointed at the stub
     * once it has started.
     */
    @Before fun start() {
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        StartApp.retrofitAsOnDevice()
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
    }

    @After fun stop() = stub.stop()

    /**
     * Reads the chat list's children in order as text; each child must be a TextView or the cast
     * throws.
     */
    private fun GarlaLiaActivity.messages() =
        (0 until binding.chatList.childCount).map { (binding.chatList.getChildAt(it) as TextView).text.toString() }

    @Test fun theChatOpensForItsRideWithTheRidersMessageAndPostsAReply() {
        // The returned token is not needed: the activity's requests go with the logged-in session.
        WalletViewModelTest.logInDriver(stub)
        val ride = WalletViewModelTest.post(stub, "/stub/request_ride", JSONObject().put("user_name", "Rider")
            .put("pickup_latitude", 25.28).put("pickup_longitude", 51.52).put("drop_latitude", 25.3).put("drop_longitude", 51.5))
        // The id is sent as a string, both to the stub's rider message and as the chat screen's
        // extra.
        val engagementId = ride.getInt("engagement_id").toString()
        WalletViewModelTest.post(stub, "/stub/rider_message", JSONObject().put("engagement_id", engagementId).put("message", "I'm at the gate"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), GarlaLiaActivity::class.java)
            .putExtra("chat_engagement_id", engagementId)
        val chat = Robolectric.buildActivity(GarlaLiaActivity::class.java, intent).setup().get()
        // The first load is done once the view model has posted an event; only then is the list
        // read.
        WalletViewModelTest.settleUntil { chat.viewModel.events.value != null }
        assertEquals(listOf("I'm at the gate"), chat.messages())

        chat.binding.editText.setText("On my way")
        // imageView1 acts as the send button.
        chat.binding.imageView1.performClick()
        // The reply is complete once the list holds two messages: the rider's and the driver's.
        WalletViewModelTest.settleUntil { chat.messages().size == 2 }

        assertEquals(listOf("I'm at the gate", "On my way"), chat.messages())
        assertEquals("", chat.binding.editText.text.toString())
        // Once sent, the button is back and the progress bar hidden.
        assertEquals(View.VISIBLE, chat.binding.imageView1.visibility)
        assertEquals(View.GONE, chat.binding.progressBar.visibility)
    }
}
