package com.google.android.libraries.places.api.model;

// Stand-in for the Google Places SDK (not served by Maven Central; its search needs Google's service):
// an area that results are biased towards.
public interface LocationBias {
}
