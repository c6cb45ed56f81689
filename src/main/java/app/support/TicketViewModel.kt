/*
 * Holds one SupportUiState flow and launches each support request in viewModelScope, handing
 * itself to top-level request functions and action objects. Reply errors reach the screen through
 * the stored onReplyError handler, which onReplyFailed calls. A reply reloads its ticket thread
 * afterwards. resetRideFlag only clears ticketCreated.
 */
package app.support

import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.util.DriverUtils
import app.orders.OrderHistoryRepository
import com.example.myapplication.zNetwork.models.authResponseModel.RideData
import com.example.myapplication.RydeApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The support screens' state: the ticket list, one ticket's thread, categories and recent rides. */
class TicketViewModel : ViewModel() {
    val repository = OrderHistoryRepository()

    /**
     * Starts empty and idle, with email and tickets enabled and WhatsApp and call disabled.
     */
    val state = MutableStateFlow(
        SupportUiState(
            loadingTickets = false,
            tickets = emptyList(),
            enableWhatsApp = false,
            enableEmail = true,
            enableCall = false,
            enableTickets = true,
            categories = emptyList(),
            recentRides = emptyList(),
            creatingTicket = false,
            ticketCreated = false,
            ticketDetail = null,
            ticketMessages = emptyList(),
            loadingThread = false,
            replying = false,
            errorMessage = null
        )
    )
    val uiState get() = state

    /**
     * Only the latest sendReply's handler is kept, so a newer call replaces it while an earlier
     * reply may still be running.
     */
    private var onReplyError: ((String) -> Unit)? = null

    fun loadTickets() {
        viewModelScope.launch { fetchTicketList(DriverUtils.session.authToken, this@TicketViewModel) }
    }

    fun loadTicket(ticketId: Int) {
        viewModelScope.launch { fetchTicketThread(DriverUtils.session.authToken, ticketId, this@TicketViewModel) }
    }

    /** Sends the reply with the picked file, if any, as its multipart "file" part. */
    fun sendReply(ticketId: Int, message: String, attachment: Uri?, onError: (String) -> Unit) {
        onReplyError = onError
        val part = attachment?.let { uri ->
            val resolver = RydeApplication.instance.contentResolver
            // The provider's display name is preferred, then the uri's last path segment, then the
            // literal "attachment".
            val name = resolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            } ?: uri.lastPathSegment ?: "attachment"
            // The whole file is read into memory, and a uri that cannot be opened gives an empty
            // body rather than no part.
            val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
            MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull()))
        }
        viewModelScope.launch {
            sendTicketReply(DriverUtils.session.authToken, ticketId, message, part, this@TicketViewModel)
            // Runs once sendTicketReply returns and starts a separate coroutine to reload the
            // thread.
            loadTicket(ticketId)
        }
    }

    /** The new-ticket screen's categories. */
    fun loadRideState() {
        viewModelScope.launch { with(LoadCategoriesAction(this@TicketViewModel, DriverUtils.session.authToken)) { invoke() } }
    }

    /** The new-ticket screen's recent rides. */
    fun syncRideState() {
        viewModelScope.launch { with(LoadTicketMessagesAction(this@TicketViewModel, DriverUtils.session.authToken)) { invoke() } }
    }

    fun resetRideFlag() {
        state.value = state.value.copy(ticketCreated = false)
    }

    fun submitSupportRequest(categoryId: Int?, subject: String, description: String, ride: RideData?) {
        // A null categoryId returns here, before the action is built or launched, so nothing is
        // sent.
        val action = CreateTicketAction(this, subject, ride?.engagement_id?.toInt(), categoryId ?: return, description, description)
        viewModelScope.launch { with(action) { invoke() } }
    }

    fun onReplyFailed(ticketId: Int) {
        // Formats the failure text with the ticket id and passes it to the last stored reply
        // handler; nothing happens if no handler was stored.
        onReplyError?.invoke(RydeApplication.instance.getString(com.example.myapplication.R.string.support_reply_failed, ticketId))
    }
}
