package com.google.android.libraries.places.api;

// Stand-in for the Google Places SDK (not served by Maven Central; its search needs Google's service):
// initialize keeps the key, createClient hands out a client that finds no places.

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static String apiKey;

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null)
            throw new IllegalStateException("Places must be initialized first");
        return new PlacesClient();
    }
}
