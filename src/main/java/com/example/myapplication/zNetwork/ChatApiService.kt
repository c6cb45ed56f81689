/*
 * Declares the two chat endpoints as Retrofit calls, created by ChatApiRetrofitClient against the
 * chat base URL. Both post a Gson-converted body and parse the same history response type.
 */
package com.example.myapplication.zNetwork

import com.example.myapplication.zNetwork.models.authRequestModel.FetchChatHistoryRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.PostChatRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.ChatHistoryResponseModel

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

interface ChatApiService {

    @POST("/chat/v1/fetch_chat")
    fun fetchChat(@Body fetchChatRequestModel: FetchChatHistoryRequestModel): Call<ChatHistoryResponseModel>

    @POST("/chat/v1/post_chat")
    fun postChat(@Body fetchChatRequestModel: PostChatRequestModel): Call<ChatHistoryResponseModel>

}
