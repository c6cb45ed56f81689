/*
 * Resolves string resources through a translation map cached in preferences, and falls back to the
 * bundled resource when no usable translation exists. Translations are keyed by resource entry
 * name, and cacheStrings writes the whole map under the same key that getCachedStrings reads.
 */
package obvalin.appdata;

import android.content.Context;

import java.util.Map;

import obvalin.model.Translation;
import obvalin.utility.Prefs;
import obvalin.utility.Utils;

public final class Restring {

    /**
     * Looks up the entry name of resId in the cached map; for example, R.string.barcode gives the
     * key "barcode". A missing cache, or a value that Utils.isBlank rejects, returns
     * context.getString(resId) instead. A null context yields an empty string.
     */
    public static String getLocalizedString(Context context, int resId) {
        if (context == null) {
            return "";
        }

        String resName = context.getResources().getResourceEntryName(resId);
        Map<String, String> translationMap = getCachedStrings(context);


        String value = translationMap == null ? "" : translationMap.get(resName);

        return Utils.isBlank(value) ? context.getString(resId) : value;
    }

    public static String getString(Context context, int resId) {
        return getLocalizedString(context, resId);
    }

    private static Map<String, String> getCachedStrings(Context context) {
        Translation cachedStrings = Prefs.with(context).get("strings_cache", Translation.class);

        return cachedStrings == null ? null : cachedStrings.getStrings();
    }

    public static void cacheStrings(Context context, Translation data) {
        Prefs.with(context).put("strings_cache", data);
    }
}
