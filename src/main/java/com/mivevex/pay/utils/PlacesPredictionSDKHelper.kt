/*
 * Wraps the Places SDK client for address search. initializePlacesClient sets up the shared
 * placesClient, which both fetchPrediction and fetchPlaceDetail use, so it must be called first.
 * fetchPrediction turns typed text and a "lat,lng" origin into a list of Prediction items.
 * fetchPlaceDetail turns a chosen placeId into a PlaceDetailsResponse holding that place's
 * coordinates. Results arrive asynchronously through the nested listener interfaces.
 */
package com.mivevex.pay.utils

import android.content.Context
import android.util.Log

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.LocationBias
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

import product.clicklabs.mivevex.driver.retrofit.model.Geometry
import product.clicklabs.mivevex.driver.retrofit.model.Location
import product.clicklabs.mivevex.driver.retrofit.model.PlaceDetailsResponse
import product.clicklabs.mivevex.driver.retrofit.model.Result

object PlacesPredictionSDKHelper {
    /**
     * Log tag shared by every log call in this object.
     */
    val TAG = "PlacesPrediction"
    /**
     * Assigned only in initializePlacesClient; both fetch methods read it.
     */
    private lateinit var placesClient: PlacesClient
    fun initializePlacesClient(context: Context) {
        // Any setup exception is logged and swallowed, which leaves placesClient unassigned.
        try {
            val apiKey = "YOUR_PLACES_API_KEY"
            Places.initialize(context, apiKey)
            placesClient =  Places.createClient(context)
        }catch (ex : Exception){
            Log.e(TAG, "initializePlacesClient ${ex.localizedMessage}")
        }
    }

    /**
     * location must be "lat,lng"; for example, "25.28,51.53" gives an origin of latitude 25.28 and
     * longitude 51.53. The listener is called on success and on failure.
     */
    fun fetchPrediction(query : String, location : String, listener : OnPredictions){
        if (placesClient != null) {
            // Each call creates a new session token, so every search starts its own session.
            val token = AutocompleteSessionToken.newInstance()

            // Bias results towards Qatar's bounding box
            val bounds: RectangularBounds =
                RectangularBounds.newInstance(
                    LatLng(24.171165,50.366390), LatLng(26.068710,51.588489)
                )


            // A location with no comma or with non-numeric parts throws while this request is
            // built, before anything is sent.
            val request = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(bounds as LocationBias)
                .setOrigin(LatLng(location.split(",")[0].toDouble(),location.split(",")[1].toDouble()))
                .setCountries("QA")
                .setSessionToken(token)
                .setQuery(query)
                .build()

            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    val list = arrayListOf<Prediction>()
                    // Each SDK prediction becomes a Prediction holding only its primary text and
                    // placeId; lat and lng stay null.
                    for (prediction in response.autocompletePredictions) {
                        val item = Prediction()
                        item.description = prediction.getPrimaryText(null).toString()
                        item.placeId = prediction.placeId
                        list.add(item)
                        Log.i(TAG, prediction.placeId)
                        Log.i(TAG, prediction.getPrimaryText(null).toString())
                    }
                    listener.onPredictionFetched(list)
                }
                .addOnFailureListener { exception ->
                    if (exception is ApiException) {
                        Log.e(TAG, "Place not found: ${exception.statusCode}")
                    }
                    // Failures also deliver an empty list, so callers cannot tell them apart from
                    // a search with no matches.
                    listener.onPredictionFetched(arrayListOf())
                }

        }
    }

    /**
     * On success only listener is called, and on failure only listener2.
     */
    fun fetchPlaceDetail(placeId : String, listener : OnPlaceDetailFetched, listener2 : OnPlaceDetailError){
        if (placesClient != null) {
            val token = AutocompleteSessionToken.newInstance()

            // Create a new request to fetch place details
            val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)

            val request = FetchPlaceRequest.newInstance(placeId, placeFields)

            placesClient.fetchPlace(request)
                .addOnSuccessListener { response ->
                    val place = response.place
                    Log.i(TAG, "Place Detail found: ${place.name}")
                    Log.i(TAG, "Place found: ${place}")
                    // The coordinates are copied into a single Result under results as
                    // geometry.location, so callers read them at results[0].
                    val data = PlaceDetailsResponse()
                    val list = arrayListOf<Result>()
                    val res = Result()
                    val geo = Geometry()
                    val loc = Location()
                    loc.setLat(place.latLng.latitude)
                    loc.setLng(place.latLng.longitude)
                    geo.setLocation(loc)
                    res.setGeometry(geo)
                    list.add(res)
                    data.setResults(list)

                    listener.onDetailFetched(data)
                }
                .addOnFailureListener { exception ->
                    if (exception is ApiException) {
                        Log.e(TAG, "Place not found: ${exception.message}")
                        val statusCode = exception.statusCode
                    }
                    // Every exception, whether an ApiException or not, is forwarded unchanged.
                    listener2.onDetailFetchError(exception)
                }
        }
    }

    /**
     * Receives the mapped predictions, or an empty list on failure.
     */
    interface OnPredictions{
        fun onPredictionFetched(prediction : List<Prediction>)
    }

    /**
     * Receives the coordinate-only details built in fetchPlaceDetail.
     */
    interface OnPlaceDetailFetched{
        fun onDetailFetched(prediction : PlaceDetailsResponse)
    }

    /**
     * Receives the exception from a failed place fetch.
     */
    interface OnPlaceDetailError{
        fun onDetailFetchError(error : Exception)
    }
}
