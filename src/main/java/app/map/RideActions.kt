/*
 * Runs one of several ride screen actions as a function with no arguments, and kind decides how
 * callback and context are cast and used. Kinds 1 and 2 start work on a view model with a
 * DialogErrorHandler made from the context. Kind 3 and every other kind only pass context to
 * callback as an argument.
 */
package app.map

import android.content.Context
import android.content.Intent
import app.driver.DriverStatusCallback
import app.promo.ui.ActionLambda
import com.example.myapplication.ui.document.DriverDocumentsActivity
import com.example.myapplication.zNetwork.BackgroundCallsHelper
import com.example.myapplication.zNetwork.models.authResponseModel.RideData
import com.example.myapplication.zNetwork.models.authResponseModel.TicketAttachment

class RideActions(
    private val kind: Int,
    private val callback: Any?,
    private val context: Any?
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Kind 0 is in RideActionsPendingKinds.kt (off the build).
            1 -> {
                // The handler is passed to SendEmailInvoice, which runs in the view model scope.
                val onEmailSent = DialogErrorHandler(context as Context)
                val viewModel = callback as HomeViewModel
                viewModel.sendEmailInvoice(onEmailSent)
            }
            2 -> {
                val appContext = context as Context
                val changeStateError = DialogErrorHandler(appContext)
                // The navigation lambda ignores its String argument and always starts
                // DriverDocumentsActivity from the context that was passed in.
                val navigateToDocuments: (String) -> Unit = { appContext.startActivity(Intent(appContext, DriverDocumentsActivity::class.java)) }
                val rideStateController = callback as app.ride5.HomeViewModel
                // Loading is switched on before the status request starts.
                rideStateController.setLoading("", true)
                // The first handler shows a failed state change, the second is passed with the
                // navigation to documents.
                BackgroundCallsHelper.changeDriverStatus(
                    ActionLambda(5, rideStateController, changeStateError) as (Boolean, String) -> Unit,
                    DriverStatusCallback(4, rideStateController, navigateToDocuments)
                )
            }
            // Kind 3 casts context to RideData; if context holds another type, the cast throws a
            // ClassCastException before callback runs.
            3 -> {
                (callback as Function1<RideData, Unit>).invoke(context as RideData)
            }
            else -> {
                (callback as Function1<TicketAttachment, Unit>).invoke(context as TicketAttachment)
            }
        }
    }
}
