/*
 * Receives location fixes from a fused location fetcher, filters them by speed and acceleration,
 * and turns accepted fixes into distance segments stored in a database and in preferences. A
 * single instance, obtained through getInstance, owns a listener. For each fix the listener may
 * send it over UDP, runs gate checks, derives a velocity vector from the previous fix, and passes
 * the fix to drawLocation only when velocity and acceleration stay under their limits.
 * drawLocation hands the segment from the last drawn point to recordDistance. recordDistance
 * counts short jumps at once and, for jumps of 200 m or more, asks a directions service for a road
 * path whose length may replace the straight line. addDistance guards the running total,
 * persistLocation keeps preferences and database totals in step, startTracking begins a session
 * and reset clears it.
 */
package obvalin.metering;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Config;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.location.LocationUtils;
import obvalin.metering.datastructure.LatLngPair;
import obvalin.metering.datastructure.VectorData;
import obvalin.metering.interfaces.GPSLocationUpdate;
import obvalin.metering.utils.MapUtils;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Prefs;
import obvalin.utility.Utils;
import obvalin.utility.apis.ApiCallBack;
import obvalin.utility.apis.DirectionData;
import obvalin.utility.apis.GAPIDirections;

/**
 * Filters incoming location fixes by velocity and acceleration, records the travelled
 * distance and stores the path segments in the database.
 */

public class GpsDistanceCalculator {

    /**
     * Created once; every getInstance call rebinds its context and reloads the total and the last
     * location time from storage.
     */
    private static GpsDistanceCalculator instance = null;
    /**
     * Static and built only while null, so the first instance's listener serves every later fix.
     */
    static GPSLocationUpdate locationUpdateListener;
    /**
     * Wall-clock milliseconds of the last drawn or counted location, mirrored under the
     * "location_time" preference.
     */
    static long lastLocationTime;
    private static final String TAG = "GpsDistanceCalculator";

    /**
     * Running total in meters; set to -1 by reset and reloaded as the larger of the preference and
     * database values.
     */
    private double totalDistance;

    /**
     * Segments already counted, so the same pair is not added twice; the contains check relies on
     * LatLngPair equality.
     */
    private ArrayList<LatLngPair> distancePairs;
    private Context context;

    /**
     * Reference fix for velocity; it moves forward on every processed fix, drawn or not.
     */
    private Location lastLocation;
    /**
     * Last fix passed to drawLocation, and the start point of the next recorded segment.
     */
    private Location drawnLocation;

    // distance manipulation
    private long lastFixTime;
    /**
     * Velocity in m/s, with x and y built from the mathematical angle given by toMathAngle.
     */
    private VectorData velocity;
    /**
     * Velocity of the previous processed fix; when null, the next fix within the speed limit is
     * drawn without an acceleration check.
     */
    private VectorData previousVelocity;
    /**
     * Set when a fix breaks a hard limit; while set, a candidate fix is drawn only if it lies more
     * than 20 m from pendingLocation.
     */
    private boolean awaitingConfirmation;
    private Location pendingLocation;
    /**
     * Construction time; isRecent stops rejecting old fixes once 30 s have passed since then.
     */
    private long startTime;

    private FusedLocationFetcherBackgroundHigh locationFetcher;

    /**
     * Builds the fetcher and listener without starting updates; startTracking or a fetcher restart
     * starts them.
     */
    private GpsDistanceCalculator(Context context) {
        this.context = context;
        // Restores the last drawn point from preferences, so a segment can continue after the
        // process restarts.
        drawnLocation = LocationUtils.toLocation(getSavedLatLng(context));
        pendingLocation = null;
        lastFixTime = 0;
        lastLocationTime = 0;
        distancePairs = new ArrayList<>();
        startTime = System.currentTimeMillis();
        stopFetcher();
        locationFetcher = null;
        initFetcher(context);
    }

    /**
     * The in-memory total is replaced on every call, so storage stays the source of truth between
     * calls.
     */
    public static GpsDistanceCalculator getInstance(final Context context) {
        if (instance == null) {
            instance = new GpsDistanceCalculator(context);
        }
        instance.context = context;
        instance.totalDistance = getStoredTotalDistance(context);
        lastLocationTime = getLastLocationTime(context);
        return instance;
    }


    /**
     * Converts a compass bearing (clockwise from north, -180..180 from bearingTo) to an angle
     * counter-clockwise from east. Examples: 45 gives 45, 90 gives 360 (east), 135 gives 315, -90
     * gives 180 (west), -45 gives 135.
     */
    private float toMathAngle(float bearing) {
        if (bearing == 0) return 0;
        if (bearing > 0) {
            if (bearing < 90) return 90 - bearing;
            return 450 - bearing;
        } else return bearing * -1 + 90;
    }

    /**
     * Passes fixes at most 30 s old, and any fix once 30 s have passed since construction.
     * Example: a 45 s old fix is rejected 10 s after start and accepted 40 s after start.
     */
    private boolean isRecent(final Location location) {
        return getLocationAge(location) <= 30000
                || System.currentTimeMillis() - startTime >= 30000;
    }

    /**
     * Both times come from the elapsed-realtime clock, so wall-clock changes do not affect the
     * age; nanoseconds are divided down to milliseconds.
     */
    private long getLocationAge(Location loc) {
        long currentTimeInMilli = SystemClock.elapsedRealtimeNanos() / 1000000;
        long locationTimeInMilli = loc.getElapsedRealtimeNanos() / 1000000;
        return currentTimeInMilli - locationTimeInMilli;
    }

    /**
     * Checks run in order and stop at the first failure. In foreground mode the tracking state is
     * reset, and the mock check shows or dismisses a dialog as a side effect.
     */
    private boolean shouldProcess(Location location) {
        if (AppManager.getInstance().getLocationMode(context) == Constants.LocationMode.FOREGROUND_MODE) {
            reset();
            return false;
        }
        if (!isRealLocation(location)) {
            return false;
        }
        if (!AppManager.getInstance().isAutoTimeEnabled(context)) {
            return false;
        }
        // check for very old locations
        if (!isRecent(location)) {
            return false;
        }
        return true;
    }

    /**
     * Creates the fetcher only when none exists, then makes sure the shared listener exists.
     */
    private void initFetcher(Context context) {
        if (locationFetcher == null) {
            locationFetcher = new FusedLocationFetcherBackgroundHigh(context);
        }
        initListener();
    }

    private void initListener() {

        if (locationUpdateListener == null) {
            locationUpdateListener = new GPSLocationUpdate() {
                @Override
                public void onLocationUpdate(final Location location) {
                    // The saved last location and the UDP send happen for every fix, before any
                    // filtering, so mock and stale fixes are included.
                    LocationUtils.updateLastLocation(context, location);
                    sendLocationUdp(location);
                    try {
                        if (!shouldProcess(location)) {
                            return;
                        }
                        // The alarm is set only for fixes that pass shouldProcess.
                        MeteringAlarmReceiver.setAlarm(context);
                        // The first fix with accuracy under 100 m becomes the reference; nothing
                        // is drawn from it.
                        if (lastLocation == null) {
                            // discard the first 100+ m inaccurate fixes
                            if (location.getAccuracy() < 100) {
                                lastLocation = location;
                                lastFixTime = System.currentTimeMillis();
                            }
                        } else {
                            // calculate the fix to fix elapsed time (dTime)
                            // calculate the fix to fix distance (dDist)
                            float finalBearing = toMathAngle(lastLocation.bearingTo(location));
                            double dDist = lastLocation.distanceTo(location); // meters
                            // dTime is in fractional seconds. Fixes with no elapsed time give 0
                            // and skip the velocity check, but lastLocation is still moved
                            // forward below.
                            double dTime = (System.currentTimeMillis() - lastFixTime) / 1000.0; // seconds
                            if (dTime > 0 && dDist > 0) {
                                // Splits speed into components. Example: bearing 90 maps to 360,
                                // dDist 50 m and dTime 5 s give vX 10 and vY about 0, a speed of
                                // 10 m/s.
                                double vX = Math.cos(Math.toRadians(finalBearing)) * dDist / dTime;
                                double vY = Math.sin(Math.toRadians(finalBearing)) * dDist / dTime;
                                velocity = new VectorData(vX, vY);
                                // The limit is 50 m/s for accuracy under 40 m and 40 m/s
                                // otherwise; speeds between the limit and 300 m/s are ignored.
                                if (velocity.length() < getMaxVelocity(location)) {

                                    // With no previous velocity or drawn point there is nothing to
                                    // compare against, and any pending confirmation is dropped.
                                    if (previousVelocity == null || drawnLocation == null) {
                                        // nothing to compare against yet, draw the fix directly
                                        drawLocation(location);
                                        awaitingConfirmation = false;
                                    } else {
                                        // calculate acceleration
                                        VectorData dV = velocity.subtract(previousVelocity);
                                        // Acceleration is the velocity change over dTime. Example:
                                        // previous (10,0), current (13,4) and dTime 1 s give
                                        // length 5 m/s², under the 9 m/s² limit.
                                        dV = dV.divide(dTime);
                                        double acceleration = dV.length();
                                        if (acceleration < getMaxAcceleration(location)) {
                                            // Fixes within 40 m of the drawn point are not drawn,
                                            // so the drawn point stays put until the device has
                                            // moved at least that far.
                                            if (drawnLocation.distanceTo(location) > 40) {

                                                if (awaitingConfirmation) {
                                                    // While awaiting confirmation, a fix close to the
                                                    // suspect one (20 m or less) is not drawn and the
                                                    // flag stays set.
                                                    if (pendingLocation != null && pendingLocation.distanceTo(location) > 20) {
                                                        drawLocation(location);
                                                        awaitingConfirmation = false;
                                                    }
                                                } else {
                                                    drawLocation(location);
                                                    awaitingConfirmation = false;
                                                }
                                            }

                                        } else if (acceleration > 200) {
                                            // Acceleration above 200 m/s² marks this fix as
                                            // suspect; values between 9 and 200 are ignored.
                                            awaitingConfirmation = true;
                                            pendingLocation = location;
                                        } else {
                                            // acceleration is in the grey area - do nothing.
                                        }
                                    }


                                } else if (velocity.length() > 300) {
                                    // A speed above 300 m/s likewise marks the fix as suspect and
                                    // remembers it.
                                    awaitingConfirmation = true;
                                    pendingLocation = location;
                                } else {
                                    // velocity is in the grey area - do nothing.
                                }

                            }
                            // Advances the reference on every processed fix after the first, even
                            // rejected ones, so the next velocity is measured from this fix.
                            lastLocation = location;
                            lastFixTime = System.currentTimeMillis();
                            // When dTime or dDist is 0, velocity is not recomputed, so the earlier
                            // vector is carried forward.
                            previousVelocity = velocity;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs even when shouldProcess rejected the fix. After more than 3 s awaiting
                    // confirmation, a fix with accuracy of 10 m or better (GPS and network on,
                    // reset not disabled) clears previousVelocity, so the next valid fix is drawn
                    // without the acceleration check.
                    if (awaitingConfirmation && System.currentTimeMillis() - getLastLocationTime(context) > 3000) {
                        if (LocationUtils.isGpsEnabled(context) && LocationUtils.isNetworkLocationEnabled(context) && !Dependencies.isVelocityResetDisabled(context) && location.hasAccuracy() && location.getAccuracy() <= 10) {
                            previousVelocity = null;
                        }
                    }

                    // Called for every fix, processed or not.
                    onLocationReceived(location);
                }

                @Override
                public void onFetcherRestart(Context context) {
                    // Stops updates now and starts them again 3 s later through refreshLocation.
                    restartFetcher();
                }
            };
        }

    }

    /**
     * Each check shows or dismisses the mock-location dialog, so the dialog follows the latest
     * fix.
     */
    private boolean isRealLocation(Location location) {
        if (LocationUtils.isMockLocation(context, location)) {
            AppManager.getInstance().showMockLocationDialog();
            return false;
        } else {
            AppManager.getInstance().dismissMockLocationDialog();
            return true;
        }
    }

    /**
     * A missing key yields the current time; a stored non-numeric string makes Long.parseLong
     * throw.
     */
    private static synchronized long getLastLocationTime(Context context) {
        return Long.parseLong(Prefs.with(context).getString("location_time", "" + System.currentTimeMillis()));
    }

    /**
     * Missing keys yield 0,0, which drawLocation treats as no known previous point.
     */
    private static synchronized LatLng getSavedLatLng(Context context) {
        double lat = 0.0;
        double lng = 0.0;
        lat = Double.parseDouble(Prefs.with(context).getString("location_lat", "0"));
        lng = Double.parseDouble(Prefs.with(context).getString("location_lng", "0"));

        return new LatLng(lat, lng);
    }

    /**
     * Gives 20 * 2.5 = 50 m/s for fixes more accurate than 40 m, and 40 m/s otherwise.
     */
    private static float getMaxVelocity(Location location) {
        return location.getAccuracy() < 40 ? 20 * 2.5f : 40;
    }

    /**
     * Returns 9 m/s² whatever the fix.
     */
    private static float getMaxAcceleration(Location location) {
        float TESLA = 3;
        return TESLA * TESLA;
    }

    /**
     * The segment starts at the drawn location, or at the saved point when none is held in memory.
     * Distance is recorded only when both old coordinates are nonzero.
     */
    private synchronized void drawLocation(final Location location) {
        Log.e(TAG, "drawLocationChanged");

        try {

            LatLng newPoint = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng oldPoint;
            if (drawnLocation != null) {
                oldPoint = new LatLng(drawnLocation.getLatitude(), drawnLocation.getLongitude());
            } else {
                oldPoint = getSavedLatLng(context);
            }
            // Saving the current location in preferences
            LocationUtils.saveLocation(context, location);
            // Recording distance only if a previous point is known
            if (Utils.compareDoubles(oldPoint.latitude, 0.0) != 0 && Utils.compareDoubles(oldPoint.longitude, 0.0) != 0) {
                // The shared LocationUtils coordinates change only when a segment is recorded.
                LocationUtils.latitude = location.getLatitude();
                LocationUtils.longitude = location.getLongitude();
                recordDistance(oldPoint, newPoint, location);
            }
            // Set even when no distance was recorded, so this fix starts the next segment.
            drawnLocation = location;
            lastLocationTime = System.currentTimeMillis();
            persistLocation(context, drawnLocation, lastLocationTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void stopFetcher() {
        try {
            if (null != locationFetcher) {
                locationFetcher.stopLocationUpdates();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restartFetcher() {
        stopFetcher();
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        new Handler().postDelayed(this::refreshLocation, 3000);
    }

    /**
     * Used to calculate the distance between two points and save its details in database
     *
     * @param src source lat/lng
     * @param des destination lat/lng
     */

    private synchronized void recordDistance(LatLng src, LatLng des, Location newLocation) {
        try {
            // Straight-line meters between the two points.
            double distance = MapUtils.distanceMeters(src, des);
            // An arrival check runs for every recorded segment, whatever its length.
            AppManager.getInstance().checkAutoArrival(des);
            int is_mock_location = 0;
            if (LocationUtils.isMockLocation(context, newLocation)) {
                is_mock_location = 1;
            }

            int network_on = 0;
            if (NetworkUtils.isConnected(context)) {
                network_on = 1;
            }

            int gps_on = 0;
            if (LocationUtils.isGpsEnabled(context)) {
                gps_on = 1;
            }

            int battery_lvl = Utils.getBatteryLevel(context);

            // Jumps under 200 m are counted at once and stored with both flags 0. Jumps of 200 m
            // or more are stored with flags 1,1 and left uncounted until a route is processed.
            // Example: 150 m is counted now; 350 m waits for directions.
            if (Utils.compareDoubles(distance, 200) == -1) {
                if (addDistance(src, des, distance)) {
                    // Accuracy and altitude fall back to -1, and bearing to 0, when the drawn fix
                    // lacks them.
                    DatabaseMM.getInstance(context).insertPathItem(-1, src.latitude, src.longitude, des.latitude, des.longitude, distance, 0, 0, System.currentTimeMillis(), is_mock_location, drawnLocation != null && drawnLocation.hasAccuracy() ? drawnLocation.getAccuracy() : -1, gps_on, 0.0d, drawnLocation != null && drawnLocation.hasAltitude() ? drawnLocation.getAltitude() : -1, network_on, battery_lvl, drawnLocation != null && drawnLocation.hasBearing() ? drawnLocation.getBearing() : 0);
                    PathUploadReceiver.startUpload(context, false, null);
                    notifyUpdated();
                    // Receives the start of the segment, not its end.
                    onPositionChanged(src.latitude, src.longitude);
                } else {
                    return;
                }
            } else {
                // The returned row id becomes the parent id of the route rows that processPath
                // inserts.
                long rowid = DatabaseMM.getInstance(context).insertPathItem(-1, src.latitude, src.longitude, des.latitude, des.longitude, distance, 1, 1, System.currentTimeMillis(), is_mock_location, drawnLocation.hasAccuracy() ? drawnLocation.getAccuracy() : -1, gps_on, 0.0d, drawnLocation.hasAltitude() ? drawnLocation.getAltitude() : -1, network_on, battery_lvl, drawnLocation != null && drawnLocation.hasBearing() ? drawnLocation.getBearing() : 0);
                if (NetworkUtils.isConnected(context)) {
                    // When offline, the row keeps flags 1,1 and no distance is added here.
                    requestPath(src, des, distance, rowid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestPath(final LatLng src, final LatLng des, final double displacement, final long rowId) {
        // Any coordinate exactly 0 skips the request and leaves the row as stored.
        if (src.latitude == 0 || src.longitude == 0 || des.latitude == 0 || des.longitude == 0) {
            return;
        }
        GAPIDirections.getInstance().fetchDirectionPath(context, src, des, new ApiCallBack<DirectionData.Path>() {

            @Override
            public void onFailure(String reason) {
                // The toast appears only in non-release builds with a current activity; the
                // failure is always logged and an upload is triggered.
                if (!Config.isReleaseBuild() && AppManager.getInstance().getCurrentActivity() != null) {
                    Utils.showToast(AppManager.getInstance().getCurrentActivity(), R.string.some_error_occurred);
                }
                AppManager.getInstance().logAnalyticsEvent(context, "api_fail_junglemaps_directions");
                PathUploadReceiver.startUpload(context, false, null);
            }

            @Override
            public void onSuccess(DirectionData.Path directionResult) {

                // An empty or missing route only triggers an upload, and the distance stays
                // uncounted.
                if (directionResult != null && Utils.isNotEmpty(directionResult.getPoints())) {
                    processPath(directionResult, displacement, src, des, rowId);
                } else {
                    PathUploadReceiver.startUpload(context, false, null);
                }
            }
        });
    }

    private synchronized void processPath(final DirectionData.Path path, double displacement, LatLng src, LatLng des, final long rowId) {
        try {
            // A zero route length becomes Double.MAX_VALUE so the check below always rejects it.
            double distanceOfPath = path.getDistance() != 0 ? path.getDistance() : Double.MAX_VALUE;
            obvalin.utility.Log.d(TAG, "distanceOfPath:" + distanceOfPath);
            obvalin.utility.Log.d(TAG, "displacementToCompare:" + displacement);
            obvalin.utility.Log.d(TAG, "comaprisoin:" + Utils.compareDoubles(distanceOfPath, displacement * 1.5));
            // Accepts the route only up to 1.5 times the straight line. Example: displacement 400
            // m sets a limit of 600 m; a 550 m route is counted, while a 700 m route falls to the
            // catch, which counts 400 m.
            if (Utils.compareDoubles(distanceOfPath, displacement * 1.5) > 0) {
                throw new Exception();
            } else {

                // If the route length is a duplicate or outside addDistance limits, the method
                // returns and leaves the parent row's flags unchanged.
                if (!addDistance(src, des, distanceOfPath)) {
                    return;
                }
                List<LatLng> pathPoints = MapUtils.decodePolyline(path.getPoints());
                PolylineOptions polyLineOptions = new PolylineOptions();
                int size = pathPoints.size();
                // Each consecutive pair of decoded points becomes a child row under rowId; several
                // columns get fixed values rather than fix data.
                for (int i = 0; i < size - 1; i++) {
                    polyLineOptions.add(new LatLng(pathPoints.get(i).latitude, pathPoints.get(i).longitude), new LatLng(pathPoints.get(i + 1).latitude, pathPoints.get(i + 1).longitude));
                    int network_on = 0;
                    if (NetworkUtils.isConnected(context)) {
                        network_on = 1;
                    }

                    int gps_on = 0;
                    if (LocationUtils.isGpsEnabled(context)) {
                        gps_on = 1;
                    }

                    int battery_lvl = Utils.getBatteryLevel(context);
                    DatabaseMM.getInstance(context).insertPathItem(rowId, pathPoints.get(i).latitude, pathPoints.get(i).longitude, pathPoints.get(i + 1).latitude, pathPoints.get(i + 1).longitude, MapUtils.distanceMeters(pathPoints.get(i), pathPoints.get(i + 1)), 0, 0, System.currentTimeMillis(), 0, 10, gps_on, 14.0, 10, network_on, battery_lvl, drawnLocation != null && drawnLocation.hasBearing() ? drawnLocation.getBearing() : 0);
                    onPositionChanged(pathPoints.get(i).latitude, pathPoints.get(i).longitude);
                }
                // Marks the parent section complete only after all child rows are inserted.
                DatabaseMM.getInstance(context).updateSectionIncomplete(rowId, 0);
                PathUploadReceiver.startUpload(context, false, null);
                notifyUpdated();

            }

        } catch (Exception e) {
            e.printStackTrace();
            // Fallback for a rejected or failing route: counts the straight-line displacement and
            // clears the parent row's flags.
            if (!addDistance(src, des, displacement)) {
                return;
            }
            DatabaseMM.getInstance(context).updatePathFlags(rowId, 0, 0);
            PathUploadReceiver.startUpload(context, false, null);
        }
    }

    private synchronized boolean addDistance(LatLng src, LatLng des, double addingDistance) {
        // Accepts 0 < distance < 20001 m, and only while the total is under 200001 m. Example: a
        // total of 199990 plus 50 gives 200040, after which additions are refused.
        if (addingDistance > 0 && addingDistance < 20001) {
            LatLngPair pair = new LatLngPair(src, des, addingDistance);
            boolean added = false;
            if (distancePairs == null) {
                distancePairs = new ArrayList<LatLngPair>();
            }
            if (!distancePairs.contains(pair) && totalDistance < 200001) {
                totalDistance += addingDistance;
                distancePairs.add(pair);
                added = true;
                // Every counted segment refreshes the location time and persists the total.
                lastLocationTime = System.currentTimeMillis();
                persistLocation(context, drawnLocation, lastLocationTime);
            }
            return added;
        }
        return false;
    }

    private void notifyUpdated() {
    }

    /**
     * A read failure, such as a value stored under another type, resets the state to 0.
     */
    private static synchronized int getTrackingState(Context context) {
        try {
            return Prefs.with(context).getInt("tracking", 0);
        } catch (Exception e) {
            e.printStackTrace();
            saveTrackingState(context, 0);
            return 0;
        }
    }

    private static synchronized double getStoredTotalDistance(Context context) {
        // Takes the larger of the preference value (-1 when absent) and the database total.
        double distance1 = Double.parseDouble(Prefs.with(context).getString("total_distance", "-1"));
        double distance2 = DatabaseMM.getInstance(context).getTotalDistance();
        return distance1 >= distance2 ? distance1 : distance2;
    }

    /**
     * Writes both stores, so getStoredTotalDistance sees the same value on either side.
     */
    private static synchronized void saveTotalDistance(Context context, double distance) {
        Prefs.with(context).putString("total_distance", "" + distance);
        DatabaseMM.getInstance(context).saveTotalDistance(distance);
    }

    private static synchronized void saveLatLng(Context context, double lat, double lng) {
        Prefs.with(context).putString("location_lat", "" + lat);
        Prefs.with(context).putString("location_lng", "" + lng);
    }

    static synchronized void saveLocationTime(Context context, long time) {
        Prefs.with(context).putString("location_time", "" + time);
    }

    /**
     * Does nothing without a location. If memory holds less than storage, memory takes the stored
     * value; otherwise memory is written out, so this path never lowers the stored total.
     */
    private void persistLocation(Context context, Location location, long time) {
        if (location != null) {
            saveLatLng(context, location.getLatitude(), location.getLongitude());
            double distanceInDb = getStoredTotalDistance(context);
            if (totalDistance < distanceInDb) {
                totalDistance = distanceInDb;
            } else {
                saveTotalDistance(context, totalDistance);
            }
            saveLocationTime(context, time);
        }
    }

    /**
     * Stops updates, stores a 0,0 point so the next drawn fix records no segment, and sets the
     * total to -1 in memory and both stores with tracking off.
     */
    public void reset() {
        stopFetcher();
        saveLatLng(context, 0, 0);
        instance.drawnLocation = null;
        saveTotalDistance(context, -1);
        saveLocationTime(context, lastLocationTime);
        saveTrackingState(context, 0);
        instance.totalDistance = -1;
    }

    /**
     * Persists the last drawn location, the total distance and the location time.
     */
    void persistState() {
        // Called from outside the listener to flush state; it does nothing while no location has
        // been drawn.
        persistLocation(context, drawnLocation, lastLocationTime);
    }

    private void refreshLocation() {
        startFetcher(context);
    }

    /**
     * Stops first, so repeated starts do not stack location requests.
     */
    private void startFetcher(Context context) {
        stopFetcher();
        try {
            initFetcher(context);
            locationFetcher.startLocationUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static synchronized void saveTrackingState(Context context, int tracking) {
        Prefs.with(context).putInt("tracking", tracking);
    }

    /**
     * A stored 1 means active, and any other stored value means inactive. Only when the key is
     * absent are the database metering state and the "meteringstate" preference consulted; "on" in
     * either stores 1.
     */
    private static synchronized boolean isTrackingActive(Context context) {
        if (1 == getTrackingState(context)) {
            return true;
        } else {
            if (Prefs.with(context).contains("tracking") == true) {
                return false;
            }
        }
        String trackingStatus = DatabaseMM.getInstance(context).getMeteringState();
        String prefStatus = Prefs.with(context).getString("meteringstate", "off");
        if ("on".equalsIgnoreCase(trackingStatus) || "on".equalsIgnoreCase(prefStatus)) {
            saveTrackingState(context, 1);
            return true;
        }
        return false;
    }

    /**
     * Only a new session resets the total and the counter; the fetcher starts either way.
     */
    public void startTracking() {
        if (!isTrackingActive(context)) {
            saveTrackingState(context, 1);
            saveTotalDistance(context, -1);
            Prefs.with(context).putInt("GpsGsmDistanceCount", 0);
        }
        startFetcher(context);
    }

    private void onPositionChanged(double latitude, double longitude) {

    }

    private void onLocationReceived(Location location) {

    }

    /**
     * When UDP is enabled, each fix gets its own thread, which builds a JSON payload and sends one
     * datagram to a fixed host and port; the socket is closed in finally.
     */
    private void sendLocationUdp(final Location location) {
        if (!AppManager.getInstance().isUdpEnabled(context)) {
            return;
        }
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject loc_data = new JSONObject();
                    loc_data.put("lat", location.getLatitude());
                    loc_data.put("lng", location.getLongitude());
                    // The timestamp is the send time, not the fix time.
                    loc_data.put("tm_stmp", System.currentTimeMillis());
                    loc_data.put("acc", location.getAccuracy());
                    loc_data.put("alt", location.getAltitude());
                    loc_data.put("spd", location.getSpeed());
                    loc_data.put("mock", LocationUtils.isMockLocation(context, location));
                    loc_data.put("gps", LocationUtils.isGpsEnabled(context));
                    loc_data.put("net", LocationUtils.isNetworkLocationEnabled(context));
                    loc_data.put("bat_lvl", Utils.getBatteryLevel(context));
                    loc_data.put("d_acc", 1);
                    JSONObject location_payload = new JSONObject();
                    location_payload.put("device_type", Dependencies.getDeviceType(context));
                    location_payload.put("fleet_id", Dependencies.getFleetId(context));
                    location_payload.put("flag", 0);
                    location_payload.put("data", loc_data);
                    String message = location_payload.toString();
                    DatagramSocket socket = null;
                    try {
                        socket = new DatagramSocket();
                        InetAddress address = InetAddress.getByName("udp.tracking-service.example");
                        int msg_length = message.length();
                        byte[] msg_as_bytes = message.getBytes();
                        DatagramPacket p = new DatagramPacket(msg_as_bytes, msg_length, address, 8015);
                        socket.send(p);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (socket != null)
                            socket.close();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        thread.start();
    }
}
