/*
 * Reports a failed login with its integer code.
 */
package obvalin.listener;

public interface OnLoginFailedListener {

    void onLoginFailed(int code);
}
