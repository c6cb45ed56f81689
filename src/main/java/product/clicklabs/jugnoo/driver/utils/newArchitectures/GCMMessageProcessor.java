/*
 * Turns a raw push payload string into driver-app actions. It first requires a non-empty
 * "access_token" in the "myPref" preferences, then parses the JSON, reads the integer "flag" and
 * passes the object to a handler chosen by PushFlags value; three cancel or timeout flags share
 * one handler. Handlers change the shared static customer list in Data and call
 * HomeActivity.appInterruptHandler when it is non-null; when it is null they fall back to system
 * notifications, broadcasts or activity launches. A ride request is stored with a timeout timer,
 * acknowledged, rung and notified, and a later cancel or timeout push for the same engagement id
 * removes it and stops the ring.
 */
package product.clicklabs.jugnoo.driver.utils.newArchitectures;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import product.clicklabs.jugnoo.driver.Data;
import product.clicklabs.jugnoo.driver.Database2;
import product.clicklabs.jugnoo.driver.DriverTimeoutCheck;
import product.clicklabs.jugnoo.driver.GCMIntentService;
import product.clicklabs.jugnoo.driver.HomeActivity;
import product.clicklabs.jugnoo.driver.MyApplication;
import product.clicklabs.jugnoo.driver.R;
import product.clicklabs.jugnoo.driver.RequestActivity;
import product.clicklabs.jugnoo.driver.chat.ChatActivity;
import product.clicklabs.jugnoo.driver.datastructure.CustomerInfo;
import product.clicklabs.jugnoo.driver.datastructure.EngagementStatus;
import product.clicklabs.jugnoo.driver.datastructure.PushFlags;
import product.clicklabs.jugnoo.driver.datastructure.UserData;
import product.clicklabs.jugnoo.driver.selfAudit.SelfAuditActivity;
import product.clicklabs.jugnoo.driver.ui.DriverSplashActivity;
import product.clicklabs.jugnoo.driver.utils.DateOperations;
import product.clicklabs.jugnoo.driver.utils.DialogManager;
import product.clicklabs.jugnoo.driver.utils.FlurryEventLogger;
import product.clicklabs.jugnoo.driver.utils.Prefs;
import product.clicklabs.jugnoo.driver.utils.SoundMediaPlayer;
import product.clicklabs.jugnoo.driver.utils.Utils;

public class GCMMessageProcessor {

    /**
     * Passed as the id argument to the GCMIntentService notification helpers used for chat,
     * marketing, popup and audit pushes, so all of these share one id.
     */
    private static final int PROMOTION_ID = 1001;

    /**
     * Nothing escapes this method: JSON errors from parsing or from any handler's getX calls are
     * logged by the inner catch, and every other exception, including the RuntimeException from
     * handleChatMessage and NumberFormatException from id parsing, is logged by the outer catch.
     */
    public static void handleRemoteMessage(Context context, String message) {
        try {

            // Receipt time is captured once before dispatch and passed on, so the heartbeat and
            // marketing acks carry the time the push arrived rather than the time each handler
            // ran.
            String regIdUTCTime = DateOperations.getCurrentTimeInUTC();
            DateOperations.getCurrentTime();

            SharedPreferences preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
            String driverAccessToken = preferences.getString("access_token", "");

            // With no stored token, or with an empty message, the push is dropped without parsing.
            if (!"".equalsIgnoreCase(driverAccessToken)) {
                try {
                    String pushTitle = "";
                    if (!"".equalsIgnoreCase(message)) {
                        JSONObject jObj = new JSONObject(message);

                        // A missing flag becomes -999 and falls through every branch unless some
                        // PushFlags ordinal has that value; unknown flags are ignored the same
                        // way.
                        int flag = jObj.optInt("flag", -999);

                        // Only the audit image handler uses this top-level title; the other
                        // handlers read "title" themselves.
                        pushTitle = jObj.optString("title", "Mivevex");

                        if (PushFlags.REQUEST.getOrdinal() == flag) {
                            handleRequestPush(context, jObj);
                        } else if (PushFlags.REQUEST_CANCELLED.getOrdinal() == flag
                                || PushFlags.RIDE_ACCEPTED_BY_OTHER_DRIVER.getOrdinal() == flag
                                || PushFlags.REQUEST_TIMEOUT.getOrdinal() == flag) {
                            handleRequestCancelledOrTimeoutPush(context, jObj, flag);
                        } else if (PushFlags.RIDE_CANCELLED_BY_CUSTOMER.getOrdinal() == flag) {
                            handleRideCancelledByCustomerPush(context, jObj);
                        } else if (PushFlags.CHANGE_STATE.getOrdinal() == flag) {
                            handleChangeStatePush(context, jObj);
                        } else if (PushFlags.CHANGE_MIVEVEX_AVAILABILITY.getOrdinal() == flag) {
                            handleChangeMivevexAvailabilityPush(context);
                        } else if (PushFlags.DISPLAY_MESSAGE.getOrdinal() == flag) {
                            handleDisplayMessagePush(context, jObj, message, regIdUTCTime);
                        } else if (PushFlags.DISPLAY_MESSAGE_POPUP.getOrdinal() == flag) {
                            handleDisplayMessagePopupPush(context, jObj);
                        } else if (PushFlags.DISPLAY_AUDIT_IMAGE.getOrdinal() == flag) {
                            handleDisplayAuditImagePush(context, jObj, pushTitle);
                        } else if (PushFlags.MANUAL_ENGAGEMENT.getOrdinal() == flag) {
                            handleManualEngagementPush(context, jObj);
                        } else if (PushFlags.HEARTBEAT.getOrdinal() == flag) {
                            handleHeartbeatPush(context, jObj, regIdUTCTime);
                        } else if (PushFlags.UPDATE_CUSTOMER_BALANCE.getOrdinal() == flag) {
                            handleUpdateCustomerBalancePush(context, jObj);
                        } else if (PushFlags.UPDATE_HEAT_MAP.getOrdinal() == flag) {
                            handleUpdateHeatMapPush(context);
                        } else if (PushFlags.UPDATE_DROP_LOCATION.getOrdinal() == flag) {
                            handleUpdateDropLocationPush(context, jObj);
                        } else if (PushFlags.NEW_STOP_ADDED.getOrdinal() == flag) {
                            handleNewStopAddedPush(context, jObj);
                        } else if (PushFlags.CHAT_MESSAGE.getOrdinal() == flag) {
                            handleChatMessage(context, jObj);
                        } else if (PushFlags.UPDATE_CUSTOMER_CURRENT_LOCATION.getOrdinal() == flag) {
                            handleUpdateCustomerCurrentLocationPush(context, jObj);
                        }

                    }
                } catch (JSONException e) {
                    Log.e("GCMMessageProcessor", "JSON parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e("GCMMessageProcessor", "Error in onHandleIntent: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The counter is bumped before "message" is read, so a payload without a "message" object
     * still raises chat_count, then throws RuntimeException, which handleRemoteMessage catches.
     */
    private static void handleChatMessage(Context context, JSONObject jObj) {
        try {
            Prefs.with(context).save("chat_count", (Prefs.with(context).getInt("chat_count", 0) + 1));
            JSONObject payLoad = jObj.getJSONObject("message");
            String msg = payLoad.optString("chat_message", "");
            // The system notification is skipped only while the chat screen reports itself active;
            // the refresh broadcast and the dialog below run in either case.
            if (!ChatActivity.isActive) {
                // show notif
                GCMIntentService.notificationManagerChat(context, msg, PROMOTION_ID, msg);
            }

            context.sendBroadcast(new Intent("INTENT_ACTION_CHAT_REFRESH"));
            if (HomeActivity.appInterruptHandler != null) {
                HomeActivity.appInterruptHandler.showDialogFromPushChat(msg);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Requests are only accepted, stored and acknowledged when canIDoPoolRide becomes true;
     * otherwise the traction screen is refreshed, engagement_id is still read, and nothing else
     * happens. Required keys (engagement_id, latitude, longitude, current_latitude,
     * current_longitude, start_time, address) throw JSONException when absent, and since they are
     * read before the ack, such a request is neither acknowledged nor stored.
     */
    public static void handleRequestPush(Context context, JSONObject jObj) throws JSONException {
        // The UTC time goes into the server ack and the local time into the Flurry log.
        String requestReceivedTImeUTC = DateOperations.getCurrentTimeInUTC();
        String requestReceivedTImeLocal = DateOperations.getCurrentTime();

        int perfectRide = jObj.optInt("perfect_ride", 0);
        int isPooled = jObj.optInt("is_pooled", 0);
        int isDelivery = jObj.optInt("is_delivery", 0);

        int multipleStopsCount = jObj.optInt("multiple_stops_count", 0);

        int ringType = jObj.optInt("ring_type", 0);
        ArrayList<CustomerInfo> customerInfosList = Data.getAssignedCustomerInfosListForEngagedStatus();
        // True only when exactly one engaged customer exists and that customer has STARTED status;
        // zero or two customers give false.
        boolean onGoingRideStarted = ((customerInfosList.size() == 1)
                && (customerInfosList.get(0).getStatus() == EngagementStatus.STARTED.getKOrdinal()));
        // Only ride_type 4 marks a rental ride; any other value, or a missing key, gives 0.
        int rentalRide = jObj.optInt("ride_type", 0) == 4 ? 1 : 0;
        boolean canIDoPoolRide = false;

        // Every branch also requires "perfectAcceptRideData" to be unset or stored as the
        // single-space default. Example: perfectRide 0, isPooled 0, isDelivery 0 with one engaged
        // customer matches no branch, so the request is ignored; the same push with no engaged
        // customers is accepted. Delivery requests are accepted whatever the engaged list holds.
        if (1 == perfectRide
                && onGoingRideStarted
                && Prefs.with(context).getString("perfectAcceptRideData", " ")
                .equalsIgnoreCase(" ")
        ) {
            canIDoPoolRide = true;
        } else if (1 == isPooled
                && Prefs.with(context).getString("perfectAcceptRideData", " ")
                .equalsIgnoreCase(" ")
        ) {
            canIDoPoolRide = true;
        } else if (1 == isDelivery
                && Prefs.with(context).getString("perfectAcceptRideData", " ")
                .equalsIgnoreCase(" ")
        ) {
            canIDoPoolRide = true;
        } else if (perfectRide == 0 && isPooled == 0
                && customerInfosList.size() == 0
                && Prefs.with(context).getString("perfectAcceptRideData", " ")
                .equalsIgnoreCase(" ")
        ) {
            canIDoPoolRide = true;
        }

        // Runs whether or not the request is accepted below.
        if (null != HomeActivity.appInterruptHandler) {
            HomeActivity.appInterruptHandler.refreshTractionScreen();
        }

        boolean isOffline = Prefs.with(context).getInt("is_offline", 0) == 1;
        // Read before the acceptance check, so even an ignored request throws JSONException when
        // engagement_id is missing.
        String engagementId = jObj.getString("engagement_id");
        int reverseBid = jObj.optInt("reverse_bid", 0);

        if (canIDoPoolRide) {
            // Defaults to "0"; both ids are parsed with Integer.parseInt further down, after the
            // ack has been sent, so a non-numeric id leaves the request acknowledged but not
            // stored.
            String userId = jObj.optString("user_id", "0");
            double customerLatitude = jObj.getDouble("latitude");
            double customerLongitude = jObj.getDouble("longitude");
            double creatorLatitude = jObj.getDouble("current_latitude");
            double creatorLongitude = jObj.getDouble("current_longitude");

            String startTime = jObj.getString("start_time");
            double dryDistance = 0;

            String address = jObj.getString("address");
            // When the preference is 0 the displayed address is pickup_address, falling back to
            // address if the push has no pickup_address.
            int enableSelector = Prefs.with(context).getInt("driver_show_drop_address_before_inride", 1);
            if (enableSelector == 0) {
                address = jObj.optString("pickup_address", address);
            }
            String dropAddress = jObj.optString("drop_address", "");
            String pickupAddress = jObj.optString("pickup_address", "");
            dryDistance = jObj.optDouble("dry_distance", 0);
            int totalDeliveries = jObj.optInt("total_deliveries", 0);
            double estimatedFare = jObj.optDouble("estimated_fare", 0);
            double cashToCollect = jObj.optDouble("total_cash_to_collect_delivery", 0);

            double estimatedDistance = jObj.optDouble("estimated_distance", 0);
            String estimatedDriverFare = jObj.optString("estimated_driver_fare", "");
            String currency = jObj.optString("currency", "");
            // optString without a default returns an empty string for a missing key, which
            // triggers the fallback to scheduled_ride_pickup_time.
            String scheduledRidePickupTime = jObj.optString("pickup_time");
            if (TextUtils.isEmpty(scheduledRidePickupTime)) {
                scheduledRidePickupTime = jObj.optString("scheduled_ride_pickup_time");
            }
            String rentalPackageInfoString = "";
            // Builds a " | "-separated summary from up to three package parts; each part is added
            // only when its key is present and its numeric value is non-zero, so an empty package
            // gives "".
            JSONObject rentalPackageInfo = jObj.optJSONObject("package_info");
            if (null != rentalPackageInfo) {
                if (rentalPackageInfo.has("fare_threshold_time")
                        && rentalPackageInfo.optDouble("fare_threshold_time", 0) != 0) {
                    double thresholdTime = rentalPackageInfo.getDouble("fare_threshold_time");

                    // Example: 90 gives tempHours 1 and tempMins 30, so the text is the formatted
                    // 1, the singular hour string, the formatted 30, the plural minutes string and
                    // " | ".
                    if (thresholdTime >= 60) {
                        int tempHours = (int) (thresholdTime / 60);
                        int tempMins = ((int) thresholdTime) % 60;

                        String mMinString = context.getString(tempMins > 1 ? R.string.rental_mins : R.string.rental_min).concat(" ");
                        String mHourString = context.getString(tempHours > 1 ? R.string.rental_hours : R.string.rental_hour).concat(" ");

                        rentalPackageInfoString = rentalPackageInfoString.concat(Utils.getDecimalFormat().format(tempHours) + " " + mHourString + Utils.getDecimalFormat().format(tempMins) + " " + mMinString + " | ");


                    } else {
                        // Below 60 the raw JSON text of the value is used. Example: 45 gives "45 "
                        // plus the plural minutes string plus " | ", while a value of 1 or less
                        // gets the singular string followed by a space and no separator.
                        rentalPackageInfoString = rentalPackageInfoString.concat(rentalPackageInfo.getString("fare_threshold_time").concat(" ")
                                .concat(thresholdTime <= 1 ? context.getString(R.string.rental_min).concat(" ") : context.getString(R.string.rental_mins).concat(" | ")));
                    }
                }

                if (rentalPackageInfo.has("fare_threshold_distance")
                        && rentalPackageInfo.optDouble("fare_threshold_distance", 0) != 0) {
                    // Appends the max label, the raw distance text and the user's distance unit.
                    rentalPackageInfoString = rentalPackageInfoString.concat(context.getString(R.string.rental_max)).concat(" ")
                            .concat(rentalPackageInfo.getString("fare_threshold_distance")).concat(" ")
                            .concat(UserData.getDistanceUnit(context)).concat(" | ");
                }
                if (rentalPackageInfo.has("fare_fixed")
                        && rentalPackageInfo.optDouble("fare_fixed", 0) != 0) {
                    // The fixed fare is formatted with the currency from Data.userData, not the
                    // "currency" field of this push.
                    rentalPackageInfoString = rentalPackageInfoString.concat(Utils.formatCurrencyValue(Data.userData.getCurrency(), rentalPackageInfo.getDouble("fare_fixed")));
                }

            }

            JSONArray vehicleServices = jObj.optJSONArray("vehicle_services_requested");
            String serviceNames = null;
            // serviceNames stays null when the array is missing or empty.
            if (null != vehicleServices && vehicleServices.length() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < vehicleServices.length(); i++) {
                    // Each name is appended with ", " and the last two characters are cut
                    // afterwards. Example: ["AC", "Wifi"] gives "AC, Wifi".
                    serviceNames = vehicleServices.optJSONObject(i).optString("name");
                    stringBuilder.append(serviceNames);
                    stringBuilder.append(", ");
                }
                serviceNames = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 2);
            }

            // extraInfoYet is the text shown on the request and in its notification; drop_address
            // is added on a new line only for pooled requests when "driver_show_pool_request_dest"
            // is 1.
            String extraInfoYet = address;
            /*
             * Check if the enable drop location option is ON or OFF for Pool rides
             */
            if (isPooled == 1) {
                int enableDropAddress = Prefs.with(context).getInt("driver_show_pool_request_dest", 0);
                if (enableDropAddress == 1) {
                    extraInfoYet = extraInfoYet + "\n" + context.getString(R.string.to) + dropAddress;
                }

            }
            ArrayList<String> dropAddresses = new ArrayList<>();
            // Any failure while reading drop_points is logged and keeps the addresses already
            // added before the failing entry.
            if (jObj.has("drop_points")) {
                try {
                    JSONArray arr = jObj.getJSONArray("drop_points");
                    for (int i = 0; i < arr.length(); i++) {
                        dropAddresses.add(arr.getString(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String engagementType = jObj.optString("name", "");
            int referenceId = jObj.optInt("reference_id", 0);
            // start_time is converted to local time here, and the timeout math below depends on
            // that local value.
            startTime = DateOperations.utcToLocal(startTime);
            // A missing bid_created_at defaults to the current UTC time before the same
            // conversion.
            String bidCreatedAt = DateOperations.utcToLocal(jObj.optString("bid_created_at", DateOperations.getCurrentTimeInUTC()));

            String endTime = jObj.optString("end_time", "");
            String vehicleTypeName = jObj.optString("vehicle_type_name", "");
            int driverBidPlaced = jObj.optInt("bid_placed", 0);
            double currentDriverBid = jObj.optDouble("bid_value", 0);
            // Bid defaults: initial bid 10, increment from the push or else the
            // "bid_increment_percent" preference (10 if unset), step size 5.
            double riderMinBid = jObj.optDouble("initial_bid_value", 10);
            double estimatedTripDistance = jObj.optDouble("estimated_trip_distance", 0);
            double increase_percentage = jObj.optDouble("increase_percentage", Prefs.with(context).getFloat("bid_increment_percent", 10));
            int step_size = jObj.optInt("step_size", 5);
            // Two minutes is the default window; reverse-bid requests use three minutes in the
            // fallback below.
            long requestTimeOutMillis = 2 * 60 * 1000;
            // Without end_time the timeout is counted from start_time to now. Example: a normal
            // request started 30000 ms ago gets 120000 - 30000 = 90000 ms, and one older than the
            // window gets a negative value.
            if ("".equalsIgnoreCase(endTime)) {
                // fallback case when end time is not coming down
                requestTimeOutMillis = DateOperations.getMilliseconds(startTime) + (reverseBid == 1 ? 180000L : requestTimeOutMillis)
                        - System.currentTimeMillis();
                Log.i("GCMIntent_requestTimeOutMillis = ", "=" + requestTimeOutMillis);

            } else {

                endTime = DateOperations.utcToLocal(endTime);

                // With end_time the timeout is the gap between the local end and start times as
                // computed by DateOperations.getTimeDifference.
                requestTimeOutMillis = DateOperations.getTimeDifference(endTime, startTime);

                Log.i("GCMIntentService_startEndDiffMillis = ", "=" + requestTimeOutMillis);
                // hidden timeout

                if (requestTimeOutMillis >= (2 * 60 * 1000) && reverseBid != 1) {
                    // The window is capped at two minutes for normal requests only. Example: a
                    // 300000 ms gap becomes 120000, but a reverse-bid request keeps the full
                    // 300000.
                    requestTimeOutMillis = (2 * 60 * 1000);
                }

                Log.i("GCMIntent_requestTimeOutMillis = ", "=" + requestTimeOutMillis);
            }

            // Stays empty when a resource lookup fails, so the notification then shows only
            // extraInfoYet and a trailing newline.
            String extraInfoFade = "";
            try {
                // The English locale forces '.' as the decimal separator whatever the device
                // locale. Example: 2.456 with a factor of 1 becomes "2.46" followed by the unit.
                DecimalFormat decimalFormat = new DecimalFormat("#.##",
                        new DecimalFormatSymbols(Locale.ENGLISH));
                extraInfoFade = decimalFormat.format(dryDistance * UserData.getDistanceUnitFactor(context, false))
                        + " " + Utils.getDistanceUnit(UserData.getDistanceUnit(context));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // fetch surge factor
            double surgeFactor = jObj.optDouble("fare_factor", 1.0);

            // send push ack to server
            GCMIntentService.sendRequestAckToServer(context, engagementId, requestReceivedTImeUTC);

            // The Flurry event gets the request's local start time together with the local receipt
            // time.
            FlurryEventLogger.requestPushReceived(context, engagementId, startTime, requestReceivedTImeLocal);

            // Converts the relative timeout into an absolute time stored on the CustomerInfo.
            String timeoutTime = DateOperations.getDelayMillisAfterCurrentTime(requestTimeOutMillis);
            // The request enters the shared list with REQUESTED status; cancel and timeout pushes
            // later remove it by the same engagement id.
            Data.addCustomerInfo(new CustomerInfo(Integer.parseInt(engagementId), Integer.parseInt(userId),
                    new LatLng(customerLatitude, customerLongitude), timeoutTime, extraInfoYet, referenceId,
                    surgeFactor, EngagementStatus.REQUESTED.getOrdinal(), isPooled, isDelivery, rentalRide, totalDeliveries, estimatedFare, engagementType,
                    dryDistance, cashToCollect, new LatLng(creatorLatitude, creatorLongitude), estimatedDriverFare, dropAddresses, estimatedDistance, currency, reverseBid, driverBidPlaced, currentDriverBid, riderMinBid, estimatedTripDistance, scheduledRidePickupTime, rentalPackageInfoString, increase_percentage, step_size, pickupAddress, dropAddress, startTime, bidCreatedAt, multipleStopsCount, serviceNames, vehicleTypeName));

            // An offline driver still gets the request stored and the timer started, but no ring
            // and no notification.
            if (!isOffline) {
                GCMIntentService.startRing(context, engagementId, ringType);
                GCMIntentService.notificationManagerResumeAction(context, extraInfoYet + "\n" + extraInfoFade, true, engagementId,
                        referenceId, userId, perfectRide, isPooled, isDelivery, rentalRide, reverseBid);
            }
            // Only a value of exactly 1 starts the timeout alarm.
            int decreaseCancellationTimeCount = jObj.optInt("penalise_driver_timeout", 0);

            if (decreaseCancellationTimeCount == 1) {
                GCMIntentService.startTimeoutAlarm(context);
            }
            // Armed with the same window used for timeoutTime, keyed by this engagement id.
            new GCMIntentService.RequestTimeoutTimerTask(context, engagementId).startTimer(requestTimeOutMillis);

            // The UI is told only when HomeActivity exists, is not finishing, has its handler set
            // and user data is loaded.
            if (HomeActivity.activity != null && !HomeActivity.activity.isFinishing() && null != HomeActivity.appInterruptHandler && Data.userData != null) {
                HomeActivity.appInterruptHandler.onNewRideRequest(perfectRide, isPooled, isDelivery);
                Log.e("referenceId", "=" + referenceId);
            }


            // Exceptions from these launches are swallowed, so the stored request, timer and
            // notification stay in place.
            try {
                // A reverse-bid request opens RequestActivity only when the home screen handler is
                // absent; with the handler present nothing is launched here.
                if (reverseBid == 1) {
                    if (null == HomeActivity.appInterruptHandler) {
                        // bring req activy
                        Intent launch = new Intent(context, RequestActivity.class);
                        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launch.putExtra("engagement_id", Integer.parseInt(engagementId));
                        context.startActivity(launch);
                    }

                } else {
                    int permissionAviailable = jObj.optInt("wake_up_lock_enabled", 0);
                    // For normal requests, the app is brought forward only when the push sets
                    // wake_up_lock_enabled to 1: HomeActivity is reordered to the front if it
                    // lacks window focus, or the splash screen starts when no HomeActivity exists.
                    if (1 == permissionAviailable) {
                        if (null != HomeActivity.activity) {
                            if (!HomeActivity.activity.hasWindowFocus()) {
                                Intent launch = new Intent(context, HomeActivity.class);
                                launch.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(launch);
                            }

                        } else {
                            Intent launch = new Intent(context, DriverSplashActivity.class);
                            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(launch);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Notifications are cleared before the id is parsed, so a non-numeric engagement_id still
     * clears them but then throws before the ring is stopped.
     */
    public static void handleRequestCancelledOrTimeoutPush(Context context, JSONObject jObj, int flag) throws JSONException {
        String engagementId = jObj.getString("engagement_id");
        String cancelMessage = jObj.optString("message");

        GCMIntentService.clearNotifications(context);

        // remove request from the Data and from ui
        Data.removeCustomerInfo(Integer.parseInt(engagementId));
        // handle cancellation on ui
        if (null != HomeActivity.appInterruptHandler) {
            // Timeouts and cancellations use separate UI callbacks; for cancellations the boolean
            // tells whether another driver accepted the ride.
            if (PushFlags.REQUEST_TIMEOUT.getOrdinal() == flag) {
                HomeActivity.appInterruptHandler.onRideRequestTimeout(engagementId);
            } else {
                HomeActivity.appInterruptHandler
                        .onCancelRideRequest(
                                engagementId,
                                PushFlags.RIDE_ACCEPTED_BY_OTHER_DRIVER.getOrdinal() == flag
                                , cancelMessage
                        );
            }
        } else {
            try {
                // Without a live home screen a local broadcast asks any listener to refresh bids;
                // failures here are ignored.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("INTENT_ACTION_REFRESH_BIDS"));
            } catch (Exception e) {
            }
        }

        // The upload path alarm is cancelled and the ring stopped in every case once the request
        // is removed.
        GCMIntentService.cancelUploadPathAlarm(context);
        GCMIntentService.stopRing(false, context);
    }

    private static void handleRideCancelledByCustomerPush(Context context, JSONObject jObj) throws JSONException {
        int updateCancellationTimeCount = jObj.optInt("update_penalty_ctr", 0);

        // Only a value of exactly 1 updates the penalty buffer.
        if (updateCancellationTimeCount == 1) {
            new DriverTimeoutCheck().timeoutBuffer(context, 1);

        }
        SoundMediaPlayer.startSound(context, R.raw.start_ride_accept_beep, 3, true);

        // Read after the sound has started, so a push without "message" throws here with the beep
        // already playing and the ride not removed.
        String message = jObj.getString("message");
        // A missing engagement_id becomes "0", so removal then targets id 0.
        String engagementId = jObj.optString("engagement_id", "0");
        // remove request from the Data and from ui
        Data.removeCustomerInfo(Integer.parseInt(engagementId));
        if (null != HomeActivity.appInterruptHandler) {
            HomeActivity.appInterruptHandler.onChangeStatePushReceived(PushFlags.RIDE_CANCELLED_BY_CUSTOMER.getOrdinal(), engagementId, message, 0);
            GCMIntentService.notificationManagerResume(context, message, true);

        } else {
            GCMIntentService.notificationManager(context, message, true);
        }
        // Sent in both branches, carrying tag 1.
        Intent intent = new Intent("production.rydedrive.driver.finish_activity");
        intent.putExtra("tag", 1);
        context.sendBroadcast(intent);
    }

    private static void handleChangeStatePush(Context context, JSONObject jObj) throws JSONException {
        // "message" is required, but the UI callback receives an empty string; the text is used
        // only for the notification.
        String message = jObj.getString("message");
        String engagementId = jObj.optString("engagement_id", "0");
        int playRingtone = jObj.optInt("play_ring", 0);
        if (null != HomeActivity.appInterruptHandler) {
            HomeActivity.appInterruptHandler.onChangeStatePushReceived(PushFlags.CHANGE_STATE.getOrdinal(), engagementId, "", playRingtone);
            GCMIntentService.notificationManagerResume(context, message, false);
        } else {
            GCMIntentService.notificationManager(context, message, false);
        }
    }

    /**
     * Restarts the app from the splash screen with a cleared task only when the home screen
     * handler is set; otherwise the push has no effect.
     */
    private static void handleChangeMivevexAvailabilityPush(Context context) {
        if (null != HomeActivity.appInterruptHandler) {
            Intent launch = new Intent(context, DriverSplashActivity.class);
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launch);
        }
    }

    /**
     * Every push is first stored as a pending "Announcement" entry, then shown in one of three
     * ways: a YouTube URL, a plain image URL or text only. The image comes from "picture", falling
     * back to "image".
     */
    private static void handleDisplayMessagePush(Context context, JSONObject jObj, String pushMessage, String regTime) throws JSONException {
        String message = jObj.getString("message");
        String campaignID = jObj.optString("campaign_id", "");
        boolean ackNotif = jObj.optBoolean("ack_notif", false);
        int deepIndex = jObj.optInt("deepindex", 0);
        String marketingMessageTitle = jObj.optString("title", "Mivevex");
        String imageURL = jObj.optString("picture", "");
        if ("".equalsIgnoreCase(imageURL)) {
            imageURL = jObj.optString("image", "");
        }
        SharedPreferencesManager.Companion.getInstance(context.getApplicationContext()).addPendingPush(new PushMessagePending("Announcement",message,imageURL));
        // The whole raw payload replaces any stored YouTube content, and the broadcast asks a
        // listener to show it; a notification is posted only while the home screen handler is set.
        if (!"".equalsIgnoreCase(imageURL)
                && Utils.checkIsYoutubeVideo(imageURL)) {
            // override active youtube video
            Prefs.with(context).save("youtube_video_content", pushMessage);
            if (HomeActivity.appInterruptHandler != null) {
                // someone in experience. show notif
                GCMIntentService.notificationManagerCustomID(context, marketingMessageTitle, message, PROMOTION_ID, DriverSplashActivity.class, null);
            }
            context.sendBroadcast(new Intent("ACTION_SHOW_YOUTUBE_VIDEO"));
        } else if (!"".equalsIgnoreCase(imageURL)) {
            // The raw payload is kept for deep linking only when deepindex is above 0.
            if (deepIndex > 0) {
                Prefs.with(context).save("push_payload_content", pushMessage);
            }
            new BigImageNotifAsync(marketingMessageTitle, message, imageURL).execute();
            if (null != HomeActivity.appInterruptHandler) {
                HomeActivity.appInterruptHandler.showDialogFromPush(message);
            }
        } else {
            if (deepIndex > 0) {
                Prefs.with(context).save("push_payload_content", pushMessage);
            }

            // Tapping the notification opens HomeActivity if its handler is live, otherwise the
            // splash screen.
            Class activity = HomeActivity.appInterruptHandler != null ? HomeActivity.class : DriverSplashActivity.class;
            GCMIntentService.notificationManagerCustomID(context, marketingMessageTitle, message, PROMOTION_ID, activity, null);

        }

        // The marketing ack needs both ack_notif true and a non-empty campaign_id, and carries the
        // receipt time from handleRemoteMessage.
        if (ackNotif && !TextUtils.isEmpty(campaignID)) {
            // promotion push. send ack
            GCMIntentService.sendMarketPushAckToServer(context, campaignID, regTime);
        }

        // Runs after whichever of the three branches was taken.
        if (null != HomeActivity.appInterruptHandler) {
            HomeActivity.appInterruptHandler.showDialogFromPush(message);
        }
    }

    /**
     * The notification is always posted; only its target and the extra in-app dialog depend on
     * whether the home screen handler is set.
     */
    private static void handleDisplayMessagePopupPush(Context context, JSONObject jObj) throws JSONException {
        // 1001 - promo image notif notif id
        String message = jObj.getString("message");
        String title = jObj.optString("title", "Mivevex");

        if (null != HomeActivity.appInterruptHandler) {
            GCMIntentService.notificationManagerCustomID(context, title, message, PROMOTION_ID, HomeActivity.class, null);
            HomeActivity.appInterruptHandler.showDialogFromPush(message);
        } else {
            GCMIntentService.notificationManagerCustomID(context, title, message, PROMOTION_ID, DriverSplashActivity.class, null);
        }
    }

    /**
     * The title comes from the top-level push title, defaulting to "Mivevex". With an image the
     * big-image task is used; without one the audit notification opens SelfAuditActivity.
     */
    private static void handleDisplayAuditImagePush(Context context, JSONObject jObj, String pushTitle) throws JSONException {
        String message = jObj.getString("message");
        String imageURL = jObj.optString("picture", "");
        if ("".equalsIgnoreCase(imageURL)) {
            imageURL = jObj.optString("image", "");
        }

        if (!"".equalsIgnoreCase(imageURL)) {
            new BigImageNotifAsync(pushTitle, message, imageURL).execute();
        } else {

            GCMIntentService.notificationManagerCustomIDAudit(context, pushTitle, message, PROMOTION_ID, SelfAuditActivity.class, null);
        }
    }

    /**
     * The database flag and the ring are set before "message" is read, so a push without it still
     * records the flag and rings but shows nothing.
     */
    private static void handleManualEngagementPush(Context context, JSONObject jObj) throws JSONException {
        // manual patch push received
        Database2.getInstance(context).updateDriverManualPatchPushReceived("yes");
        // The ring is started through a helper given a stop value of 20000.
        GCMIntentService.startRingWithStopHandler(context, 20000);
        String message = jObj.getString("message");
        if (null != HomeActivity.appInterruptHandler) {
            HomeActivity.appInterruptHandler.onManualDispatchPushReceived();
            GCMIntentService.notificationManagerResume(context, message, true);
        } else {
            GCMIntentService.notificationManager(context, message, true);
        }
    }

    /**
     * All failures are caught inside, so this handler never throws to its caller despite its
     * declaration; a missing uuid stops it before the ack is sent.
     */
    private static void handleHeartbeatPush(Context context, JSONObject jObj, String regIdUTCTime) throws JSONException {
        try {
            String uuid = jObj.getString("uuid");
            GCMIntentService.sendHeartbeatAckToServer(context, uuid, regIdUTCTime);
            MyApplication.getInstance().logEvent("heartbeat_rec_", null);
            Map<String, String> heartbeatMap = new HashMap<>();
            heartbeatMap.put("heatbeat_id", uuid);
            // Tracking failures are ignored separately so the ack and the logged event are kept.
            try {
                MyApplication.getInstance().trackEvent("Driver", "heartbeat", uuid, heartbeatMap);
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * user_id and balance are required and engagement_id defaults to 0; without a live home screen
     * handler the update is dropped.
     */
    private static void handleUpdateCustomerBalancePush(Context context, JSONObject jObj) throws JSONException {
        int userId = jObj.getInt("user_id");
        int engagementID = jObj.optInt("engagement_id", 0);
        double balance = jObj.getDouble("balance");
        if (null != HomeActivity.appInterruptHandler) {
            // update cash to collect
            HomeActivity.appInterruptHandler.onCashAddedToWalletByCustomer(engagementID, userId, balance);
        }

    }

    /**
     * The heat map fetch is only triggered while the home screen handler is set.
     */
    private static void handleUpdateHeatMapPush(Context context) {
        if (HomeActivity.appInterruptHandler != null) {
            HomeActivity.appInterruptHandler.fetchHeatMapDataCall(context);
        }
    }

    /**
     * All four location fields are required; a missing one throws before any sound or dialog.
     */
    private static void handleUpdateDropLocationPush(Context context, JSONObject jObj) throws JSONException {

        double opDropLatitude = jObj.getDouble("op_drop_latitude");
        double opDropLongitude = jObj.getDouble("op_drop_longitude");
        String dropAddress = jObj.getString("drop_address");
        String engagementId = jObj.getString("engagement_id");
        // The customer's text is used when present, otherwise a localized default.
        String msg = jObj.optString("message", context.getString(R.string.drop_location_updated_by_customer));
        if (null != HomeActivity.appInterruptHandler) {
            HomeActivity.appInterruptHandler.onDropLocationUpdated(engagementId, new LatLng(opDropLatitude, opDropLongitude), dropAddress, msg);
            // The beep plays in both branches; only the map update depends on the home screen
            // handler.
            SoundMediaPlayer.startSound(context, R.raw.start_ride_accept_beep, 1, true);

        } else {
            SoundMediaPlayer.startSound(context, R.raw.start_ride_accept_beep, 1, true);
        }
        String title = "Alert";
        String message = msg;
        String mobileNumber = "";
        // The alert is always shown with the application context and an empty mobile number,
        // whether or not the home screen is live.
        DialogManager.INSTANCE.showDialog(context.getApplicationContext(), title, message, mobileNumber);
    }

    /**
     * Fields are read with opt calls here, so missing coordinates become NaN and missing text
     * becomes empty instead of throwing.
     */
    private static void handleNewStopAddedPush(Context context, JSONObject jObj) throws JSONException {

        double opDropLatitude = jObj.optDouble("op_drop_latitude");
        double opDropLongitude = jObj.optDouble("op_drop_longitude");
        String dropAddress = jObj.optString("drop_address");
        String engagementId = jObj.optString("engagement_id");
        String msg = jObj.optString("message", context.getString(R.string.drop_location_updated_by_customer));
        // With stop_id the current customer's stop is updated and the change is shown as a drop
        // location update; without it only the new stop callback runs.
        if (jObj.has("stop_id")) {
            int stopId = jObj.optInt("stop_id");
            Data.getCurrentCustomerInfo().setStopId(stopId);
            if (null != HomeActivity.appInterruptHandler) {
                HomeActivity.appInterruptHandler.onDropLocationUpdated(engagementId, new LatLng(opDropLatitude, opDropLongitude), dropAddress, msg);
            }
        } else {
            if (null != HomeActivity.appInterruptHandler)
                HomeActivity.appInterruptHandler.onNewStopAdded(jObj.getString("message"));
        }
        SoundMediaPlayer.startSound(context, R.raw.start_ride_accept_beep, 1, true);
        String title = "Alert";
        // Unlike msg, the dialog text is read with getString, so a push without "message" throws
        // here after the beep has started and no alert is shown.
        String message = jObj.getString("message");
        String mobileNumber = "";
        DialogManager.INSTANCE.showDialog(context.getApplicationContext(), title, message, mobileNumber);
    }

    /**
     * Both coordinates are required; the location is forwarded only while the home screen handler
     * is set.
     */
    private static void handleUpdateCustomerCurrentLocationPush(Context context, JSONObject jObj) throws JSONException {

        double currentLatitude = jObj.getDouble("current_latitude");
        double currentLongitude = jObj.getDouble("current_longitude");

        if (null != HomeActivity.appInterruptHandler) {
            HomeActivity.appInterruptHandler.updateCustomerLocation(currentLatitude, currentLongitude);
        }

    }


}
