package com.sydedex.callback;

import org.json.JSONObject;

/**
 * Receives the payload of a promotion button whose action is handed to the app.
 */
public interface OnPromotionalDialogButtonClick {

    void onButtonClick(JSONObject payload);
}
