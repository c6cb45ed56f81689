/*
 * Abstract client base whose constructor forwards the context, API descriptor, consent API and
 * options to ApiClient. One shared descriptor for the retriever API is built once, when the class
 * loads.
 */
package app.sms;

import android.content.Context;

import androidx.lifecycle.ClientKey;

import client.ClientBuilder;

import consent.ApiClient;
import consent.ConsentApi;
import consent.ConsentOptions;

import app.dispatch3.SmsApiOptions;

/**
 * Base for clients of the SMS Retriever API.
 */
public abstract class SmsApiProvider extends ApiClient {
	
    /**
     * Built in the static block from the name SmsRetriever.API, a fresh client builder and a new
     * client key.
     */
    public static final SmsApiOptions API;
	
    static {
        ClientKey verifier = new ClientKey();
        ClientBuilder callbacks = new ClientBuilder(5);
        API = new SmsApiOptions("SmsRetriever.API", callbacks, verifier);
    }

    public SmsApiProvider(
            Context context,
            SmsApiOptions api,
            ConsentApi consentApi,
            ConsentOptions apiOptions) {
        super(context, api, consentApi, apiOptions);
    }


}
