/*
 * Wraps a table of string keys to string values; getStrings returns null until the field is
 * filled.
 */
package obvalin.model;

import java.util.Map;

public class Translation {

    private Map<String, String> strings;

    public Translation() {
    }

    public Map<String, String> getStrings() {
        return strings;
    }

}
