/*
 * Robolectric tests of MainActivity's first onboarding page. The page shows "Notifications" and a
 * Next button. Pressing Next moves to the "Location" page when POST_NOTIFICATIONS is already
 * granted; otherwise the activity requests that permission.
 */
package ui

import android.Manifest
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.myapplication.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityContentTest {
    /**
     * An empty rule starts no activity itself; it finds the Compose content of the activity each
     * test builds with Robolectric.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun mainActivityShowsOnboardingPager() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("Notifications").assertIsDisplayed()
        compose.onNodeWithText("Next").assertIsDisplayed()
    }

    @Test fun grantedPermissionMovesToTheNextPage() {
        // The permission is granted on the shadow application before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("Next").performClick()
        // Lets the page change settle before the next page's text is looked up.
        compose.waitForIdle()
        compose.onNodeWithText("Location").assertIsDisplayed()
    }

    @Test fun missingPermissionIsRequested() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.onNodeWithText("Next").performClick()
        compose.waitForIdle()
        // With nothing granted, the shadow activity's last permission request must hold only
        // POST_NOTIFICATIONS.
        assertArrayEquals(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions
        )
    }
}
