/*
 * Launches a ticket reply with the current draft in the view model's scope, then resets the draft,
 * attachment and error states.
 */
package app.support

import androidx.lifecycle.viewModelScope
import attachment.AttachmentState
import app.driver.util.DriverUtils
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class SendMessageAction(private val viewModel: TicketViewModel,private val chatId: Int,private val messageInput: MutableState<String>,private val attachmentState: MutableState<AttachmentState?>,private val errorState: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        // Values are captured before launching, so the coroutine sends them even though the states
        // are cleared below.
        val message = messageInput.value
        val attachment = attachmentState.value
        val token = DriverUtils.session.authToken
        // Without a token nothing is sent, but the fields are still cleared.
        if (!token.isNullOrEmpty()) {
            viewModel.viewModelScope.launch {
                SendTicketReply(viewModel, token, chatId, message, attachment)
            }
        }
        messageInput.value = ""
        attachmentState.value = null
        errorState.value = null
    }
}
