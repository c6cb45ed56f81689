package viewmodels

import androidx.lifecycle.ViewModel
import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.ChatApiRetrofitClient
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.FetchChatHistoryRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.ChatHistoryResponseModel
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

/**
 * The chat with the rider of one engagement; each answer of the chat API (history and
 * suggestions) replaces the last one in events, which the chat screen collects.
 */
class RideChatViewModel : ViewModel() {
    val events = MutableStateFlow<ChatHistoryResponseModel?>(null)
    var engagementId: String? = null

    fun loadEngagement(engagementId: String) {
        this.engagementId = engagementId
        ChatApiRetrofitClient.getOrCreateApiService()
            .fetchChat(FetchChatHistoryRequestModel(DriverUtils.session.authToken, engagementId))
            .enqueue(historyCallback {})
    }

    /** Shows an answer that carries the history; onDone runs after any answer or failure. */
    fun historyCallback(onDone: () -> Unit) = object : Callback<ChatHistoryResponseModel> {
        override fun onResponse(call: Call<ChatHistoryResponseModel>, response: Response<ChatHistoryResponseModel>) {
            val body = response.body()
            if (response.raw().isSuccessful && body?.flag == RetrofitClient.APIStatus.OKAY.flag) {
                events.value = body
            }
            onDone()
        }

        override fun onFailure(call: Call<ChatHistoryResponseModel>, t: Throwable) {
            t.printStackTrace()
            onDone()
        }
    }
}
