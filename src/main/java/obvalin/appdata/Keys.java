/*
 * Lists the agent's settings as enum constants, each pairing a preferences key with the fallback
 * value returned while nothing is stored under it; callers read both through the getters.
 */
package obvalin.appdata;

import obvalin.agent.sdk.R;

/**
 * Preference keys of the agent's settings, each with the value used while nothing is stored.
 */
public class Keys {

    public enum Setting {
        LANGUAGE("obvalin_language", "en"),
        NOTIFICATIONS_TONE("obvalin_notifications_tone", ""),
        NOTIFICATIONS_TONE_NAME("obvalin_notifications_tone_name", R.string.tkn_default_tone),
        NOTIFICATIONS_VIBRATION_LEVEL("obvalin_notifications_vibration_level", 1),
        MAP_STYLE("obvalin_map_style", 0),
        NAVIGATION_APP("obvalin_navigation_app", 0),
        TRAFFIC_ON_MAP("obvalin_traffic_on_map", false),
        POWER_SAVING("obvalin_power_saving", false),
        REPEAT_NOTIFICATIONS("obvalin_repeat_notifications", false);

        private final String key;
        /**
         * Typed as Object because the fallbacks differ in kind: strings, ints, booleans and, for
         * the tone name, a string resource id rather than text.
         */
        private final Object defaultValue;

        Setting(String key, Object defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public String getKey() {
            return key;
        }

        public Object getDefaultValue() {
            return defaultValue;
        }
    }
}
