/*
 * Declares the Retrofit endpoints the app calls; each method returns a Call that has not run yet,
 * which the caller enqueues or executes. Most are form-encoded POSTs that take their fields from a
 * string map, such as the one CommonParams builds. Multipart calls take a map of RequestBody
 * parts, two calls send a JSON body, and the GET calls put their map in the query string. The
 * paths begin with a slash, so Retrofit resolves them against the host root of the base URL and
 * drops any path the base URL has. Most calls return CommonResponse; the place search, geocoding,
 * directions, capacity and incentive calls return their own models.
 */
package obvalin.retrofit2;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import obvalin.model.CapacityResponse;
import obvalin.model.incentive.IncentiveResponse;
import obvalin.utility.apis.BaseModel;
import obvalin.utility.placeapi.AutoComplete;
import obvalin.utility.placeapi.PlaceDetails;

/*
API interface for url for each api request
 */
public interface ApiInterface {

    /**
     * Form fields are URL-encoded into the request body. Retrofit throws if the map holds a null
     * value, which CommonParams avoids by dropping nulls.
     */
    @FormUrlEncoded
    @POST("/register_stripe_account")
    Call<CommonResponse> registerStripeAccount(@FieldMap Map<String, String> params);

    /**
     * This form call's reply is parsed as IncentiveResponse instead of CommonResponse.
     */
    @FormUrlEncoded
    @POST("/incentive/getIncentiveFleetReport")
    Call<IncentiveResponse> getIncentiveFleetReport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/get_fleet_history")
    Call<CommonResponse> getFleetHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/update_fleet_location")
    Call<CommonResponse> updateFleetLocation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fetch_fleet_job_report")
    Call<CommonResponse> fetchFleetJobReport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/get_week_availablilty")
    Call<CommonResponse> getWeekAvailability(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/decline_freelancer_job")
    Call<CommonResponse> declineFreelancerJob(@FieldMap Map<String, String> params);

    /**
     * For GET calls, each map entry becomes a URL query parameter; this reply is parsed into
     * AutoComplete.
     */
    @GET("/search")
    Call<AutoComplete> searchPlaces(@QueryMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/add_face_compare_attempts")
    Call<CommonResponse> addFaceCompareAttempts(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/delete_task_detail")
    Call<CommonResponse> deleteTaskDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fleet_access_token_login")
    Call<CommonResponse> loginWithAccessToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fleet_logout")
    Call<CommonResponse> logoutFleet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fleet/export_task_pdf")
    Call<CommonResponse> exportTaskPdf(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fleet_create_multiple_tasks")
    Call<CommonResponse> createMultipleTasks(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/get_stripe_details_fleet")
    Call<CommonResponse> getStripeDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fleet/register_paytm_account")
    Call<CommonResponse> registerPaytmAccount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/set_day_availablilty")
    Call<CommonResponse> setDayAvailability(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fleet/delete_paytm_account")
    Call<CommonResponse> deleteFleetPaytmAccount(@FieldMap Map<String, String> params);

    /**
     * In multipart calls, each map key names a part and its RequestBody supplies the content and
     * media type. The same path can also take a JSON body through updateCustomFieldsJson.
     */
    @Multipart
    @POST("/update_custom_fields")
    Call<CommonResponse> updateCustomFieldsMultipart(@PartMap HashMap<String, RequestBody> params);

    @FormUrlEncoded
    @POST("/delete_stripe_account")
    Call<CommonResponse> deleteStripeAccount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fleet/update_on_duty_location")
    Call<CommonResponse> updateOnDutyLocation(@FieldMap Map<String, String> params);

    /**
     * Sent as multipart, so each field must already be wrapped in a RequestBody.
     */
    @Multipart
    @POST("/add_task_details")
    Call<CommonResponse> addTaskDetails(@PartMap HashMap<String, RequestBody> params);

    @FormUrlEncoded
    @POST("/masking")
    Call<CommonResponse> requestMasking(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/change_fleet_status")
    Call<CommonResponse> changeFleetStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/acknowledge_signup_verification")
    Call<CommonResponse> acknowledgeSignupVerification(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/view_tasks_for_date")
    Call<CommonResponse> viewTasksForDate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fleet_forgot_password_from_email")
    Call<CommonResponse> forgotPasswordFromEmail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/view_task_via_id")
    Call<CommonResponse> viewTaskById(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/scan_tasks")
    Call<CommonResponse> scanTasks(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fleet/get_paytm_transaction_logs")
    Call<CommonResponse> getPaytmTransactionLogs(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/verify_task_otp")
    Call<CommonResponse> verifyTaskOtp(@FieldMap Map<String, String> params);

    /**
     * The only path here with a version segment.
     */
    @FormUrlEncoded
    @POST("/v2/fleetLoginViaSdk")
    Call<CommonResponse> loginFleetViaSdk(@FieldMap Map<String, String> params);

    /**
     * Multipart, like addTaskDetails, while deleteTaskDetail uses form fields.
     */
    @Multipart
    @POST("/update_task_detail")
    Call<CommonResponse> updateTaskDetails(@PartMap HashMap<String, RequestBody> params);

    @FormUrlEncoded
    @POST("/update_tb_custom_field")
    Call<CommonResponse> updateTbCustomField(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/get_new_tasks")
    Call<CommonResponse> getNewTasks(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/view_signup_fleet")
    Call<CommonResponse> viewSignupFleet(@FieldMap Map<String, String> params);

    /**
     * The whole JsonObject is serialized as the request body, which is why this call has no form
     * annotation.
     */
    @POST("/update_offline_data")
    Call<CommonResponse> updateOfflineData(@Body JsonObject params);

    @FormUrlEncoded
    @POST("/fetch_fleet_weekly_job_report")
    Call<CommonResponse> fetchFleetWeeklyJobReport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/submit_fleet_right")
    Call<CommonResponse> submitFleetRight(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fleet/get_paytm_details")
    Call<CommonResponse> getPaytmDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fleet/agentWallet")
    Call<CommonResponse> getAgentWallet(@FieldMap Map<String, String> params);

    /**
     * Its query parameters go into the URL, and the reply is parsed as the generic BaseModel.
     */
    @GET("/search_reverse")
    Call<BaseModel> searchReverseGeocode(@QueryMap Map<String, String> data);

    @FormUrlEncoded
    @POST("/get_freelancer_jobs")
    Call<CommonResponse> getFreelancerJobs(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/add_ratings")
    Call<CommonResponse> addRatings(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/stripe_connect/read_transfer_history_fleet")
    Call<CommonResponse> readTransferHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/get_teams_tags_onsignup")
    Call<CommonResponse> getTeamsTagsOnSignup(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fleet_signup")
    Call<CommonResponse> signUpFleet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fleet_login")
    Call<CommonResponse> loginFleet(@FieldMap Map<String, String> params);

    /**
     * The fixed Content-Type header marks the body as JSON, and the configured converter
     * serializes the map. It posts to the same path as updateCustomFieldsMultipart.
     */
    @Headers("Content-Type:application/json")
    @POST("/update_custom_fields")
    Call<CommonResponse> updateCustomFieldsJson(@Body HashMap<String, Object> params);

    /**
     * Form variant of the profile endpoint; editProfileInformationMultipart posts to the same path
     * when parts are needed.
     */
    @FormUrlEncoded
    @POST("/edit_profile_information2")
    Call<CommonResponse> editProfileInformation(@FieldMap Map<String, String> params);

    @Multipart
    @POST("/edit_profile_information2")
    Call<CommonResponse> editProfileInformationMultipart(@PartMap HashMap<String, RequestBody> params);

    /**
     * The reply is parsed into PlaceDetails.
     */
    @GET("/geocode")
    Call<PlaceDetails> geocodeAddress(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/get_templates")
    Call<CommonResponse> getTemplates(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/insert_checkr_fleet")
    Call<CommonResponse> insertCheckrFleet(@FieldMap Map<String, String> params);

    /**
     * Posts under /fleet/; changeJobStatus, which NotificationReceiver uses, posts to
     * /change_job_status instead.
     */
    @FormUrlEncoded
    @POST("/fleet/change_job_status")
    Call<CommonResponse> changeJobStatusFleet(@FieldMap Map<String, String> params);

    /**
     * A GET call whose reply is still read as CommonResponse.
     */
    @GET("/jungle/get_app_translations")
    Call<CommonResponse> getAppTranslations(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/get_support_email")
    Call<CommonResponse> getSupportEmail(@FieldMap Map<String, String> params);

    /**
     * Multipart, so the documents are sent as RequestBody parts.
     */
    @Multipart
    @POST("/update_stripe_docs_fleet")
    Call<CommonResponse> updateStripeDocs(@PartMap HashMap<String, RequestBody> params);

    @FormUrlEncoded
    @POST("/view_tasks")
    Call<CommonResponse> viewTasks(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/submit_signup_template")
    Call<CommonResponse> submitSignupTemplate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/get_extras")
    Call<CommonResponse> getExtras(@FieldMap Map<String, String> params);

    /**
     * The reply is parsed as CapacityResponse.
     */
    @FormUrlEncoded
    @POST("/get_fleet_capacity")
    Call<CapacityResponse> getFleetCapacity(@FieldMap Map<String, String> params);

    /**
     * The map takes Object values, and Retrofit turns each one into a string for the query, using
     * toString by default.
     */
    @GET("/directions")
    Call<BaseModel> getDirections(@QueryMap Map<String, Object> data);

    @GET("/jungle/get_languages")
    Call<CommonResponse> getLanguages(@QueryMap Map<String, String> params);

    /**
     * The field map takes Object values, and Retrofit turns each one into a string, using toString
     * by default.
     */
    @FormUrlEncoded
    @POST("/fleet/edit_task")
    Call<CommonResponse> editTask(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/update_stripe_details_fleet")
    Call<CommonResponse> updateStripeDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/get_related_tasks_fleet")
    Call<CommonResponse> getRelatedTasksFleet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/verify_fleet_signup_otp")
    Call<CommonResponse> verifyFleetSignupOtp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/change_job_status")
    Call<CommonResponse> changeJobStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/resend_signup_otp")
    Call<CommonResponse> resendSignupOtp(@FieldMap Map<String, String> params);

    /**
     * Declared with HashMap instead of Map, so callers must pass a HashMap.
     */
    @FormUrlEncoded
    @POST("/compare_face_image")
    Call<CommonResponse> compareFaceImage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/face_compare")
    Call<CommonResponse> faceCompare(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fetch_profile")
    Call<CommonResponse> fetchProfile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/verify_identity")
    Call<CommonResponse> verifyIdentity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/view_tasks_for_month")
    Call<CommonResponse> viewTasksForMonth(@FieldMap Map<String, String> params);
}
