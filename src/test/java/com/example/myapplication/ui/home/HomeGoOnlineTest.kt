package com.example.myapplication.ui.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.driver.util.AvailabilityManager
import app.driver.util.DriverUtils
import com.example.myapplication.RydeApplication
import com.example.myapplication.locationHandlingUtils.LocationService
import com.example.myapplication.ui.document.DriverDocumentsActivity
import com.example.myapplication.ui.splash.OldLauncherActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import start.StartApp.Companion.await
import stub.StubBackend
import wallet.WalletViewModelTest

/** A logged-in driver goes online from the home screen's go-online control; home shows the server's banners. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of their own (the extra package), where Retrofit first loads as on a device.
@Config(instrumentedPackages = ["retrofit2", "va"])
class HomeGoOnlineTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val stub = StubBackend.start()

    @After fun stop() {
        AvailabilityManager.instance?.socket?.disconnect()
        stub.stop()
    }

    /** Logs a driver in on the stub and opens home from the launcher. */
    private fun openHome() {
        StartApp.logInOnDevice(stub)

        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
        val next = await { shadowOf(launcher).nextStartedActivity }
        Robolectric.buildActivity(HomeActivity::class.java, next).setup()
    }

    /** Goes online from home's booking card. */
    private fun goOnline() {
        openHome()
        compose.onNodeWithText("Go online").performClick()

        assertEquals(1, await { DriverUtils.session.driverOnline.takeIf { it == 1 } })
    }

    /** What the server holds for the driver (as a login with the token reads it). */
    private fun availableOnServer() = WalletViewModelTest.post(stub, "/login_using_access_token",
        JSONObject().put("access_token", DriverUtils.session.authToken)).getJSONObject("login").getInt("autos_available")

    @Test fun theHomeScreensGoOnlineButtonPutsTheDriverOnline() {
        goOnline()
        compose.onNodeWithText("Go offline").assertExists()
    }

    @Test fun goingOfflineFromHomeDisconnectsTheSocketAndStopsTracking() {
        goOnline()
        val socket = await { AvailabilityManager.getInstance().socket?.takeIf { it.connected() } }!!
        assertEquals(1, availableOnServer())
        val app = shadowOf(ApplicationProvider.getApplicationContext<RydeApplication>())
        val stopped = { generateSequence { app.nextStoppedService?.component?.className }.toSet() }
        stopped() // the overlay icon's, as the app came to the front

        compose.onNodeWithText("Go offline").performClick()
        await { compose.onAllNodesWithText("Go online").fetchSemanticsNodes().firstOrNull() }
        assertEquals(0, DriverUtils.session.driverOnline)
        assertEquals(0, availableOnServer())
        assertEquals(false, await { socket.connected().takeIf { !it } })
        assertEquals(setOf(LocationService::class.java.name), stopped())
    }

    @Test fun homeShowsTheServersBannersAndOpensOneOnATap() {
        WalletViewModelTest.post(stub, "/stub/banner", JSONObject().put("title", "Ride target")
            .put("description", "Drive 10 rides this week").put("total_num_rides", 10))
        openHome()
        await { compose.onAllNodesWithText("0/10").fetchSemanticsNodes().firstOrNull() }
        compose.onNodeWithText("Ride target").assertDoesNotExist()
        compose.onNodeWithText("0/10").performClick()
        compose.onNodeWithText("Ride target").assertExists()
        compose.onNodeWithText("Drive 10 rides this week").assertExists()
    }

    @Test fun aDriverWhoseDocumentsAreRequiredIsSentToTheDocumentsScreen() {
        openHome()
        WalletViewModelTest.post(stub, "/stub/require_documents", JSONObject().put("access_token", DriverUtils.session.authToken))
        compose.onNodeWithText("Go online").performClick()

        // Home also asks for the exact-alarm setting; the documents screen follows the server's answer.
        val app = shadowOf(ApplicationProvider.getApplicationContext<RydeApplication>())
        val opened = await { app.nextStartedActivity?.component?.className?.takeIf { it == DriverDocumentsActivity::class.java.name } }
        assertEquals(DriverDocumentsActivity::class.java.name, opened)
        assertEquals(0, DriverUtils.session.driverOnline)
    }
}
