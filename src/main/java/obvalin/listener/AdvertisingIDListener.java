package obvalin.listener;

import obvalin.retrofit2.CommonParams;

/**
 * Called once the advertising id lookup has finished, with the request params it completed.
 */
public interface AdvertisingIDListener {

    void onAdvertisingIdReceived(CommonParams.Builder builder);
}
