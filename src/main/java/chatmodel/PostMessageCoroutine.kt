/*
 * Coroutine body that sends one chat message through the chat API service and hands the reply to
 * the view model's history callback, which receives onMessageSent.
 */
package chatmodel

import app.driver.util.DriverUtils
import com.example.myapplication.zNetwork.ChatApiRetrofitClient
import com.example.myapplication.zNetwork.models.authRequestModel.PostChatRequestModel
import kotlin.coroutines.Continuation
import viewmodels.RideChatViewModel

/** Posts one message to the engagement's chat; the answer's history replaces the shown one. */
class PostMessageCoroutine(
    private val viewModel: RideChatViewModel,
    private val message: String,
    private val onMessageSent: () -> Unit,
    c: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(coroutineScope: Any?, c: Any?): Any? {
        // enqueue returns at once and the reply arrives later on the callback; a null engagementId
        // is sent as an empty string.
        ChatApiRetrofitClient.getOrCreateApiService()
            .postChat(PostChatRequestModel(DriverUtils.session.authToken, viewModel.engagementId.orEmpty(), message))
            .enqueue(viewModel.historyCallback(onMessageSent))
        return Unit
    }
}
