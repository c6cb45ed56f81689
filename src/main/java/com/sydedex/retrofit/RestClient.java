package com.sydedex.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the chat API; callbacks run on the main thread. The base URL is the chat server's unless the system property
 * "sydedex.base_url" names another (the stub server in tests).
 */
public class RestClient {

    public static final String BASE_URL = "https://hippochat.io/";

    private static ApiInterface apiInterface;
    private static String currentUrl;

    public static String getBaseUrl() {
        String url = System.getProperty("sydedex.base_url", BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized ApiInterface getApiInterface() {
        String url = getBaseUrl();
        if (apiInterface == null || !url.equals(currentUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            apiInterface = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
            currentUrl = url;
        }
        return apiInterface;
    }
}
