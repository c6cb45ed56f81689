/*
 * Checks that DriverUtils.speak passes an announcement to the shared TextToSpeech engine once and
 * drops an identical one right after it. A different text still goes through, and Robolectric's
 * shadow records each spoken text in order.
 */
package app.driver.util

import android.app.Application
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DriverUtilsSpeakTest {
    @Test fun anAnnouncementIsSpokenOnceAndNotRepeatedWithinHalfAMinute() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the engine RydeApplication started, once it reports ready
        val tts = DriverUtils.tts!!
        // The shadow holds the engine's init listener; calling it with SUCCESS reports the engine
        // ready as a device would.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)

        DriverUtils.speak(app, "You are inside a restricted zone")
        DriverUtils.speak(app, "You are inside a restricted zone")
        DriverUtils.speak(app, "You have reached the pickup")

        // Three calls but only two entries: the repeated text was dropped.
        assertEquals(listOf("You are inside a restricted zone", "You have reached the pickup"), shadowOf(tts).spokenTextList)
    }
}
