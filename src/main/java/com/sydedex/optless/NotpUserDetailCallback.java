/*
 * Result callback: parsed user details on success, a message on error.
 */
package com.sydedex.optless;

public interface NotpUserDetailCallback {
    void onUserDetailReceived(NotpResponse detail);
    void onError(String detail);
}
