/*
 * Lazily builds and caches one Retrofit instance and one ChatApiService with full body logging and
 * Gson parsing. getOrCreateApiService rebuilds both when asked for a base URL that differs from
 * the cached one. switchBaseUrl derives a new Retrofit from the existing one and does nothing
 * before the first build. Both fields are public and mutable.
 */
package com.example.myapplication.zNetwork

import retrofit2.Retrofit

import okhttp3.OkHttpClient

import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.converter.gson.GsonConverterFactory

object ChatApiRetrofitClient {

    var retrofit: Retrofit? = null

    var apiService: ChatApiService? = null

    fun getOrCreateApiService(
        baseUrl: String = System.getProperty("chat.base_url", "https://chat.example")
    ): ChatApiService {
        if (apiService != null) {
            if (baseUrl != retrofit?.baseUrl().toString())
                createService(baseUrl)
        } else
            createService(baseUrl)
        return apiService!!
    }

    fun switchBaseUrl(newBaseUrl: String) {
        if (retrofit != null) {
            // newBuilder keeps the existing OkHttp client, logging interceptor and Gson converter,
            // so only the base URL changes. apiService is recreated because the old proxy stays
            // bound to the previous Retrofit.
            retrofit = retrofit!!.newBuilder().baseUrl(newBaseUrl).build()
            apiService = retrofit!!.create(ChatApiService::class.java)
        }
    }

    private fun createService(chatBaseUrl: String): ChatApiService {
        if (retrofit == null || chatBaseUrl != retrofit!!.baseUrl().toString()) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            val client =
                OkHttpClient.Builder().apply {
                    addInterceptor(interceptor)
                }.build()
            retrofit =
                Retrofit.Builder().apply {
                    baseUrl(chatBaseUrl)
                    client(client)
                    addConverterFactory(GsonConverterFactory.create())
                }.build()

            apiService = retrofit!!.create(ChatApiService::class.java)
        }
        return retrofit!!.create(ChatApiService::class.java)
    }

}
