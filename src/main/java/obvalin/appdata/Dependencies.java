/*
 * Gathers static helpers that read and write persisted settings through Prefs under fixed keys,
 * with defaults of false, 0, "" or null when a key is missing. A few values live only in static
 * fields for the life of the process instead. Date and time formats come from the fleet info held
 * by AppManager. Device helpers report model, OS version, identifiers and time-zone offset, partly
 * to fill the device description on a CommonParams builder.
 */
package obvalin.appdata;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import obvalin.agent.sdk.R;
import obvalin.listener.AdvertisingIDListener;
import obvalin.model.Filters;
import obvalin.model.FleetInfo;
import obvalin.model.LoginData;
import obvalin.model.userdata.RuleDefinationLocal;
import obvalin.retrofit2.CommonParams;
import obvalin.sdk.models.ObvalinConfigAttributes;
import obvalin.utility.AndroidAdvertisingIDUtil;
import obvalin.utility.Log;
import obvalin.utility.Prefs;
import obvalin.utility.Utils;

public class Dependencies {
    /**
     * Kept in memory only, like bundleState; neither survives a process restart.
     */
    private static byte[] rawBytes;
    private static Bundle bundleState;

    public static byte[] getRawBytes() {
        return rawBytes;
    }

    public static boolean is24HourFormat(Context context) {
        // For example "HH:mm" gives true and the default "hh:mm aa" gives false, since H is the
        // 0-23 hour pattern letter.
        return getTimeFormat(context).contains("H");
    }

    public static boolean isAccessTokenEnabled(Context context) {
        // Shares the "access_token_enable" key with setAccessTokenEnabled; false until that has
        // been called.
        return Prefs.with(context).getBoolean("access_token_enable", false);
    }

    public static boolean isPoolEnabled(Context context) {
        return Prefs.with(context).getBoolean("pool_enable", false);
    }

    public static boolean isSignupEnabled(Context context) {
        return Prefs.with(context).getBoolean("signup_enable", false);
    }

    public static boolean isSkipStripeConnect(Context context) {
        return Prefs.with(context).getBoolean("skip_stripe_connect", false);
    }

    public static void setAccessToken(Context context, String accessToken) {
        Prefs.with(context).putString("obvalin_access_token", accessToken);
    }

    public static void setAccessTokenEnabled(Context context, boolean isEnabled) {
        Prefs.with(context).putBoolean("access_token_enable", isEnabled);
    }

    public static void setActionType(Context context, RuleDefinationLocal actionType) {
        // Stored as an object under "action_type"; getActionType reads it back for the rule
        // lookups in AccessControl.
        Prefs.with(context).putObject("action_type", actionType);
    }

    public static void setUserActivityStatus(Context context, boolean user_activity_status) {
        Prefs.with(context).putBoolean("user_activity_status", user_activity_status);
    }

    public static void setAdvertisingId(Context context, String adversiting_id) {
        Prefs.with(context).putString("advertising_id", adversiting_id);
    }

    public static void setDeviceType(Context context, int deviceType) {
        Prefs.with(context).putInt("device_type", deviceType);
    }

    public static void setHomeFilters(Context context, Filters filtersHome) {
        Prefs.with(context).putObject("filters_home", filtersHome);
    }

    public static void setFleetId(Context context, String fleetId) {
        Prefs.with(context).putString("fleet_id", fleetId);
    }

    /**
     * Replaces the whole fleet list with a one-element list holding fleetInfo, then saves the
     * login data so getFleetInfo returns it.
     */
    public static void addFleetInfo(Context context, FleetInfo fleetInfo) {
        LoginData loginData = AppManager.getInstance().getLoginData(context);
        ArrayList<FleetInfo> fleetInfoList = new ArrayList<FleetInfo>();
        fleetInfoList.add(fleetInfo);
        loginData.setFleetInfo(fleetInfoList);
        AppManager.getInstance().saveLoginData(context, loginData);
    }

    public static void setFreelanceFilters(Context context, Filters filtersFreelance) {
        Prefs.with(context).putObject("filters_freelance", filtersFreelance);
    }

    public static void setLastTimeInMillis(Context context, long timeInMillis) {
        Prefs.with(context).putLong("last_time_in_millis", timeInMillis);
    }

    public static void setPoolEnabled(Context context, boolean poolEnabled) {
        Prefs.with(context).putBoolean("pool_enable", poolEnabled);
    }

    public static void setSdkAgentData(Context context, ObvalinConfigAttributes bean) {
        Prefs.with(context).putObject("sdk_agent_data", bean);
    }

    public static void setRawBytes(byte[] rawBytes) {
        // Stores the array reference as given, so later changes by the caller show through
        // getRawBytes.
        Dependencies.rawBytes = rawBytes;
    }

    public static void setBundleState(Bundle bundle) {
        bundleState = bundle;
    }

    public static void setLastRestartTime(Context context, long lastRestartTime) {
        Prefs.with(context).putLong("last_restart_time", lastRestartTime);
    }

    public static void setSessionFlag(Context context, boolean sessionFlag) {
        Prefs.with(context).putBoolean("obvalin_session_flag", sessionFlag);
    }

    public static void setSignupEnabled(Context context, boolean isEnabled) {
        Prefs.with(context).putBoolean("signup_enable", isEnabled);
    }

    public static void setSkipStripeConnect(Context context, boolean isSkipStripeConnect) {
        Prefs.with(context).putBoolean("skip_stripe_connect", isSkipStripeConnect);
    }

    public static String getAccessToken(Context context) {
        // Empty string, not null, when no token has been saved.
        return Prefs.with(context).getString("obvalin_access_token", "");
    }

    static RuleDefinationLocal getActionType(Context context) {
        return (RuleDefinationLocal) Prefs.with(context).getObject("action_type", RuleDefinationLocal.class);
    }

    public static boolean isUserActivityStatus(Context context) {
        return Prefs.with(context).getBoolean("user_activity_status", false);
    }

    /**
     * Both callbacks append a "device_desc" entry to the builder when one is given and then call
     * the listener with that builder. The listener therefore runs whether or not an ID was found,
     * and only a found ID is saved.
     */
    public static void fetchAdvertisingId(final Context context, final CommonParams.Builder builder, final AdvertisingIDListener listener) {
        AndroidAdvertisingIDUtil android_advertising_id = new AndroidAdvertisingIDUtil() {
            @Override
            public void onAdvertisingIdReceived(String am, boolean b) {
                Dependencies.setAdvertisingId(context, am);
                if (builder != null) {
                    builder.add("device_desc", getDeviceModel() + ", " +
                            "AdvertisingID: " + am);
                }
                if (listener != null) {
                    listener.onAdvertisingIdReceived(builder);
                }
            }

            @Override
            public void onAdvertisingIdNotFound() {
                if (builder != null) {
                    builder.add("device_desc", getDeviceModel() + ", " +
                            "AdvertisingID: Not Found");
                }
                if (listener != null) {
                    listener.onAdvertisingIdReceived(builder);
                }
            }
        };
        android_advertising_id.fetchAdvertisingId(context);
    }

    public static String getAppNameWithUser(Context context) {
        // Prefixed with the user only when fleet info exists. Spaces in the joined text become
        // underscores, so an app name "My App" with user 42 yields "My_App_UserID:42".
        String user_id = "";
        if (getFleetInfo(context) != null) {
            user_id = " UserID:" + getFleetInfo(context).getUserId();
        }
        return (context.getString(R.string.app_name) + user_id).replace(' ', '_');
    }

    public static String getFormattedDateTime(Context context) {
        String formatted_date_time = getFormattedDate(context) + " " + getTimeFormat(context);
        return Utils.defaultIfNullOrEmpty(formatted_date_time, "dd MMM, yyyy'T'hh:mm aa");
    }

    public static String getFormattedDate(Context context) {
        String formatted_date = Utils.defaultIfNullOrEmpty(AppManager.getInstance().getFleetInfo(context).getDateFormat(), "dd-MMM-yy");
        // Upper-case D and Y mean day-in-year and week-year in Java date patterns, so "DD-MM-YYYY"
        // is rewritten to "dd-MM-yyyy".
        formatted_date = formatted_date.replace('D', 'd');
        formatted_date = formatted_date.replace('Y', 'y');
        return formatted_date;
    }


    public static String getImei(Activity activity) {
        // Returns "Permission not granted" when this check fails or anything below throws, since
        // both paths fall through to the final return.
        if (AppManager.getInstance().hasPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
            try {
                // Permission is not granted
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return "Permission not granted";
                } else {
                    TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager == null) {
                        return "Not Found";
                    }
                    String imei = "";
                    try {
                        // Android 8.0 and later read the IMEI directly, while older releases use
                        // getDeviceId; a failure in either call leaves imei empty.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            imei = telephonyManager.getImei();
                        } else {
                            imei = telephonyManager.getDeviceId();
                        }
                    } catch (Exception e) {
                    }
                    Log.debug("imei", "=" + imei);
                    if (Utils.isBlank(imei)) {
                        // When the IMEI is blank the Android ID is read instead; if that is blank
                        // too, "Not Found" is returned.
                        imei = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                    if (Utils.isBlank(imei)) {
                        return "Not Found";
                    } else {
                        return imei;
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return "Permission not granted";
    }

    public static String getDeviceModel() {
        // The "" concatenation turns a null manufacturer into the text "null" before capitalizing
        // rather than throwing.
        return Utils.capitalizeFirstLetter("" + Build.MANUFACTURER) + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceToken(Context context) {
        return Prefs.with(context).getString("obvalin_device_token", "");
    }

    public static int getDeviceType(Context context) {
        // 0 when no device type has been saved.
        return Prefs.with(context).getInt("device_type", 0);
    }

    public static Filters getHomeFilters(Context context) {
        return (Filters) Prefs.with(context).getObject("filters_home", Filters.class);
    }

    public static String getFleetId(Context context) {
        // null, not an empty string, when no fleet has been saved.
        return Prefs.with(context).getString("fleet_id", null);
    }

    public static FleetInfo getFleetInfo(Context context) {
        FleetInfo fleetInfo = null;
        // Returns the first entry of the saved login data's fleet list, or null when the context
        // or the login data is null.
        if (context != null && AppManager.getInstance().getLoginData(context) != null) {
            fleetInfo = (FleetInfo) AppManager.getInstance().getLoginData(context).getFleetInfo().get(0);
        }
        return fleetInfo;
    }

    public static Filters getFreelanceFilters(Context context) {
        return (Filters) Prefs.with(context).getObject("filters_freelance", Filters.class);
    }

    public static Bundle getBundleState() {
        return bundleState;
    }

    public static long getLastRestartTime(Context context) {
        // 0 when no restart time has been saved, as for last_time_in_millis.
        return Prefs.with(context).getLong("last_restart_time", 0);
    }

    public static long getLastTimeInMillis(Context context) {
        return Prefs.with(context).getLong("last_time_in_millis", 0);
    }

    public static Locale getLocale(Context context) {
        // Locale lower-cases the language code, so a saved "EN" gives the locale "en".
        return new Locale(AppManager.getInstance().getLanguage(context));
    }

    public static ObvalinConfigAttributes getSdkAgentData(Context context) {
        return (ObvalinConfigAttributes) Prefs.with(context).getObject("sdk_agent_data", ObvalinConfigAttributes.class);
    }

    public static String getLocaleString(Context context) {
        // Same locale as getLocale, in its toString form, e.g. "en".
        return String.valueOf(new Locale(AppManager.getInstance().getLanguage(context)));
    }

    public static String getTimeFormat(Context context) {
        String time_format = AppManager.getInstance().getFleetInfo(context).getTimeFormat();
        return Utils.defaultIfNullOrEmpty(time_format, "hh:mm aa");
    }

    public static long getTimeZoneOffsetMinutes() {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = Calendar.getInstance(tz);
        // Offset at the current instant, so daylight saving is included.
        int tzMilliSecs = tz.getOffset(cal.getTimeInMillis());
        // Integer division drops any seconds: UTC+5:30 gives 19800000 ms, i.e. 330 minutes, and
        // UTC-3:30 gives -210.
        return tzMilliSecs / (1000 * 60);
    }

    public static long getBuildCode(Activity activity) {
        // Fixed value; the activity argument is not read.
        return 4152L;
    }

    public static String getAppVersion(Context context) {
        // Fixed version string regardless of context.
        return "1.2.5";
    }

    public static void setBarColor(Activity activity) {
        // Colors the window's status bar from the SDK's color resource.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.tkn_status_bar_color));
    }

    /**
     * Held only in memory, so it is lost if the process ends.
     */
    private static Bundle pendingChatData;

    /**
     * The icon shown in the support chat, as the host saved it ("" for the chat's own).
     */
    public static String getChatIcon(Context context) {
        return Prefs.with(context).getString("chat_icon", "");
    }

    public static int getNotificationIcon() {
        // The same drawable for every caller; no setting changes it.
        return R.drawable.ic_notification_green;
    }

    /**
     * A chat push that arrived before the chat was set up; cleared once it is.
     */
    public static void setPendingChatData(Bundle data) {
        pendingChatData = data;
    }

    public static boolean isVelocityResetDisabled(Context context) {
        // False unless a true value was saved under "velocity_reset_disabled".
        return Prefs.with(context).getBoolean("velocity_reset_disabled", false);
    }
}
