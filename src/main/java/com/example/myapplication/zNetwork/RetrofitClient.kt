/*
 * Hands out one shared Retrofit API client for a server whose base URL can change.
 * getOrCreateApiService returns the cached apiService when its base URL matches. Otherwise
 * createService builds a logging OkHttp client and a Gson-backed Retrofit, and stores both in the
 * two public fields. switchBaseUrl repoints an existing Retrofit without rebuilding its client.
 * APIStatus maps named outcomes to numeric flags.
 */
package com.example.myapplication.zNetwork

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    /**
     * Shared with apiService; both stay null until the first build and are then replaced together.
     */
    var retrofit: Retrofit? = null
    var apiService: ApiService? = null

    // Builds a new client only when none exists yet or the base URL differs
    private fun createService(baseUrl: String): ApiService {
        if (retrofit == null || baseUrl != retrofit!!.baseUrl().toString()) {
            // BODY level logs the headers and bodies of every request and response.
            val logging = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }

            val okHttpClient =
                OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()

            retrofit =
                retrofit2.Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            // Cached for getOrCreateApiService, which ignores the separate proxy that the create
            // call below returns.
            apiService = retrofit!!.create(ApiService::class.java)
        }
        return retrofit!!.create(ApiService::class.java)
    }

    // The "api.base_url" system property points the client at another server (the stub backend).
    fun getOrCreateApiService(baseUrl: String = System.getProperty("api.base_url", "https://api.example")): ApiService {
        // Fast path: reuse the cached service only when one exists and the live base URL string
        // equals the requested one.
        if (apiService != null && baseUrl == retrofit?.baseUrl().toString()) {
            return apiService!!
        }
        createService(baseUrl)
        return apiService!!
    }

    // Re-create Retrofit when base URL changes
    fun switchBaseUrl(newBaseUrl: String) {
        // Does nothing before the first build. newBuilder keeps the OkHttp client and converter,
        // so only the base URL changes.
        retrofit?.let {
            val updated = it.newBuilder().baseUrl(newBaseUrl).build()
            retrofit = updated
            apiService = retrofit!!.create(ApiService::class.java)
        }
    }

    /**
     * flag holds the numeric code. Codes are not unique, since DRIVER_DOCUMENT_REQUIRED and
     * UPLOAD_DOCCUMENT both use 701, and entries are not sorted by flag.
     */
    enum class APIStatus(val flag: Int) {
        INVALID_ACCESS_TOKEN(101),
        INVALID_ERROR(102),
        INVALID_REFERRAL_ERROR(103),
        INVALID_PROMO_CODE(104),
        REQUESTING_RIDE(105),
        RIDE_CANCELED(109),
        RIDE_STARTED(114),
        RIDE_ENDED_SUCCESS(115),
        ON_GOING_RIDE(132),
        RIDE_END(134),
        OKAY(143),
        ERROR(144),
        INCORRECT_PASSWORD(151),
        CUSTOMER_LOGGING_IN(152),
        LOGOUT_SUCCESSFUL(153),
        OKAY_HISTORY(173),
        NO_HISTORY(175),
        AUTH_DUPLICATE_REGISTRATION(400),
        AUTH_REGISTRATION_SUCCESSFUL(401),
        AUTH_REGISTRATION_FAILURE(402),
        AUTH_ALREADY_REGISTERED(403),
        AUTH_NOT_REGISTERED(404),
        AUTH_VERIFICATION_REQUIRED(405),
        AUTH_VERIFICATION_FAILURE(406),
        SUCCESFULL_LOGIN(407),
        AUTH_LOGIN_FAILURE(408),
        PROFILE_INFORMATION(416),
        AUTH_ALREADY_VERIFIED(460),
        INVALID_ACCESS_TOKEN_502(502),
        INVALID_ACCESS_TOKEN_522(522),
        INVALID_ACCESS_TOKEN_523(523),
        HEATMAP_DATA(530),
        DISTANCE_RESET(555),
        DRIVER_DOCUMENT_REQUIRED(701),
        USER_DEPT(755),
        RESET_DEVICE_TOKEN(556),
        UPLOAD_DOCCUMENT(701),
        UPLOAD_DOCUMENT_REFRESH(702),
        TNC_NOT_ACCEPTED(712),
        EMERGENCY_CONTACTS(450),
    }
}
