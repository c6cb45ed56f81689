/*
 * Declares the chat API's Retrofit endpoints. Each one is a form-encoded POST whose fields come
 * from a map, such as the one CommonParams.getMap returns. Gson decodes the answer into the
 * declared response type, and the caller enqueues the returned Call with any Callback,
 * ResponseResolver included.
 */
package com.sydedex.retrofit;

import com.sydedex.model.ChannelResponse;
import com.sydedex.model.MessagesResponse;
import com.sydedex.model.UserResponse;
import com.sydedex.model.attachmentData.AttachmentResponse;
import com.sydedex.model.videoSdk.VideoSkdData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Endpoints of the chat API.
 */
public interface ApiInterface {

    /**
     * The paths have no leading slash, so Retrofit resolves them against the full base URL rather
     * than the host root.
     */
    @FormUrlEncoded
    @POST("api/users/put_user_details")
    Call<UserResponse> putUserDetails(@FieldMap Map<String, Object> map);

    /**
     * The unread count and conversation creation both decode into ChannelResponse.
     */
    @FormUrlEncoded
    @POST("api/conversation/unread_count")
    Call<ChannelResponse> getUnreadCount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/conversation/create")
    Call<ChannelResponse> createConversation(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/conversation/messages")
    Call<MessagesResponse> getMessages(@FieldMap Map<String, Object> map);

    /**
     * Sending a message, the promotion click and the advance spec info all answer with
     * CommonResponse, whose only readable field is the message.
     */
    @FormUrlEncoded
    @POST("api/conversation/send_message")
    Call<CommonResponse> sendMessage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/conversation/shared_media")
    Call<AttachmentResponse> getSharedMedia(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/promotion/update_click")
    Call<CommonResponse> updatePromotionClick(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/conversation/advance_spec_info")
    Call<CommonResponse> sendAdvanceSpecInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/video_sdk/token")
    Call<VideoSkdData> getVideoSdkToken(@FieldMap Map<String, Object> map);
}
