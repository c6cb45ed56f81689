package com.google.android.libraries.places.api.net;

// Stand-in for the Google Places SDK (not served by Maven Central; its search needs Google's service):
// the place fetched.

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {

    private final Place place;

    public FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
