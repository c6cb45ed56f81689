/*
 * Holds an API error's code, message and optional payload, with getters that fall back when fields
 * are empty. getMessage prefers message, then serverMessage, then errorMessage, then a fixed text.
 * getCode prefers code, then fallbackCode, then 900. parseData converts the payload to a requested
 * type through a Gson round trip.
 */
package obvalin.retrofit2;

import com.google.gson.Gson;

import obvalin.utility.Utils;

/*
 * Class to handle different kind of errors from API by server
 */
public class APIError<T> {

    private T data;
    /**
     * Used only when code is zero.
     */
    private int fallbackCode;

    private String message;
    private String errorMessage;
    private String serverMessage;
    private String details;

    public String getDetails() {
        return Utils.nullToEmpty(details);
    }

    private int code;

    public String getMessage() {
        if (message == null) {
            if (serverMessage != null) {
                return serverMessage;
            } else if (errorMessage != null) {
                return errorMessage;
            } else {
                return "Something went wrong. Please try again later";
            }
        } else {
            return message;
        }
    }


    public int getCode() {
        // Zero means the code is unset. When fallbackCode is also zero, 900 is stored in code, so
        // later calls return 900 directly.
        if (code == 0) {
            if (fallbackCode != 0) {
                return fallbackCode;
            } else {
                code = 900;
                return code;
            }
        } else {
            return code;
        }
    }

    public APIError(int code, String message) {
        this.message = message;
        this.code = code;
    }

    public APIError(int code, String message, T d) {
        this.message = message;
        this.code = code;
        data = d;
    }

    /**
     * This method's own T shadows the class T. The payload is serialized to JSON and parsed back
     * as responseType, so a payload shaped like a map becomes a typed object.
     */
    public <T> T parseData(Class<T> responseType) {
        return new Gson().fromJson(new Gson().toJson(data), responseType);
    }

}
