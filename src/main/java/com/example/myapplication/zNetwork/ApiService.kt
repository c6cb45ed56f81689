/*
 * Declares the app's backend HTTP contract as a Retrofit interface, which Retrofit turns into a
 * client proxy at runtime. Most members post one request model as the body and return a Call typed
 * with the matching response model. A few instead send a caller-built multipart body, a
 * form-encoded field map or GET query parameters. Some paths are served by two members that differ
 * only in how the body is encoded, and several request and response types are shared across
 * endpoints, so editing one model changes every request or parse that uses it. The interface holds
 * no state, and each member call builds an independent request.
 */
package com.example.myapplication.zNetwork

import okhttp3.MultipartBody
import okhttp3.RequestBody

import com.example.myapplication.zNetwork.models.BaseRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.AcceptNewRideRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.AccessTokenRequest
import com.example.myapplication.zNetwork.models.authRequestModel.AcknowledgeIncomingRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.AddCashToCustRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.CancelOngoingRideRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.ChangeAvailabilityRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.CreateTicketRequest
import com.example.myapplication.zNetwork.models.authRequestModel.EndRideRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.EndStopRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.FetchUserAddressRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.FetchUserPrefrencesRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.FetchWalletBalanceRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.GenerateOTPRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.GenericRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.GetDriverBookingHistoryRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.GetDriverEarningsRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.GetOrderHistoryRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.GetRidePathRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.GetRideSummaryRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.GetRouteResponseModel
import com.example.myapplication.zNetwork.models.authRequestModel.GetTransactionHistoryRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.LoginUsingAccessTokenRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.MarkArrivedRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.PurchasePassRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.RateRideRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.RejectRideRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.RequestDeleteAccountRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.StartRideRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.TicketListRequest
import com.example.myapplication.zNetwork.models.authRequestModel.TicketThreadReplyRequest
import com.example.myapplication.zNetwork.models.authRequestModel.TicketThreadRequest
import com.example.myapplication.zNetwork.models.authRequestModel.UpdateContactNumberRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.UpdateProfileOnSignUpRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.UpdateProfileRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.UpdatePushPreferenceRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.UpdateVehicleServiceDetailModel
import com.example.myapplication.zNetwork.models.authRequestModel.VerifyDocumentStatus
import com.example.myapplication.zNetwork.models.authRequestModel.VerifyOtpRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.AcceptRideResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.AppDataResponse
import com.example.myapplication.zNetwork.models.authResponseModel.AvailableAuthChannelResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.CategoryResponse
import com.example.myapplication.zNetwork.models.authResponseModel.CreateTicketResponse
import com.example.myapplication.zNetwork.models.authResponseModel.EndRideResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.FetchAvailableLocaleResponse
import com.example.myapplication.zNetwork.models.authResponseModel.FetchRequiredDocumentsRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.FetchRequiredDocumentsResponse
import com.example.myapplication.zNetwork.models.authResponseModel.FetchUserPushPreferencesResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.FetchUserPustNotificationResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.FetchWalletBalanceResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.GenerateOTPResponse
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.GetDriverBookingResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.GetDriverEarningsResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.GetOfficeHoursResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.GetOrderHistoryResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.GetRateCardResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.GetRideSummaryResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.GetTransactionHistoryResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.HeatMapResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.PurchaseRydePassResponse
import com.example.myapplication.zNetwork.models.authResponseModel.ReloadUserProfileResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.RestrictedZoneResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.ShowTilesResponse
import com.example.myapplication.zNetwork.models.authResponseModel.StartRideResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.TicketListResponse
import com.example.myapplication.zNetwork.models.authResponseModel.TicketReplyResponse
import com.example.myapplication.zNetwork.models.authResponseModel.TicketThreadResponse
import com.example.myapplication.zNetwork.models.authResponseModel.UserStatusResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.VerifyOtpResponseModel

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * Each member describes one backend endpoint; the annotations give the HTTP method and path, and
 * the path is resolved against the client's base URL. Members returning Call are lazy and send
 * nothing until the caller executes or enqueues them, while the suspend members at the end return
 * the parsed body directly and throw on failure.
 */
interface ApiService {
    /**
     * Returns the same response type as loginUsingAccessToken below, so both login routes can be
     * parsed and handled by one success path. Each Call returned here or by any other non-suspend
     * member can be executed or enqueued only once, so a retry needs clone().
     */
    @POST("/driver/login")
    fun verifyOtp(@Body verifyOtpRequestModel: VerifyOtpRequestModel): Call<VerifyOtpResponseModel>

    @POST("/login_using_access_token")
    fun loginUsingAccessToken(@Body loginUsingAccessTokenRequestModel: LoginUsingAccessTokenRequestModel): Call<VerifyOtpResponseModel>

    @POST("/v2/generate_login_otp")
    fun generateOtp(@Body generateOTPRequestModel: GenerateOTPRequestModel): Call<GenerateOTPResponse>

    /**
     * The request model type declared here is also the body of getUserCurrentState, so a change to
     * its fields changes what both endpoints receive.
     */
    @POST("/fetch_wallet_balance")
    fun fetchWalletBalance(@Body fetchWalletBalanceRequestModel: FetchWalletBalanceRequestModel): Call<FetchWalletBalanceResponseModel>

    @POST("/update_driver_info")
    fun updateDriverProfileOnSinUp(@Body updateProfileOnSignUpRequestModel: UpdateProfileOnSignUpRequestModel): Call<GenericResponseModel>

    @POST("/accept_a_request")
    fun acceptRequest(@Body acceptRideResponseModel: AcceptNewRideRequestModel): Call<AcceptRideResponseModel>

    /**
     * Returns the shared GenericResponseModel, like many members here, so callers get only the
     * common fields back and no endpoint-specific data.
     */
    @POST("/mark_arrived")
    fun markArrived(@Body markArrivedRequestModel: MarkArrivedRequestModel): Call<GenericResponseModel>

    @POST("/start_ride")
    fun startRide(@Body startRideRequestModel: StartRideRequestModel): Call<StartRideResponseModel>

    @POST("/end_ride")
    fun endRide(@Body endRideRequestModel: EndRideRequestModel): Call<EndRideResponseModel>

    @POST("/rate_the_customer")
    fun rateRide(@Body rateRideRequestModel: RateRideRequestModel): Call<GenericResponseModel>

    @POST("/cancel_the_ride")
    fun cancelTheRide(@Body cancelOngoingRideRequestModel: CancelOngoingRideRequestModel): Call<GenericResponseModel>

    @POST("/verify_my_contact_number")
    fun updateContactNumber(@Body updateContactNumberRequestModel: UpdateContactNumberRequestModel): Call<GenericResponseModel>

    /**
     * Shares its path with updateUserProfilePicture below. This member sends the request model
     * through the configured converter, while the picture variant sends a raw multipart body.
     */
    @POST("/update_user_profile")
    fun updateUserProfile(@Body updateProfileRequestModel: UpdateProfileRequestModel): Call<GenericResponseModel>

    @POST("/update_user_profile")
    fun updateUserProfilePicture(@Body uploadDocument: MultipartBody): Call<GenericResponseModel>

    @POST("/acknowledge_request")
    fun acknowledgeIncomingRequest(@Body acknowledgeIncomingRequestModel: AcknowledgeIncomingRequestModel): Call<GenericResponseModel>

    @POST("/reject_a_request")
    fun rejectRequest(@Body rejectRideRequestModel: RejectRideRequestModel): Call<GenericResponseModel>

    @POST("/logout_driver")
    fun logout(@Body genericRequestModel: GenericRequestModel): Call<GenericResponseModel>

    /**
     * sendEmailInvoice takes this same request model type, so an instance built for the summary
     * can be passed to it unchanged.
     */
    @POST("/get_ride_summary")
    fun getRideSummary(@Body getRideSummaryRequestModel: GetRideSummaryRequestModel): Call<GetRideSummaryResponseModel>

    /**
     * Same path as uploadDocumentData. This variant sends a caller-built multipart body, and the
     * other sends form-encoded text fields, so the two encodings reach one endpoint.
     */
    @POST("/upload_document")
    fun uploadDocument(@Body uploadDocument: MultipartBody): Call<GenericResponseModel>

    @POST("/get_transaction_history")
    fun getTransactionHistory(@Body getTransactionHistoryRequestModel: GetTransactionHistoryRequestModel): Call<GetTransactionHistoryResponseModel>

    @POST("/end_stop")
    fun endStop(@Body endStopRequestModel: EndStopRequestModel): Call<GenericResponseModel>

    @POST("/integrated_fetch_push_preference")
    fun fetchUserPushPreferences(@Body fetchUserAddressRequestModel: FetchUserPrefrencesRequestModel): Call<FetchUserPushPreferencesResponseModel>

    @POST("/send_email_invoice")
    fun sendEmailInvoice(@Body sendEmailInvoiceRequestModel: GetRideSummaryRequestModel): Call<GenericResponseModel>

    @POST("/update_push_preference")
    fun updatePushPreference(@Body updatePushPreferenceRequestModel: UpdatePushPreferenceRequestModel): Call<GenericResponseModel>

    @POST("/fetch_required_docs")
    fun fetchRequiredDocuments(@Body fetchRequiredDocumentsRequestModel: FetchRequiredDocumentsRequestModel): Call<FetchRequiredDocumentsResponse>

    @POST("/verify_document_status")
    fun verifyDocumentStatus(@Body verifyDocumentStatusRequestModel: VerifyDocumentStatus): Call<GenericResponseModel>

    /**
     * Takes the wallet-balance request model instead of a type of its own, so its body always
     * matches fetchWalletBalance's.
     */
    @POST("/get_current_user_status")
    fun getUserCurrentState(@Body genericRequestModel: FetchWalletBalanceRequestModel): Call<UserStatusResponseModel>

    @FormUrlEncoded
    @POST("/upload_document")
    fun uploadDocumentData(@FieldMap map: Map<String, String>): Call<GenericResponseModel>

    /**
     * Another pass-through multipart body, like uploadDocument, but sent to the delete path.
     */
    @POST("/delete_document")
    fun deleteDocument(@Body deleteDocumentRequestModel: MultipartBody?): Call<GenericResponseModel>

    /**
     * removeDeleteAccountRequest and requestDeleteAccount post the same request model type, so
     * only the path tells the two requests apart. Passing a model to the wrong member still
     * compiles.
     */
    @POST("/remove_delete_account_request")
    fun removeDeleteAccountRequest(@Body requestDeleteAccountRequestModel: RequestDeleteAccountRequestModel): Call<GenericResponseModel>

    @POST("/request_delete_account")
    fun requestDeleteAccount(@Body requestDeleteAccountRequestModel: RequestDeleteAccountRequestModel): Call<GenericResponseModel>

    @POST("/show_rate_card")
    fun getRateCards(@Body requestDeleteAccountRequestModel: GenericRequestModel): Call<GetRateCardResponseModel>

    /**
     * Uses a v3 path segment, while others here use v2 or none. The version is fixed per member
     * and is not taken from the base URL.
     */
    @POST("/v3/customer/get_ride_path")
    fun getRidePath(@Body getRidePathRequestModel: GetRidePathRequestModel): Call<GetRouteResponseModel>

    @POST("/autos_integrated_order_history")
    fun getOrderHistory(@Body genericRequestModel: GetOrderHistoryRequestModel): Call<GetOrderHistoryResponseModel>

    @POST("/get_driver_signup_details")
    fun getPrefilledDataForRegistration(@Body genericRequestModel: GenericRequestModel): Call<AppDataResponse>

    @POST("/vistamoney/purchaseRydePass")
    fun purchasePass(@Body purchasePassRequestModel: PurchasePassRequestModel): Call<PurchaseRydePassResponse>

    @POST("/reload_my_profile")
    fun reloadUserProfile(@Body genericRequestModel: GenericRequestModel): Call<ReloadUserProfileResponseModel>

    @POST("/update_driver_vehicle_sets")
    fun updateVehicleServiceType(@Body updateVehicleServiceDetailModelCreator: UpdateVehicleServiceDetailModel): Call<GenericResponseModel>

    @POST("/v2/booking_history")
    fun getDriverBookingHistory(@Body requestModel: GetDriverBookingHistoryRequestModel?): Call<GetDriverBookingResponseModel>

    @POST("/v2/get_driver_earnings")
    fun getDriverEarning(@Body requestModel: GetDriverEarningsRequestModel?): Call<GetDriverEarningsResponseModel>

    @POST("/show_tiles")
    fun getTilesResponse(@Body genericRequestModel: GenericRequestModel?): Call<ShowTilesResponse>

    @POST("/heat_map_data")
    fun getHeatMap(@Body genericRequestModel: GenericRequestModel?): Call<HeatMapResponseModel>

    @POST("/fetch_pushes_for_user")
    fun fetchUserPushNotifications(@Body fetchUserAddressRequestModel: FetchUserAddressRequestModel): Call<FetchUserPustNotificationResponseModel>

    /**
     * Each query map entry becomes a URL-encoded query parameter on this GET, so mapOf("a" to "1",
     * "b" to "2") yields ?a=1&b=2. The request has no body.
     */
    @GET("/restricted_zones/driver_content")
    fun getRestrictedZoneContent(@QueryMap queryParams: Map<String, String>?): Call<RestrictedZoneResponseModel>

    @POST("/change_availability")
    fun changeAvailabilityRequest(@Body changeAvailabilityRequestModel: ChangeAvailabilityRequestModel): Call<GenericResponseModel>

    @POST("/transfer_credits_d2c")
    fun addCashToCustomer(@Body changeAvailabilityRequestModel: AddCashToCustRequestModel): Call<GenericResponseModel>

    /**
     * Like getRestrictedZoneContent, this is a GET, so its parameters travel in the query string
     * rather than in a body.
     */
    @GET("/allowed_auth_channels")
    fun getAllowedAuthChannels(@QueryMap queryParams: Map<String, String>?): Call<AvailableAuthChannelResponseModel>

    @POST("/get_office_location_and_timings")
    fun getOfficeInformation(@Body genericRequestModel: GenericRequestModel?): Call<GetOfficeHoursResponseModel>

    /**
     * Takes BaseRequestModel rather than one of the authRequestModel types the other posts use.
     */
    @POST("/fetch_active_locales")
    fun fetchActiveLocale(@Body baseRequestModel: BaseRequestModel): Call<FetchAvailableLocaleResponse>

    /* Support system APIs */

    @POST("/driver/support/categories")
    suspend fun getCategories(@Body request: AccessTokenRequest): CategoryResponse

    /**
     * Suspend call: the parsed body is returned directly, so HTTP and parse errors come back as
     * exceptions rather than through a Call result.
     */
    @POST("/driver/support/tickets/create")
    suspend fun createTicket(
        @Body request: CreateTicketRequest
    ): CreateTicketResponse

    /**
     * As a suspend function it must be called from a coroutine. Retrofit enqueues the request
     * instead of blocking the caller's thread, and cancelling the coroutine cancels the HTTP call.
     */
    @POST("/driver/support/tickets/list")
    suspend fun getTickets(
        @Body request: TicketListRequest
    ): TicketListResponse
    /**
     * Follows the same suspend pattern as getTickets: a failed or unparsable response surfaces as
     * an exception at the call site.
     */
    @POST("/driver/support/tickets/thread")
    suspend fun getTicketThread(
        @Body request: TicketThreadRequest
    ): TicketThreadResponse
    @Multipart
    @POST("/driver/support/tickets/reply")
    suspend fun replyToTicket(
        @Part("access_token") accessToken: RequestBody,
        @Part("ticket_id") ticketId: RequestBody,
        @Part("message") message: RequestBody,
        @Part file: MultipartBody.Part? = null
    ): TicketReplyResponse

    /**
     * Overload on the same path that sends the reply as one converted body instead of multipart
     * parts. Kotlin picks between the two by argument types, and this form has no file part.
     */
    @POST("/driver/support/tickets/reply")
    suspend fun replyToTicket(@Body request: TicketThreadReplyRequest): TicketReplyResponse

}
