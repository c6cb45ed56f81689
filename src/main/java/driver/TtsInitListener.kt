package driver

import android.speech.tts.TextToSpeech
import app.driver.util.DriverUtils
import java.util.Locale

/** Sets the engine's language once it is up and marks it ready for DriverUtils.speak. */
class TtsInitListener(private val locale: Locale) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            DriverUtils.tts?.language = locale
            DriverUtils.ttsReady = true
        }
    }
}
