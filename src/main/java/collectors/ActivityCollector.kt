package collectors

import com.example.myapplication.ui.chat.GarlaLiaActivity
import com.example.myapplication.zNetwork.models.authResponseModel.ChatHistoryResponseModel
import kotlinx.coroutines.flow.FlowCollector

/** Puts each chat answer the view model emits on the chat screen (kind 6: the rider chat). */
class ActivityCollector(private val target: GarlaLiaActivity, private val kind: Int) : FlowCollector<ChatHistoryResponseModel?> {
    override suspend fun emit(value: ChatHistoryResponseModel?) {
        if (value == null) return
        target.chatAdapter.setItems(value.chatHistory)
        target.chatSuggestionAdapter.setItems(value.suggestions)
        if (value.chatHistory.isNotEmpty()) {
            target.binding.chatList.scrollToPosition(value.chatHistory.size - 1)
        }
    }
}
