/*
 * Gson model of the common API response envelope; parseData turns the untyped data field into a
 * typed model by serializing it back to JSON and then deserializing it as the requested class.
 */
package obvalin.utility.apis;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseModel {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    public Object data;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("ip")
    @Expose
    private String ip;

    @SerializedName("metaInfo")
    @Expose
    public Object metaInfo;

    public String getMessage() {
        return message;
    }

    public <T> T parseData(Class<T> type) {
        Gson gson = new Gson();
        String dataString = gson.toJson(data);
        return gson.fromJson(dataString, type);
    }
}
