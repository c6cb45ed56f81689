/*
 * Base class for parsed replies, holding the top-level message and status that Gson reads from the
 * JSON. If the status field is missing, status stays 0.
 */
package obvalin.retrofit2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return this.message;
    }

    @SerializedName("status")
    @Expose
    private int status;

    public int getStatus() {
        return this.status;
    }
}
