package ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import compose.ContentLambda
import host.ContentHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityContentTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun onboardingShowsFirstPermissionPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ContentHost.setContent(activity, ContentLambda(ActivityContent(activity, 1), true, -721276027))
        compose.onNodeWithText("Notifications").assertIsDisplayed()
        compose.onNodeWithText("Next").assertIsDisplayed()
    }
}
