package obvalin.listener;

/**
 * The host app's callbacks for an agent session started in place.
 */
public interface OnObvalinSDKListener {

    void onLoginSuccess(String fleetName);

    void onLoginError(String message);

    void onError(String message);
}
