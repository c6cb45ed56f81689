/*
 * Checks where the launcher sends the app in each starting state: missing permissions, a saved
 * token the server accepts, forgets or expires, a driver asked for documents, and no network. The
 * @Before method brings up Firebase and clears the process-wide socket, session and current
 * activity; each instance gets its own stub. launch() clears earlier started activities, builds
 * the launcher and awaits the activity it goes on to; post() calls a stub path with the session's
 * token to change what the server holds before launching.
 */
package com.example.myapplication.ui.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.driver.util.AvailabilityManager
import app.driver.util.DriverUtils
import app.driver.util.SessionStore
import com.example.myapplication.MainActivity
import com.example.myapplication.R
import com.example.myapplication.dialog.ConfirmationDialog
import com.example.myapplication.ui.document.DriverDocumentsActivity
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.RydeApplication
import com.example.myapplication.ui.login.LoginActivity
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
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

@RunWith(RobolectricTestRunner::class)
// A sandbox of their own (the extra package), where Retrofit first loads as on a device.
@Config(instrumentedPackages = ["retrofit2", "va"])
class OldLauncherActivityTest {
    /**
     * An empty rule: activities are built with Robolectric, and the rule only finds the Compose
     * content they show.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<RydeApplication>()
    /**
     * JUnit makes one instance per test, so each test gets its own stub, stopped in stop().
     */
    private val stub = StubBackend.start()

    @After fun stop() = stub.stop()

    @Before fun firebase() {
        // What the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        FirebaseApp.initializeApp(app)
        // The session and the socket are process-wide; each test starts without the last one's.
        AvailabilityManager.instance?.socket?.disconnect()
        AvailabilityManager.instance = null
        SessionStore.instance = null
        // Cleared along with the singletons, so no activity from an earlier test counts as the
        // current one.
        RydeApplication.currentActivity = null
    }

    @Test fun missingLocationPermissionOpensOnboardingAtItsFirstPage() {
        // Only notifications are granted, leaving location missing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()

        // Read without await: the launcher has already started onboarding by the time setup()
        // returns.
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The launcher finishes itself after handing over to onboarding.
        assertTrue(launcher.isFinishing)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // Onboarding opens at its notifications page.
        compose.onNodeWithText("Notifications").assertIsDisplayed()
    }

    /** Starts the launcher and gives the activity it goes on to. */
    private fun launch(): Intent? {
        // Started activities are kept process-wide and handed out last first: home's own prompts
        // (exact alarms, phone permission) from an earlier step are not the launcher's.
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(OldLauncherActivity::class.java).setup()
        // Polls the application's started activities, not the launcher's, until one arrives.
        return await { shadowOf(app).nextStartedActivity }
    }

    /**
     * Posts to a stub path with the token the session holds at the time of the call.
     */
    private fun post(path: String) =
        WalletViewModelTest.post(stub, path, JSONObject().put("access_token", DriverUtils.session.authToken))

    @Test fun aSavedTokenIsCheckedWithTheServerAndAnUnknownOneLeadsToLogin() {
        StartApp.logInOnDevice(stub)
        val next = launch()
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        compose.onNodeWithText("Go online").assertIsDisplayed()
        // Home is taken through pause, stop and destroy before the second launch.
        home.pause().stop().destroy()

        // The server no longer knows the token (the driver logged out elsewhere): flag 101.
        post("/logout_driver")
        assertEquals(LoginActivity::class.java.name, launch()?.component?.className)
        // An empty token string is stored in place of the old one.
        assertEquals("", app.getSharedPreferences("UserData", Context.MODE_PRIVATE).getString("authToken", ""))
    }

    @Test fun anUnknownTokenClearsTheAcceptedRideButKeepsThePushToken() {
        StartApp.logInOnDevice(stub)
        val prefs = app.getSharedPreferences("UserData", Context.MODE_PRIVATE)
        // Both are written before the token is revoked, so the check below can tell which keys a
        // forced logout clears.
        prefs.edit().putString("fcm_token", "push-token").putString("perfectAcceptRideData", "{}").apply()
        post("/logout_driver")
        assertEquals(LoginActivity::class.java.name, launch()?.component?.className)
        // The accepted-ride data is removed on an unknown token, while the push token survives.
        assertNull(prefs.getString("perfectAcceptRideData", null))
        assertEquals("push-token", prefs.getString("fcm_token", ""))
    }

    @Test fun aTokenExpiredWithStatus523LeadsToLogin() {
        StartApp.logInOnDevice(stub)
        // The stub makes the token expire instead of forgetting it; the launcher still ends at
        // login and clears the token.
        post("/stub/expire_token")
        assertEquals(LoginActivity::class.java.name, launch()?.component?.className)
        assertEquals("", app.getSharedPreferences("UserData", Context.MODE_PRIVATE).getString("authToken", ""))
    }

    @Test fun aDriverAskedForDocumentsIsSentToTheDocumentsScreen() {
        StartApp.logInOnDevice(stub)
        post("/stub/require_documents")
        assertEquals(DriverDocumentsActivity::class.java.name, launch()?.component?.className)
    }

    @Test fun offlineTheLauncherOffersARetryThatGoesOnOnceOnline() {
        StartApp.logInOnDevice(stub)
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        // Kept so the network can be restored after the offline part of the test.
        val network = manager.activeNetworkInfo
        // No active network: the launcher shows its dialog instead of asking the server.
        connectivity.setActiveNetworkInfo(null)
        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
        val dialog = await { launcher.supportFragmentManager.findFragmentByTag("OTPVerifyDialogFragment") as ConfirmationDialog? }!!
        assertEquals(app.getString(R.string.no_internet_title), (dialog.binding.primaryText as TextView).text.toString())
        // While offline nothing is started.
        assertNull(shadowOf(app).nextStartedActivity)

        connectivity.setActiveNetworkInfo(network)
        // Retry with the network back takes the launcher on to home.
        dialog.binding.actionButton.performClick()
        assertEquals(HomeActivity::class.java.name, await { shadowOf(app).nextStartedActivity }?.component?.className)
    }
}
