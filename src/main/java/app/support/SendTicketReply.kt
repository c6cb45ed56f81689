/*
 * Posts a reply to a ticket, using a plain request object without an attachment or a multipart
 * upload with one. It then announces success through UiEvents or records the failure in view model
 * state.
 */
package app.support

import android.util.Log
import com.example.myapplication.zNetwork.models.authRequestModel.TicketThreadReplyRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun sendTicketReply(
    accessToken: String,
    ticketId: Int,
    message: String,
    attachedFile: MultipartBody.Part?,
    viewModel: TicketViewModel,
) {
    // Raised first; only the failure path below lowers it.
    viewModel.state.value =
        viewModel.state.value.copy(replying = true)

    try {
        // Logs the message text and attachment under the OkHttp client tag.
        Log.d("okhttp.OkHttpClient", "ticketId: $ticketId, message: $message, attachment: $attachedFile")

        // With a file, the token, ticket id and message are each sent as text/plain parts beside
        // the file part, and the id is sent as its decimal string.
        when (attachedFile) {
            // Without a file, all three fields go in a single request object.
            null -> viewModel.repository.apiService.replyToTicket(
                TicketThreadReplyRequest(
                    access_token = accessToken,
                    ticket_id = ticketId,
                    message = message,
                ),
            )

            else -> viewModel.repository.apiService.replyToTicket(
                accessToken = accessToken.toRequestBody(
                    "text/plain".toMediaType(),
                ),
                ticketId =
                    ticketId.toString().toRequestBody(
                        "text/plain".toMediaType(),
                    ),
                message = message.toRequestBody(
                    "text/plain".toMediaType(),
                ),
                file = attachedFile,
            )
        }

        // Success does not reset replying here; the flag is cleared when the thread is fetched
        // again.
        UiEvents.onReplySent(ticketId)
    } catch (e: Throwable) {
        // Failure is reported to the view model before state is updated, and replying is
        // cleared with the error.
        viewModel.onReplyFailed(ticketId)

        viewModel.state.value = viewModel.state.value.copy(
            replying = false,
            errorMessage = e.message,
        )
    }
}
