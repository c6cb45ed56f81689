// Stand-in for the YouTube Android Player API (not on Maven Central; it plays through the YouTube
// app, which this host lacks): only the members the driver modules call. Initialisation always
// reports SERVICE_MISSING, so no video plays.
package com.google.android.youtube.player;

import android.app.Fragment;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
