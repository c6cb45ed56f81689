/*
 * Stores the location bias, origin, countries and session token but lets only the query be read
 * back; the SDK's request has a getter for each. The stub PlacesClient does not read the request
 * when it searches.
 */
package com.google.android.libraries.places.api.net;

// Stand-in for the Google Places SDK (not served by Maven Central; its search needs Google's service):
// the text searched for and where.

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.LocationBias;

import java.util.Arrays;
import java.util.List;

public final class FindAutocompletePredictionsRequest {

    private final String query;
    private final LocationBias locationBias;
    private final LatLng origin;
    private final List<String> countries;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query;
        locationBias = b.locationBias;
        origin = b.origin;
        countries = b.countries;
        sessionToken = b.sessionToken;
    }

    public String getQuery() {
        return query;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query;
        private LocationBias locationBias;
        private LatLng origin;
        private List<String> countries;
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setLocationBias(LocationBias locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public Builder setOrigin(LatLng origin) {
            this.origin = origin;
            return this;
        }

        public Builder setCountries(String... countries) {
            this.countries = Arrays.asList(countries);
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
