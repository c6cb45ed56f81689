/*
 * Walks MainActivity's onboarding pages by pressing their buttons and checks the activity each
 * press starts. It also checks the permissions each press requests. Granted permissions and
 * overlay access are set on Robolectric's shadows first, so the earlier pages pass and the page
 * under test is reached. One test ends on the battery page, then moves on to OldLauncherActivity
 * once the exemption is granted. The other checks that the location page requests both location
 * permissions.
 */
package app.onboarding

import android.Manifest
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.myapplication.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionStepActionTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Read on each use, from the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Waits for idle after each click so the next page is composed before it is looked up.
     */
    private fun next(label: String = "Next") {
        compose.onNodeWithText(label).performClick()
        compose.waitForIdle()
    }

    @Test fun theLastPageAsksForTheBatteryExemptionTheLauncherNeedsThenReturnsToIt() {
        // With all of these granted, the first three presses reach the battery page.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        next()
        next()
        next()
        compose.onNodeWithText("Battery optimisation").assertIsDisplayed()

        next()
        // The fourth press opens the system request to ignore battery optimisations.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).nextStartedActivity.action)

        // Marks the app exempt, so the final button moves on instead of asking again.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        next("Get Started")
        // The class name is compared as a string, so this test needs no reference to that
        // activity.
        assertEquals("com.example.myapplication.ui.splash.OldLauncherActivity",
            shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test fun theLocationPageAsksThroughTheLauncherMainActivityRegisters() {
        // Only notifications are granted, so the second press stops at location and requests it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        next()
        next()
        // Fine and coarse location are requested together, in that order.
        assertArrayEquals(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions
        )
    }
}
