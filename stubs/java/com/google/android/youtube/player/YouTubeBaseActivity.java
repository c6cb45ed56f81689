// Stand-in for the YouTube Android Player API (not on Maven Central; it plays through the YouTube
// app, which this host lacks): only the members the driver modules call. Initialisation always
// reports SERVICE_MISSING, so no video plays.
package com.google.android.youtube.player;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

public class YouTubeBaseActivity extends Activity {

    // Declared without the platform's nullability, as the SDK's android.jar presents it.
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
