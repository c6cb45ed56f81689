package obvalin.utility;

/**
 * The SDK's log: every level writes to android.util.Log.
 */
public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void c(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void print(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        android.util.Log.v(tag, String.valueOf(message));
    }

    public static void verbose(String tag, String message) {
        android.util.Log.v(tag, String.valueOf(message));
    }

    public static void trace(String tag, String message) {
        android.util.Log.v(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
