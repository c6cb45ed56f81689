/*
 * Builds one Retrofit service for ip-api.com the first time api is read, using Retrofit's default
 * client and Gson parsing.
 */
package com.example.myapplication.zNetwork

import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    private const val BASE_URL = "http://ip-api.com/"

    val api: IpApiService by lazy {
        val retrofit = retrofit2.Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        retrofit.create(IpApiService::class.java)
    }
}
