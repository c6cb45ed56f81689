package ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.example.myapplication.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityContentTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun mainActivityShowsOnboardingPager() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("Notifications").assertIsDisplayed()
        compose.onNodeWithText("Next").assertIsDisplayed()
    }
}
