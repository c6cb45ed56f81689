package com.example.myapplication.ui.splash

import android.Manifest
import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.driver.util.AvailabilityManager
import app.driver.util.SessionStore
import com.example.myapplication.MainActivity
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.RydeApplication
import com.example.myapplication.ui.login.LoginActivity
import com.google.firebase.FirebaseApp
import login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import start.StartApp
import start.StartApp.Companion.await
import stub.StubBackend

@RunWith(RobolectricTestRunner::class)
// A sandbox of their own (the extra package), where Retrofit first loads as on a device.
@Config(instrumentedPackages = ["retrofit2", "va"])
class OldLauncherActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<RydeApplication>()

    @Before fun firebase() {
        // What the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        FirebaseApp.initializeApp(app)
        // The session and the socket are process-wide; each test starts without the last one's.
        AvailabilityManager.instance?.socket?.disconnect()
        AvailabilityManager.instance = null
        SessionStore.instance = null
        RydeApplication.currentActivity = null
    }

    @Test fun missingLocationPermissionOpensOnboardingAtItsFirstPage() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()

        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(launcher.isFinishing)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        compose.onNodeWithText("Notifications").assertIsDisplayed()
    }

    @Test fun aSavedTokenIsCheckedWithTheServerAndAnUnknownOneLeadsToLogin() {
        StartApp.retrofitAsOnDevice()
        val stub = StubBackend.start()
        try {
            StartApp.pointAppAt(stub)
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            ShadowSettings.setCanDrawOverlays(true)
            shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .setIgnoringBatteryOptimizations(app.packageName, true)
            val viewModel = LoginViewModel()
            viewModel.requestOtp("5551234", "+974")
            val otp = await { stub.otpSentTo("+974", "5551234") }!!
            var loggedIn = false
            viewModel.verifyOtp("5551234", "+974", otp, {}, { loggedIn = true })
            await { if (loggedIn) true else null }

            val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
            val next = await { shadowOf(launcher).nextStartedActivity }
            assertEquals(HomeActivity::class.java.name, next?.component?.className)
            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
            compose.onNodeWithText("Home").assertIsDisplayed()
            home.pause().stop().destroy()

            stub.stop()
            val restarted = StubBackend.start()
            StartApp.pointAppAt(restarted)
            try {
                val again = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
                val login = await { shadowOf(again).nextStartedActivity }
                assertEquals(LoginActivity::class.java.name, login?.component?.className)
                assertEquals("", app.getSharedPreferences("UserData", Context.MODE_PRIVATE).getString("authToken", ""))
            } finally {
                restarted.stop()
            }
        } finally {
            stub.stop()
        }
    }
}
