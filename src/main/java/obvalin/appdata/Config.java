/*
 * Chooses which backend server the SDK uses and holds process-wide flags. The chosen app mode's
 * name is stored in preferences. Release builds resolve to APP and write that back, and other
 * builds use the saved mode. The MANUAL mode takes its server from a separately saved preference
 * instead of its enum value.
 */
package obvalin.appdata;

import android.content.Context;
import android.os.Build;

import obvalin.utility.Prefs;

public final class Config {

    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static boolean useDefaultMode;
    public static boolean overrideEnabled;

    private static AppMode getAppMode(Context context) {
        // Enum.valueOf throws IllegalArgumentException if the saved name matches no AppMode
        // constant.
        return AppMode.valueOf(getAppModeName(context));

    }

    private static AppMode resolveAppMode(Context context) {
        AppMode appMode;
        if (Config.isReleaseBuild()) {
            appMode = getDefaultAppMode();
        } else {
            appMode = getAppMode(context);
        }
        // Saving here means a release build overwrites any earlier saved mode with APP.
        saveAppModeName(context, appMode.name());
        return appMode;
    }

    public static String getAppModeName(Context context) {
        // Falls back to APP's name when nothing has been saved.
        return Prefs.with(context).getString("obvalin_app_mode", getDefaultAppMode().name());
    }

    private static AppMode getDefaultAppMode() {
        return AppMode.APP;
    }

    public static String getServerUrl(Context context) {
        final String appModeName = getAppModeName(context);
        // Compared ignoring case, so a saved "manual" also selects this path; when no manual
        // server is saved, APP's server is used.
        if (appModeName.equalsIgnoreCase(AppMode.MANUAL.name())) {
            return Prefs.with(context).getString("obvalin_app_manual_mode", getDefaultAppMode().getServerUrl());
        } else {
            return resolveAppMode(context).getServerUrl();
        }
    }

    /**
     * The server the SDK talks to: the system property "obvalin.base_url" when set, else the
     * app mode's server.
     */
    public static String getServerUrl2(Context context) {
        return System.getProperty("obvalin.base_url", getServerUrl(context));
    }

    public static boolean isReleaseBuild() {
        // isDebugOverride always returns false, so this is true exactly when
        // AppManager.isDeveloperMode is false.
        return (!AppManager.isDeveloperMode || isDebugOverride());
    }

    public static void saveAppModeName(Context context, final String appModeName) {
        Prefs.with(context).putString("obvalin_app_mode", appModeName);
    }

    private static boolean isDebugOverride() {
        return false;
    }

    /**
     * Each constant carries the server base address that getServerUrl returns for that mode; the
     * constant's name is what gets saved in preferences.
     */
    public enum AppMode {

        APP("https://api.backend.example/", "app"),

        BETA("https://node1-api.backend.example:444/", "beta"),

        NADEEM("https://dev1-api.backend.example:444/", "test"),

        ANKITA("https://dev2-api-8061.backend.example:444", "test"),

        NEHA("https://test-api-7006.backend.example:444/", "test"),

        VAIBHAW("https://api-7033.backend.example:444/", "test"),

        TEST_8099("https://test-api-8099.backend.example:444/", "test"),

        TEST_7009("https://test-api-7009.backend.example:444/", "test"),

        TEST_2220("https://test-api-2220.backend.example:444/", "test"),

        TEST_3022("https://test-api-3022.backend.example:444/", "test"),

        MANUAL("https://dev3-api.backend.example:444/", "manual");

        private final String serverUrl;

        AppMode(final String serverUrl, final String channel) {
            this.serverUrl = serverUrl;
        }

        public String getServerUrl() {
            return this.serverUrl;
        }
    }

    public static boolean showAppName;
    public static boolean trackingEnabled;

    /**
     * The chat service environment: "test" for sandbox agents, "live" otherwise.
     */
    public static String getEnvironment() {
        return isReleaseBuild() ? "live" : "test";
    }

    public static int appType;
}
