/*
 * Looks up display strings in the Translation held by CommonData and falls back to the app's
 * bundled string resources. saveTranslation stores a Translation there. Both lookups read its
 * string map again on each call through getTranslationMap. Keys are resource entry names, so one
 * map serves the id-based and the key-based lookup.
 */
package com.sydedex.langs;

import android.content.Context;
import android.text.TextUtils;

import com.sydedex.database.CommonData;

import java.util.Map;

public class Restring {
    /**
     * Returns "" without a context; otherwise it returns the stored translation or, failing that,
     * the resource string.
     */
    public static String getLocalizedString(Context context, int textName) {
        if (context == null)
            return "";

        // Turns the id into its bare entry name, e.g. the id of R.string.app_title gives
        // "app_title", which is the map key.
        String textNameExtracted = context.getResources().getResourceEntryName(textName);

        String languageCode = "";

        Map<String, String> languages = getTranslationMap(context);

        if (languages != null) {
            languageCode = languages.get(textNameExtracted);
        }

        // Covers both a key missing from the map (null) and an empty translation.
        if (TextUtils.isEmpty(languageCode)) {
            return context.getString(textName);
        } else {
            return languageCode;
        }
    }

    /**
     * Has no resource fallback: returns "" when no translation is stored and null when the stored
     * map lacks the key.
     */
    public static String getLocalizedStringByKey(String key) {

        Map<String, String> languages = getTranslationMap(null);

        if (languages != null) {
            return languages.get(key);
        } else {
            return "";
        }
    }

    /**
     * Null when CommonData holds no Translation.
     */
    private static Map<String, String> getTranslationMap(Context context) {
        Translation translation = CommonData.getTranslation();
        if (translation == null) {
            return null;
        } else {
            return translation.getStringMap();
        }
    }

    public static void saveTranslation(Translation translation) {
        CommonData.setTranslation(translation);
    }
}
