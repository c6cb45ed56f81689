/*
 * Replays the finished clip while the shared counter is below 3, then stops, releases and clears
 * SoundPlayer's player. Starting at 1, as playIntro does, gives three plays.
 */
package app.driver.util

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

class LoopCompletionListener(val loopCount: Ref.IntRef) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        if (loopCount.element < 3) {
            loopCount.element += 1
            mp.seekTo(0)
            mp.start()
        } else {
            try {
                SoundPlayer.player?.apply { stop(); reset(); release() }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally { SoundPlayer.player = null }
        }
    }
}
