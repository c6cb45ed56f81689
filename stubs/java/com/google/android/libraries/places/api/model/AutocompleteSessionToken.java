package com.google.android.libraries.places.api.model;

// Stand-in for the Google Places SDK (not served by Maven Central; its search needs Google's service):
// a random token naming one search session.

import java.util.UUID;

public final class AutocompleteSessionToken {

    private final String token = UUID.randomUUID().toString();

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }

    @Override
    public String toString() {
        return token;
    }
}
