/*
 * Names the numeric status codes the program handles, with a lookup from a number back to its
 * constant.
 */
package obvalin.appdata;

public class Codes {

public enum StatusCode {
    NONE(0),
    ACTION_COMPLETE(200),
    SHOW_ERROR_MESSAGE(201),
    STRIPE_ERROR_MESSAGE(202),
    INVALID_ACCESS_TOKEN(101),
    PICK_UP_INCOMPLETE(410),
    BILLING_PLAN_EXPIRED(401),
    PARAMETER_MISSING(100),
    TASK_DELETED(501),
    AVAIBALITY_STATUS_CHANGED(210),
    REQUEST_ERROR(400),
    EXECUTION_ERROR(404),
    NETWORK_ERROR(411),
    PARSING_ERROR(413),
    SESSION_EXPIRE(101);

    private final int statusCode;

    StatusCode(final int statusCode){
        this.statusCode = statusCode;
    }

    /**
     * Scans in declaration order and returns the first match, or NONE; 101 therefore gives
     * INVALID_ACCESS_TOKEN, never SESSION_EXPIRE.
     */
    public static Codes.StatusCode get(final int status){
        Codes.StatusCode statusCode = NONE;
        for(Codes.StatusCode value: values()){
            if (value.getStatusCode() == status){
                statusCode = value;
                break;
            }
        }
        return statusCode;
    }

    public int getStatusCode(){
        return statusCode;
    }
}
}
