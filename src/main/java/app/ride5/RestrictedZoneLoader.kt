package app.ride5

import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.RestrictedZoneRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.toMap

/**
 * Requests restricted zone content for one pickup point, with results delivered to the view model
 * through its callback.
 */
class RestrictedZoneLoader(private val pickUpPointId: Int, private val viewModel: HomeViewModel) {
    suspend fun load() {
        try {
            val request = RestrictedZoneRequestModel(pickUpPointId.toString())
            RetrofitClient.getOrCreateApiService().getRestrictedZoneContent(request.toMap())
                .enqueue(RestrictedZoneCallback(viewModel))

        }catch (e:Exception){
            // Failures are ignored here
        }
    }
}
