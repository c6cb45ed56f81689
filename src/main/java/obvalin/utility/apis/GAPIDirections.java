/*
 * Requests a driving route between two coordinates from the directions endpoint of RestClient's
 * Nominatim client and returns the result through ApiCallBack. requestDirections builds the
 * request body from the two points, fixed route options and, when the fleet has a map
 * configuration, the provider number and its credentials. It then parses the envelope's data into
 * DirectionData.Data. fetchDirectionPath and fetchPolylineOptions wrap it and reduce the response
 * to its first path, either as-is or as drawable PolylineOptions. One lazily created instance is
 * shared through getInstance.
 */
package obvalin.utility.apis;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Dependencies;
import obvalin.metering.utils.MapUtils;
import obvalin.model.jungleworks.MapConfig;
import obvalin.retrofit2.RestClient;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Utils;

public class GAPIDirections {

    /**
     * Created on the first getInstance call; the class keeps no other state.
     */
    private static GAPIDirections instance;

    public static GAPIDirections getInstance() {
        if (instance == null) {
            instance = new GAPIDirections();
        }
        return instance;
    }


    private void requestDirections(final Context context,
                                   LatLng sourceLatlng,
                                   LatLng destinationLatlng,
                                   final ApiCallBack<DirectionData.Data> callBack) {
        // Read before the body is built; a null MapConfig just leaves out the provider options and
        // credentials.
        MapConfig mapConfig = AppManager.getInstance().getFleetInfo(context).getMapConfig();
        // The body is [source, destination], each as {"lat","lng"} with string values, e.g.
        // {"lat":"12.97","lng":"77.59"}.
        JSONArray pointsArray = new JSONArray();
        try {
            JSONObject firstPoint = new JSONObject();
            firstPoint.put("lat", String.valueOf(sourceLatlng.latitude));
            firstPoint.put("lng", String.valueOf(sourceLatlng.longitude));
            pointsArray.put(firstPoint);

            JSONObject secondPoint = new JSONObject();
            secondPoint.put("lat", String.valueOf(destinationLatlng.latitude));
            secondPoint.put("lng", String.valueOf(destinationLatlng.longitude));
            pointsArray.put(secondPoint);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whichever
            // points were added.
            e.printStackTrace();
        }
        Log.debug("points==", "Point array==" + pointsArray);
        HashMap<String, Object> params = new HashMap<>();
        params.put("points", pointsArray);
        params.put("driving_mode", "car");
        params.put("offering", 1);
        params.put("type", Dependencies.getAppNameWithUser(context));
        // Provider, credentials and token are added inside one try, so an exception keeps the
        // entries put before it, drops the rest and still sends the request.
        if (mapConfig != null) {
            try {
                params.put("options", mapConfig.getMapProvider());
                params.putAll(buildParams(mapConfig));
                // fm_token is read from the JungleMap config whatever provider is selected.
                params.put("fm_token", mapConfig.getJungleMap().getToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RestClient.getNominatimClient().getDirections(params).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // A null body, which Retrofit gives for a non-2xx response, reports the
                // no_data_found string.
                if (response.body() != null) {
                    try {
                        // If parsing fails, the server's envelope message becomes the failure
                        // text.
                        DirectionData.Data data = response.body().parseData(DirectionData.Data.class);
                        callBack.onSuccess(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onFailure(response.body().getMessage());
                    }
                } else {
                    callBack.onFailure(context.getString(R.string.no_data_found));
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // When online, the throwable's message is reported, or some_error_occurred if it
                // is null or empty; when offline, the not-connected text is used instead.
                if (NetworkUtils.isConnected(context)) {
                    callBack.onFailure(Utils.defaultIfNullOrEmpty(t.getMessage(),
                            context.getString(R.string.some_error_occurred)));
                } else {
                    callBack.onFailure(context.getString(R.string.not_connected_to_internet_text));
                }
            }
        });
    }

    // Credentials of the selected map provider.
    private static HashMap<String, Object> buildParams(MapConfig mapDetails) {
        // Provider 1 gives app_id and app_code; 2 gives client_id and signature when both are
        // non-blank, otherwise api_key; 3 gives access_token; any other number yields an empty
        // map.
        HashMap<String, Object> params = new HashMap<>();
        if (mapDetails.getMapProvider() == 1) {
            params.put("app_id", mapDetails.getHereMap().getAppId());
            params.put("app_code", mapDetails.getHereMap().getAppCode());
        } else if (mapDetails.getMapProvider() == 2) {
            if (Utils.isNotBlank(mapDetails.getGoogleMap().getClientId())
                    && Utils.isNotBlank(mapDetails.getGoogleMap().getSignature())) {
                params.put("client_id", mapDetails.getGoogleMap().getClientId());
                params.put("signature", mapDetails.getGoogleMap().getSignature());
            } else {
                params.put("api_key", mapDetails.getGoogleMap().getApiKey());
            }
        } else if (mapDetails.getMapProvider() == 3) {
            params.put("access_token", mapDetails.getMapBox().getAccessToken());
        }
        return params;
    }

    /**
     * Resolves with only the first path of the response; failure messages pass through unchanged.
     */
    public void fetchDirectionPath(final Context context,
                                   LatLng latLng1,
                                   LatLng latLng2,
                                   final ApiCallBack<DirectionData.Path> callBack) {
        requestDirections(context, latLng1, latLng2, new ApiCallBack<DirectionData.Data>() {
            @Override
            public void onSuccess(DirectionData.Data data) {
                callBack.onSuccess(data.getPaths().get(0));
            }

            @Override
            public void onFailure(String message) {
                callBack.onFailure(message);
            }
        });
    }

    public void fetchPolylineOptions(final Context context,
                                     LatLng latLng1,
                                     LatLng latLng2,
                                     final ApiCallBack<PolylineOptions> callBack) {
        requestDirections(context, latLng1, latLng2, new ApiCallBack<DirectionData.Data>() {
            @Override
            public void onSuccess(DirectionData.Data data) {
                // The points string is decoded into coordinates, which are drawn 8 px wide in the
                // tkn_accent colour.
                List<LatLng> list = MapUtils.decodePolyline(data.getPaths().get(0).getPoints());
                PolylineOptions polylineOptions = new PolylineOptions()
                        .width(8.0F)
                        .color(ContextCompat.getColor(context, R.color.tkn_accent));
                // Each pass adds a consecutive pair, so interior points appear twice: for points
                // A, B, C the polyline receives A, B, B, C; a list of zero or one point adds
                // nothing.
                for (int i = 0; i < list.size() - 1; i++) {
                    LatLng src = list.get(i);
                    LatLng dest = list.get(i + 1);
                    polylineOptions.add(
                            new LatLng(src.latitude, src.longitude),
                            new LatLng(dest.latitude, dest.longitude)
                    );
                }
                callBack.onSuccess(polylineOptions);
            }

            @Override
            public void onFailure(String message) {
                callBack.onFailure(message);
            }
        });
    }
}
