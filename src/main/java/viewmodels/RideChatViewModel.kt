package viewmodels

import androidx.lifecycle.ViewModel
import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.ChatApiRetrofitClient
import com.example.myapplication.zNetwork.RetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.FetchChatHistoryRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.ChatHistoryResponseModel
import kotlinx.coroutines.flow.MutableStateFlow
import va.N_2
import va.c_2
import va.f_2
import va.a
import va.b
import ca.h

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
    fun historyCallback(onDone: () -> Unit) = object : f_2<ChatHistoryResponseModel> {
        override fun onResponse(call: c_2<ChatHistoryResponseModel>, response: N_2<ChatHistoryResponseModel>) {
            val body = response.b
            if (response.a.h() && body?.flag == RetrofitClient.APIStatus.OKAY.flag) {
                events.value = body
            }
            onDone()
        }

        override fun onFailure(call: c_2<ChatHistoryResponseModel>, t: Throwable) {
            t.printStackTrace()
            onDone()
        }
    }
}
