/*
 * Exposes a user's order history as a suspending call: the request is enqueued on the shared API
 * service, and the Retrofit callback resumes the waiting coroutine.
 */
package app.orders

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.GetOrderHistoryRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.GetOrderHistoryResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.RideData
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the order history, bridging the enqueued network call into a coroutine.
 * Unsuccessful responses and failures yield an empty list.
 */
class OrderHistoryRepository {

    /**
     * Resolved once, when the repository is constructed, and reused for every fetch.
     */
    val apiService = RetrofitClient.getOrCreateApiService()

    suspend fun fetchOrderHistory(
        userId: String
    ): List<RideData> = suspendCancellableCoroutine { cont ->
        val call = apiService.getOrderHistory(GetOrderHistoryRequestModel(userId, "0"))
        // Registered before enqueueing, so cancelling the coroutine also aborts the HTTP request.
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback<GetOrderHistoryResponseModel> {
            override fun onResponse(
                call: Call<GetOrderHistoryResponseModel>,
                response: Response<GetOrderHistoryResponseModel>
            ) {
                // Success means a 2xx status; a 2xx reply whose body or data is null still yields
                // an empty list.
                val list = if (response.raw().isSuccessful) {
                    response.body()?.data ?: emptyList()
                } else {
                    emptyList()
                }
                cont.resume(list)
            }
            override fun onFailure(call: Call<GetOrderHistoryResponseModel>, t: Throwable) {
                // Cancelling the call usually ends here, and the continuation is then already
                // cancelled, so it is not resumed.
                if (!cont.isCancelled) cont.resume(emptyList())
            }
        })
    }
}
