/*
 * Base for YouTube player screens: subclasses act as the player's initialization listener and
 * supply the provider. A failed initialization is reported here with a long toast.
 */
package product.clicklabs.mivevex.driver.youtube

import android.widget.Toast
import product.clicklabs.mivevex.driver.R
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer

/**
 * A YouTube screen that tells the driver when the player can't start.
 */
abstract class YouTubeFailureRecoveryActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, result: YouTubeInitializationResult) {
        // The result's toString is formatted into the string resource, so the toast names the
        // failure reason.
        Toast.makeText(this, getString(R.string.youtube_player_error, result.toString()), Toast.LENGTH_LONG).show()
    }

    protected abstract fun getYouTubePlayerProvider(): YouTubePlayer.Provider
}
