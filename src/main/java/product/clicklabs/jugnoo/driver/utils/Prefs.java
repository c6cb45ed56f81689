/*
 * Reads and writes strings and ints in one private preference file, kept apart from the app's
 * UserData file. Each with() call builds a new wrapper.
 */
package product.clicklabs.jugnoo.driver.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The driver modules' own preferences. */
public class Prefs {

    private final SharedPreferences preferences;

    private Prefs(Context context) {
        preferences = context.getSharedPreferences("driver_modules_prefs", Context.MODE_PRIVATE);
    }

    public static Prefs with(Context context) {
        return new Prefs(context);
    }

    public void save(String key, String value) {
        // apply writes to disk in the background, so a read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void save(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }
}
