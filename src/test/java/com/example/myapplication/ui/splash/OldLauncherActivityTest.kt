package com.example.myapplication.ui.splash

import android.Manifest
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.example.myapplication.MainActivity
import com.example.myapplication.RydeApplication
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OldLauncherActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun missingLocationPermissionOpensOnboardingAtItsFirstPage() {
        val app = ApplicationProvider.getApplicationContext<RydeApplication>()
        // What the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        FirebaseApp.initializeApp(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()

        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(launcher.isFinishing)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        compose.onNodeWithText("Notifications").assertIsDisplayed()
    }
}
