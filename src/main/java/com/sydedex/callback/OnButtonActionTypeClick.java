/*
 * Callback for button clicks, giving either a JSON payload or an integer tag.
 */
package com.sydedex.callback;

import org.json.JSONObject;

public interface OnButtonActionTypeClick {

    void onButtonActionClick(final JSONObject jsonObject);

    void onButtonTypeClick(int tag);
}
