// Stand-in for the YouTube Android Player API (not on Maven Central; it plays through the YouTube
// app, which this host lacks): only the members the driver modules call. Initialisation always
// reports SERVICE_MISSING, so no video plays.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
