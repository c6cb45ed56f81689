package app.map

import android.content.Context
import androidx.lifecycle.b0
import app.driver.DriverStatusCallback
import app.promo.ui.ActionLambda
import app.ride5.RideStateController
import com.example.myapplication.zNetwork.BackgroundCallsHelper
import com.example.myapplication.zNetwork.models.authResponseModel.GetRideSummaryResponseModel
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
            0 -> {
                (callback as RideActionHandler).invoke(context as GetRideSummaryResponseModel)
            }
            1 -> {
                // The handler is built with variant 0 and passed to SendEmailInvoice, which runs
                // in the view model scope.
                val onEmailSent = DialogErrorHandler(context as Context, 0)
                val viewModel = callback as HomeViewModel
                S9.H_2.o(
                    b0.h(viewModel), null, null,
                    SendEmailInvoice(viewModel, onEmailSent, null), 3
                )
            }
            2 -> {
                val appContext = context as Context
                val changeStateError = DialogErrorHandler(appContext, 2)
                val navigateToDocuments = DialogErrorHandler(appContext, 3)
                val rideStateController = callback as RideStateController
                // The loading state is turned on before the status request, so the UI is busy
                // while it runs.
                rideStateController.setLoadingState("", true)
                // Variant 2 handles a failed state change, and variant 3 is passed with the
                // navigation to documents.
                BackgroundCallsHelper.changeDriverStatus(
                    ActionLambda(5, rideStateController, changeStateError),
                    DriverStatusCallback(4, rideStateController, navigateToDocuments)
                )
            }
            3 -> {
                (callback as Function1<RideData, Unit>).invoke(context as RideData)
            }
            else -> {
                (callback as Function1<TicketAttachment, Unit>).invoke(context as TicketAttachment)
            }
        }
    }
}
