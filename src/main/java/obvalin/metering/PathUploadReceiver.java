/*
 * Uploads stored path points to the server. A repeating UPLOAD_PATH broadcast, or any caller of
 * startUpload, goes through the "hit_in_progress" preference guard and starts a worker thread.
 * That thread reads unacknowledged CurrentPathItem rows from DatabaseMM, turns each row's start
 * point and sensor readings into a JSON object, and sends the array with access token and fleet id
 * through updateFleetLocation. A 200 status marks the fetched rows as acknowledged. The guard flag
 * is set before the thread starts and cleared when the upload finishes or fails; a timestamp
 * written just before sending lets a later call clear a flag older than 80 seconds. If the
 * caller's context is a TaskDetailsActivity or TaxiActivity, the outcome is passed back on its UI
 * thread.
 */
package obvalin.metering;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import obvalin.activities.TaskDetailsActivity;
import obvalin.activities.TaxiActivity;
import obvalin.appdata.AppManager;
import obvalin.appdata.Codes;
import obvalin.appdata.Dependencies;
import obvalin.metering.datastructure.CurrentPathItem;
import obvalin.metering.utils.MapUtils;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.RestClient;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Prefs;

public class PathUploadReceiver extends BroadcastReceiver {

    private static final String TAG = PathUploadReceiver.class.getSimpleName();

    /**
     * This method is used to set the last location update timestamp.
     */
    private static void setLastLocationUpdate(Context context, long updateTime) {
        Prefs.with(context).putLong("last_location_update_timestamp", updateTime);
    }

    /**
     * This method is used to get the last location update timestamp.
     */
    public static long getLastLocationUpdate(Context context) {
        // Returns 0 when no upload has been sent yet, so startUpload then treats an in-progress
        // flag as stale.
        return Prefs.with(context).getLong("last_location_update_timestamp", 0L);
    }

    /**
     * This method is used to fetch location points from database and upload them to the server.
     */
    private static void uploadLocations(final Context context, boolean callbackRequired, String navOpts) {
        try {
            Prefs.with(context).putBoolean("hit_in_progress", true);
            ArrayList<CurrentPathItem> locations = new ArrayList<>();
            // Kept in a local list that the Retrofit callback later reads to build the list of ids
            // to acknowledge.
            locations.addAll(DatabaseMM.getInstance(context).getUnacknowledgedItems());
            JSONArray array = new JSONArray();
            LatLng lastReportedPoint = null;
            Log.d(TAG, "Locations" + locations.size());
            final boolean finalCallbackRequired = callbackRequired;
            final String finalNavOpts = navOpts;
            // Nothing is sent when the list is empty or Dependencies.isAccessTokenEnabled returns
            // true. That branch reports success, with error false.
            if (locations.size() > 0 && !Dependencies.isAccessTokenEnabled(context)) {
                for (int i = 0; i < locations.size(); i++) {
                    CurrentPathItem currentPathItem = locations.get(i);
                    // Items already uploaded are skipped
                    if (1 == currentPathItem.syncStatus)
                        continue;

                    // pointTo only decides the next lastReportedPoint; every JSON object uses the
                    // row's startLatLng.
                    LatLng pointTo;
                    JSONObject location;
                    try {
                        if (lastReportedPoint == null) {
                            lastReportedPoint = currentPathItem.startLatLng;
                            pointTo = lastReportedPoint;
                        } else {
                            pointTo = null;
                        }
                        // When this row's end is within 2 m of the next row's start, the segments
                        // join, and the end becomes the reference only if it is at least 50 m from
                        // lastReportedPoint. A gap of 2 m or more makes the next start the
                        // reference, and the last row uses its own end. For example, for a first
                        // row whose end is 30 m from its start and joins the next row, pointTo
                        // stays its start; on later rows that case leaves pointTo null, so the
                        // next row starts again from its own start.
                        if (i < locations.size() - 1) {
                            if (MapUtils.distanceMeters(currentPathItem.endLatLng, locations.get(i + 1).startLatLng) < 2.0) {
                                if (!(MapUtils.distanceMeters(lastReportedPoint, currentPathItem.endLatLng) < 50.0))
                                    pointTo = currentPathItem.endLatLng;
                            } else {
                                pointTo = locations.get(i + 1).startLatLng;
                            }
                        } else {
                            pointTo = currentPathItem.endLatLng;
                        }
                        location = new JSONObject();
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }

                    // A JSON failure drops this point and leaves lastReportedPoint where it was.
                    try {
                        location.put("lat", currentPathItem.startLatLng.latitude);
                        location.put("lng", currentPathItem.startLatLng.longitude);
                        location.put("tm_stmp", currentPathItem.timestamp);
                        location.put("acc", currentPathItem.accuracy);
                        location.put("alt", currentPathItem.altitude);
                        location.put("spd", currentPathItem.speed);
                        location.put("mock", currentPathItem.mock);
                        location.put("gps", currentPathItem.gps);
                        location.put("net", currentPathItem.network);
                        location.put("bat_lvl", currentPathItem.batteryLevel);
                        location.put("d_acc", 1);
                        location.put("bearing", currentPathItem.bearing);
                        array.put(location);
                        lastReportedPoint = pointTo;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.d(TAG, "Locations" + array);
                // Stamped before sending, not on success; startUpload measures its 80-second
                // stale-flag timeout from this value.
                setLastLocationUpdate(context, System.currentTimeMillis());

                CommonParams commonParams = new CommonParams.Builder()
                        .add("access_token", Dependencies.getAccessToken(context))
                        .add("location", array)
                        .add("fleet_id", Dependencies.getFleetId(context))
                        .build();

                RestClient.getLoggingClient(context).updateFleetLocation(commonParams.getParams()).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        try {
                            // A null body throws here and lands in the catch below, which reports
                            // an error.
                            final int statusCode = response.body().getStatus();
                            if (statusCode == 200) {
                                // Acknowledges, with status 1 (the value the loop skips as already
                                // uploaded), the ids of all rows read at the start.
                                ArrayList<Long> ids = new ArrayList<>();
                                for (CurrentPathItem currentPathItem : locations) {
                                    ids.add(currentPathItem.id);
                                }
                                DatabaseMM.getInstance(context).acknowledgeItems(ids, 1);
                                postUploadResult(context, finalCallbackRequired, finalNavOpts, false);
                            } else if (statusCode == Codes.StatusCode.INVALID_ACCESS_TOKEN.getStatusCode()) {
                                AppManager appManager = AppManager.getInstance();
                                if (appManager != null) {
                                    Activity currentActivity = appManager.getCurrentActivity();
                                    if (currentActivity != null) {
                                        appManager.logoutAndRedirect(currentActivity, true);
                                    }
                                }
                            } else {
                                logUploadError("status:" + statusCode);
                            }
                            // Reached after all three status branches, so the guard is freed
                            // whatever the status.
                            Prefs.with(context).putBoolean("hit_in_progress", false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            logUploadError("status:" + e.getMessage());
                            postUploadResult(context, finalCallbackRequired, finalNavOpts, true);
                            Prefs.with(context).putBoolean("hit_in_progress", false);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        postUploadResult(context, finalCallbackRequired, finalNavOpts, true);
                        logUploadError(t.toString());
                        Prefs.with(context).putBoolean("hit_in_progress", false);
                    }
                });
                discardLocations(array);
            } else {
                postUploadResult(context, finalCallbackRequired, finalNavOpts, false);
                Prefs.with(context).putBoolean("hit_in_progress", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            postUploadResult(context, callbackRequired, navOpts, true);
            Prefs.with(context).putBoolean("hit_in_progress", false);
        }
    }

    private static void logUploadError(String description) {
        // Currently does nothing.
    }

    /**
     * This method is used to upload the data points that exist in the database.
     */
    public static synchronized void startUpload(final Context context, boolean callbackRequired, String navOpts) {
        // Synchronized on the class, so two callers cannot both read the flag as false and start
        // two upload threads.
        try {
            // With caching enabled and no network, the points stay in the database and success
            // (error false) is reported without uploading.
            if (AppManager.getInstance().isCachingEnabled(context) && !NetworkUtils.isConnected(context)) {
                postUploadResult(context, callbackRequired, navOpts, false);
            } else if (Prefs.with(context).getBoolean("hit_in_progress", false)) {
                // Clear a stale in-progress flag left by an upload that never finished
                long t = getLastLocationUpdate(context);
                // For example, if the last stamp is 90000 ms old, the flag is cleared but this
                // call still does not upload; the next call or alarm tick does.
                if (System.currentTimeMillis() - t > 80000) {
                    Prefs.with(context).putBoolean("hit_in_progress", false);
                }
            } else {
                final boolean finalCallbackRequired = callbackRequired;
                final String finalNavOpts = navOpts;
                // Set before the thread starts, so a call arriving before the worker runs already
                // sees an upload in progress.
                Prefs.with(context).putBoolean("hit_in_progress", true);
                Thread thread = new Thread(() -> uploadLocations(context, finalCallbackRequired, finalNavOpts));
                thread.start();
            }
        } catch (Exception e) {
            Prefs.with(context).putBoolean("hit_in_progress", false);
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            Prefs.with(context).putBoolean("hit_in_progress", false);
            e.fillInStackTrace();
        }
    }

    private static void discardLocations(JSONArray array) {
        // Currently does nothing.
    }


    /**
     * This method is used to report the result of the location upload to the TaskDetailsActivity.
     */
    private static void reportToTaskDetails(TaskDetailsActivity context, boolean callbackRequired, String navOpts, boolean error) {
        context.onPathUploadResult(callbackRequired, navOpts, error);
    }

    /**
     * This method is used to report the result of the location upload to the TaxiActivity.
     */
    private static void reportToTaxi(TaxiActivity context, boolean callbackRequired, String navOpts, boolean error) {
        context.onPathUploadResult(callbackRequired, navOpts, error);
    }

    /**
     * This method is used to post the result of the location upload to the TaxiActivity or the TaskDetailsActivity.
     */
    private static void postUploadResult(final Context context, final boolean callbackRequired, final String navOpts, final boolean error) {
        // Only these two activity types receive a result. Callers include the worker thread, so
        // delivery is moved to the UI thread with runOnUiThread.
        if (context instanceof TaskDetailsActivity) {
            TaskDetailsActivity activity = (TaskDetailsActivity) context;
            activity.runOnUiThread(() -> reportToTaskDetails(activity, callbackRequired, navOpts, error));
        } else if (context instanceof TaxiActivity) {
            TaxiActivity activity = (TaxiActivity) context;
            activity.runOnUiThread(() -> reportToTaxi(activity, callbackRequired, navOpts, error));
        }
    }

    private void initialize(Context context) {
        // Currently does nothing.
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        initialize(context);
        // Other actions are ignored. Alarm ticks never request a callback, so they pass false and
        // null.
        if (!"com.mapmeter.UPLOAD_PATH".equals(intent.getAction()))
            return;

        startUpload(context, false, null);
    }

}
