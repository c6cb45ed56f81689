/*
 * Extends BaseResponse with an untyped data payload and an app id. getAppId returns an empty
 * string when the id is missing or empty. parseData converts the payload to a requested class
 * through a Gson round trip.
 */
package obvalin.retrofit2;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
Response carrying a data payload and an app id
 */
public class CommonResponse extends BaseResponse {

    public String getDataString() {
        // Throws NullPointerException when the reply had no data field.
        return data.toString();
    }

    @Expose
    @SerializedName("data")
    private Object data;

    @Expose
    @SerializedName("app_id")
    private String appId;

    public String getAppId() {
        return (appId != null && !appId.isEmpty()) ? appId : "";
    }

    public Object getData() {
        return data;
    }

    public <T> T parseData(Class<T> q) {
        return new Gson().fromJson(new Gson().toJson(data), q);
    }

    private String insertId;

    public String getInsertId() {
        return insertId;
    }
}
