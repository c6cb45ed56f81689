/*
 * Each method asks the shared ApiService for a Retrofit call and enqueues it, so it returns at
 * once and the reply or failure reaches the given callback later. No method reads or changes any
 * state besides the service, so calls can be made in any order and repeated; each builds a new
 * call, and a Retrofit call may be enqueued only once. The callback owns all handling of the
 * result.
 */
package app.repository

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.FetchWalletBalanceRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.GenericRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.GetRidePathRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.GetDriverBookingHistoryRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.GetDriverEarningsRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.UpdateDocDataRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.VerifyDocumentStatus
import com.example.myapplication.zNetwork.models.authRequestModel.toHashMap
import com.example.myapplication.zNetwork.models.authResponseModel.FetchRequiredDocumentsRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.FetchRequiredDocumentsResponse
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.GetDriverBookingResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.GetDriverEarningsResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.GetRateCardResponseModel
import com.example.myapplication.zNetwork.models.authRequestModel.UpdateVehicleServiceDetailModel
import com.example.myapplication.zNetwork.models.authResponseModel.ReloadUserProfileResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.FetchWalletBalanceResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.UserStatusResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.ShowTilesResponse
import com.example.myapplication.zNetwork.models.authResponseModel.HeatMapResponseModel
import com.example.myapplication.zNetwork.models.authRequestModel.GetRouteResponseModel
import okhttp3.MultipartBody
import retrofit2.Callback

/** Sends the calls of the app's ApiService that the view models make and hands each reply to the given callback. */
class AppRepository {
    /**
     * Obtained once, when the repository is constructed, and reused by every method of this
     * instance.
     */
    val apiService = RetrofitClient.getOrCreateApiService()

    fun fetchRequiredDocuments(model: FetchRequiredDocumentsRequestModel, callback: Callback<FetchRequiredDocumentsResponse>) =
        apiService.fetchRequiredDocuments(model).enqueue(callback)

    /**
     * The model is not sent as it is: it is first turned into a map by toHashMap and passed as
     * those fields.
     */
    fun uploadDocumentData(model: UpdateDocDataRequestModel, callback: Callback<GenericResponseModel>) =
        apiService.uploadDocumentData(model.toHashMap()).enqueue(callback)

    /**
     * The multipart body is passed through unchanged; its parts are built by the caller.
     */
    fun uploadDocument(body: MultipartBody, callback: Callback<GenericResponseModel>) =
        apiService.uploadDocument(body).enqueue(callback)

    /**
     * Only the generic response comes back; the callback gets no document-specific fields.
     */
    fun verifyDocumentStatus(model: VerifyDocumentStatus, callback: Callback<GenericResponseModel>) =
        apiService.verifyDocumentStatus(model).enqueue(callback)

    fun getDriverEarning(model: GetDriverEarningsRequestModel, callback: Callback<GetDriverEarningsResponseModel>) =
        apiService.getDriverEarning(model).enqueue(callback)

    fun getDriverBookingHistory(model: GetDriverBookingHistoryRequestModel, callback: Callback<GetDriverBookingResponseModel>) =
        apiService.getDriverBookingHistory(model).enqueue(callback)

    fun getRateCards(model: GenericRequestModel, callback: Callback<GetRateCardResponseModel>) =
        apiService.getRateCards(model).enqueue(callback)

    /**
     * Like uploadDocument, this takes a prebuilt multipart body and returns only a generic
     * response.
     */
    fun updateUserProfilePicture(body: MultipartBody, callback: Callback<GenericResponseModel>) =
        apiService.updateUserProfilePicture(body).enqueue(callback)

    fun reloadUserProfile(model: GenericRequestModel, callback: Callback<ReloadUserProfileResponseModel>) =
        apiService.reloadUserProfile(model).enqueue(callback)

    fun updateVehicleServiceType(model: UpdateVehicleServiceDetailModel, callback: Callback<GenericResponseModel>) =
        apiService.updateVehicleServiceType(model).enqueue(callback)

    /**
     * Uses the same request model as fetchWalletBalance, so a caller can build one model and send
     * both calls.
     */
    fun getUserCurrentState(model: FetchWalletBalanceRequestModel, callback: Callback<UserStatusResponseModel>) =
        apiService.getUserCurrentState(model).enqueue(callback)

    // The home screen's RideCallback answers several calls, so it is a callback of any body.
    @Suppress("UNCHECKED_CAST")
    fun fetchWalletBalance(model: FetchWalletBalanceRequestModel, callback: Callback<*>) =
        apiService.fetchWalletBalance(model).enqueue(callback as Callback<FetchWalletBalanceResponseModel>)

    /**
     * Because of type erasure the unchecked cast never fails here: a callback written for another
     * body type is accepted and only fails when it reads the body as its own type.
     */
    @Suppress("UNCHECKED_CAST")
    fun getRidePath(model: GetRidePathRequestModel, callback: Callback<*>) =
        apiService.getRidePath(model).enqueue(callback as Callback<GetRouteResponseModel>)

    /**
     * Tiles and heat map both take the generic request model and differ only in the endpoint and
     * reply type.
     */
    fun getTilesResponse(model: GenericRequestModel, callback: Callback<ShowTilesResponse>) =
        apiService.getTilesResponse(model).enqueue(callback)

    fun getHeatMap(model: GenericRequestModel, callback: Callback<HeatMapResponseModel>) =
        apiService.getHeatMap(model).enqueue(callback)
}
