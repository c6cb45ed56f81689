/*
 * Static map helpers that measure the distance between two LatLng points, decode an encoded
 * polyline string into points, and make an asynchronous reverse-geocode request. The distance
 * helpers form a chain: distanceMiles calls distanceKm, which calls distanceMeters, so all three
 * rest on Android's Location.distanceTo. fetchPredictions builds its query with buildParams from
 * the fleet's map configuration held by AppManager. It then enqueues the query on the Nominatim
 * client and reports the parsed address, or an error text, through the ApiCallBack.
 */
package obvalin.metering.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Dependencies;
import obvalin.model.jungleworks.MapConfig;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.RestClient;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Utils;
import obvalin.utility.apis.ApiCallBack;
import obvalin.utility.apis.BaseModel;
import obvalin.utility.placeapi.Predictions;

public class MapUtils {


    /**
     * Distance in kilometers between two lat/long points
     */
    public static double distanceKm(LatLng one, LatLng two) {
        // If distanceMeters throws, this still-zero value is returned instead of being divided.
        double dis = 0;

        try {
            dis = distanceMeters(one, two);
        } catch (Exception e) {
            e.printStackTrace();
            return dis;
        }
        // Converts meters to kilometers, e.g. 1500 m becomes 1.5 km.
        return dis / 1000;
    }


    /**
     * Distance in miles between two lat/long points
     */
    public static double distanceMiles(LatLng one, LatLng two) {
        double dis = 0;

        try {
            dis = distanceKm(one, two);
        } catch (Exception e) {
            e.printStackTrace();
            return dis;
        }
        // Converts kilometers to miles by the factor 0.621371, e.g. 10 km gives 6.21371 miles.
        return dis * 0.621371;

    }


    /**
     * Decodes polyline
     */
    public static List<LatLng> decodePolyline(String encoded) {

        // Decodes the encoded polyline format, where each coordinate is a signed difference from
        // the previous point, scaled by 1E5 and split into 5-bit chunks. Each chunk is offset by
        // 63 into a printable character, and bit 0x20 marks that another chunk follows. An empty
        // string yields an empty list. A string that ends mid-value, or after a latitude with no
        // longitude, makes charAt throw StringIndexOutOfBoundsException.
        int len = encoded.length();
        int index = 0;
        int lat = 0;
        int lng = 0;
        List<LatLng> polyline = new ArrayList<>();

        for (; index < len; ) {
            // Next lat
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                // Low 5 bits of each chunk land at increasing 5-bit offsets, least significant
                // chunk first.
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // Bit 0 is the sign: an odd result is a negative delta stored as its complement, so
            // result 3 gives ~1 = -2, while result 4 gives 4 >> 1 = 2.
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

            // Next lng
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // lat and lng are running totals of the deltas, scaled back to degrees, e.g. a total
            // of 3850000 becomes 38.5.
            polyline.add(new LatLng((lat / 1E5), (lng / 1E5)));
        }
        return polyline;
    }


    /**
     * Point, zoom, offering and type are always sent. When MapConfig exists, the JungleMap token
     * and provider number are added, plus credentials for that provider only: HereMap app id and
     * code for 1, GoogleMap settings for 2, and the MapBox access token for 3. Any other number
     * adds no credentials.
     */
    private static Map<String, String> buildParams(Context context, LatLng latLng) {
        MapConfig mapConfig = AppManager.getInstance().getFleetInfo().getMapConfig();
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("lat", String.valueOf(latLng.latitude))
                .add("lng", String.valueOf(latLng.longitude))
                .add("zoom", 18)
                .add("offering", 1)
                .add("type", Dependencies.getAppNameWithUser(context));
        if (mapConfig != null) {
            builder.add("fm_token", mapConfig.getJungleMap().getToken())
                    .add("options", mapConfig.getMapProvider());
            if (mapConfig.getMapProvider() == 1) {
                builder.add("app_id", mapConfig.getHereMap().getAppId());
                builder.add("app_code", mapConfig.getHereMap().getAppCode());

            } else if (mapConfig.getMapProvider() == 2) {
                // Client id and signature are sent only as a pair; if either is blank, the API key
                // is sent instead.
                if (Utils.isNotBlank(mapConfig.getGoogleMap().getClientId())
                        && Utils.isNotBlank(mapConfig.getGoogleMap().getSignature())) {
                    builder.add("client_id", mapConfig.getGoogleMap().getClientId());
                    builder.add("signature", mapConfig.getGoogleMap().getSignature());
                } else {
                    builder.add("api_key", mapConfig.getGoogleMap().getApiKey());
                }
            } else if (mapConfig.getMapProvider() == 3) {
                builder.add("access_token", mapConfig.getMapBox().getAccessToken());
            }
        }
        return builder.build().getParams();
    }

    /**
     * Fetches predictions.
     */
    public static void fetchPredictions(final Context context, LatLng latLng, final ApiCallBack<String> callBack) {
        // With no network, only a toast is shown and the callback is never invoked. The Context is
        // cast to Activity here and for every toast below, so a non-Activity Context throws
        // ClassCastException.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Utils.showToast((Activity) context, context.getString(R.string.not_connected_to_internet_text));
            return;
        }
        try {

            Call<BaseModel> call = RestClient.getNominatimClient().searchReverseGeocode(buildParams(context, latLng));
            call.enqueue(new Callback<BaseModel>() {

                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    if (response.body() != null) {
                        try {
                            // If parsing the body into Predictions throws, the catch below reports
                            // the server's own message.
                            Predictions predictions = response.body().parseData(Predictions.class);
                            // A blank address is reported to the callback as a failure.
                            if (callBack != null && !Utils.isBlank(predictions.getAddress())) {
                                callBack.onSuccess(predictions.getAddress());
                            } else if (callBack != null) {
                                callBack.onFailure(context.getString(R.string.no_data_found));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callBack != null)
                                callBack.onFailure(response.body().getMessage());
                            Utils.showToast((Activity) context, response.body().getMessage());

                        }
                    } else {
                        // A missing body reports no_data_found to the callback and as a toast,
                        // while a blank address shows no toast.
                        if (callBack != null)
                            callBack.onFailure(context.getString(R.string.no_data_found));
                        Utils.showToast((Activity) context, context.getString(R.string.no_data_found));
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    Utils.showToast((Activity) context, context.getString(R.string.some_error_occurred));
                    if (callBack != null)
                        callBack.onFailure(context.getString(R.string.some_error_occurred));
                }
            });
        } catch (Exception e) {
            // Any exception while building parameters or enqueuing the call still reaches the
            // callback as the generic error text.
            e.printStackTrace();
            if (callBack != null)
                callBack.onFailure(context.getString(R.string.some_error_occurred));
            Utils.showToast((Activity) context, context.getString(R.string.some_error_occurred));
        }
    }

    /**
     * Fills two Location objects with only latitude and longitude and widens distanceTo's float
     * meters to double. Any exception, for example from a null point, yields 0.
     */
    public static double distanceMeters(LatLng one, LatLng two) {
        float dis = 0;
        try {
            Location locationA = new Location("locationA");
            locationA.setLatitude(one.latitude);
            locationA.setLongitude(one.longitude);
            Location locationB = new Location("locationA");
            locationB.setLatitude(two.latitude);
            locationB.setLongitude(two.longitude);
            dis = locationA.distanceTo(locationB);
        } catch (Exception e) {
            e.printStackTrace();
            return dis;

        }
        return dis;
    }
}
