/*
 * Embeds a YouTube player fragment that initializes itself with the stored API key when created
 * and loads a video once the player is ready. The player is kept so that onDestroy can release it,
 * and it is cleared when initialization fails.
 */
package product.clicklabs.mivevex.driver.youtube

import android.os.Bundle
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment
import product.clicklabs.jugnoo.driver.utils.Prefs
import production.rydedrive.driver.R

class YoutubeVideoFragment : YouTubePlayerFragment(), YouTubePlayer.OnInitializedListener {
    private var videoId: String? = null
    private var player: YouTubePlayer? = null

    /**
     * A null videoId leaves the player idle, and a restored player keeps its own state.
     */
    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, restored: Boolean) {
        this.player = player

        if (!restored) {
            videoId?.let {
                player.loadVideo(it)
                player.setShowFullscreenButton(false)
            }
        }
    }

    companion object {

    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, result: YouTubeInitializationResult) {
        player = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key saved in Prefs wins over the bundled resource key.
        initialize(Prefs.with(activity).getString("youtube_api_key", getString(R.string.youtube_api_key)), this)
    }

    override fun onDestroy() {
        // After a failed initialization player is null, so there is nothing to release.
        player?.release()
        super.onDestroy()
    }
}
