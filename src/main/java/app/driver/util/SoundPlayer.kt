/*
 * Plays short app sounds through one shared MediaPlayer. Each play first stops the current one,
 * can raise media volume to maximum, then starts a new player. The intro clip plays three times
 * through LoopCompletionListener, which releases the player at the end. The alert plays once and
 * releases itself on completion.
 */
package app.driver.util

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.example.myapplication.R
import kotlin.jvm.internal.Ref

object SoundPlayer {
    var player: MediaPlayer? = null

    fun playIntro(context: Context) {
        try {
            stopPlayer()
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // max_sound defaults to 1, so volume is maxed unless it is set to another value. Flag
            // 0 shows no volume UI, and the new level stays after playback.
            if (DriverUtils.session.prefs.getInt("max_sound", 1) == 1)
                am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
            player = MediaPlayer.create(context, R.raw.info).apply {
                if (this != null) {
                    isLooping = false
                    val loopCount = Ref.IntRef()
                    loopCount.element = 1
                    setOnCompletionListener(LoopCompletionListener(loopCount))
                    start()
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    fun playAlert(context: Context) {
        try {
            stopPlayer()
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (DriverUtils.session.prefs.getInt("max_sound", 1) == 1)
                am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
            player = MediaPlayer.create(context, R.raw.alert_sound).apply {
                if (this != null) {
                    isLooping = false
                    setOnCompletionListener { mp ->
                        try {
                            if (mp != null) {
                                mp.stop(); mp.reset(); mp.release()
                            }
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                    start()
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Stops and releases only a player that is still playing, then forgets it.
     */
    fun stopPlayer() {
        try {
            player?.apply {
                if (isPlaying) { stop(); reset(); release() }
            }
            player = null
        } catch (e: Exception) { e.printStackTrace() }
    }
}
