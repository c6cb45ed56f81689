// The kinds of ActionLambda other than 5, moved here verbatim with the imports they use: they draw
// composables or call classes that do not compile (library internals under invented names). Off the
// build (build/excluded.txt); put each branch back into ActionLambda.invoke when its callees compile.

import runtime.*
import d0.*
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.home.HomeCardState
import app.home.MessageHandler
import app.homemap.HomeMapEvents
import app.ride5.HomeMapScreenViewState
import app.homemap.HomeMapViewModel
import app.inputs.OptionSelector
import app.location.LocationState
import app.ongoing.CancelRideCallback
import app.ongoing.OngoingRideViewModel
import app.ongoing.OngoingRideViewState
import app.prefs.SessionManager
import app.brasania.RideCancelCallback
import app.ride.RideInfo
import app.rides.AlertDialogCallback
import app.rides.NewRideRequestCard
import app.rides.RideRequestList
import app.screens.HomeMapContent
import app.support.SupportContent
import app.tickets.TicketState
import app.widgets.HomeStatusCard
import app.widgets.RideInfoCard
import com.example.myapplication.dialog.GenericAlertDialog
import com.example.myapplication.service.PushDataModels.NewRidePushDataModel
import com.example.myapplication.zNetwork.ApiService
import com.example.myapplication.zNetwork.models.authRequestModel.CancelOngoingRideRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

            /**
             * Each composable kind casts o to the Composer, passes first and second as the
             * composable's arguments, and gets its flags from updateChangedFlags with a constant
             * of its own.
             */
            0 -> {
                val composer = o as Composer
                val flags = ComposeHelpers.updateChangedFlags(1)
                val info = second as RideInfo
                RideInfoCard(first as Modifier, info, composer, flags)
            }
            1 -> {
                val composer = o as Composer
                val flags = ComposeHelpers.updateChangedFlags(1)
                val cardState = second as HomeCardState
                HomeStatusCard(first as Modifier, cardState, composer, flags)
            }
            2 -> {
                val composer = o as Composer
                val flags = ComposeHelpers.updateChangedFlags(9)
                val locationState = second as LocationState
                HomeMapContent(first as HomeMapEvents, locationState, composer, flags)
            }
            3 -> {
                val composer = o as Composer
                val flags = ComposeHelpers.updateChangedFlags(1)
                SupportContent(first as TicketState, second as A.o_2, composer, flags)
            }
            /**
             * Kind 4 sends a ride cancellation. o is the chosen reason and o1 is the extra text,
             * which must be a non-null String or the cast throws. Nothing is sent unless lastRide,
             * engagementId and userId are all non-null.
             */
            4 -> {
                val reason = o as String
                var additionalReason: String? = o1 as String
                val viewModel = first as OngoingRideViewModel
                val onCancelled = second as RideCancelCallback
                val uiState = viewModel.uiState
                val lastRide: LastRide? = (uiState.value as OngoingRideViewState).lastRide
                if (lastRide != null) {
                    val engagementId = lastRide.engagementId
                    if (engagementId != null) {
                        val userId = lastRide.userId
                        if (userId != null) {
                            // A blank extra text becomes null, so the chosen reason is used
                            // instead. Example: reason "Driver late" with extra "  " sends "Driver
                            // late", and with extra "Flat tyre" sends "Flat tyre".
                            if (additionalReason!!.isBlank()) {
                                additionalReason = null
                            }
                            val cancelReason = additionalReason ?: reason
                            // A copy of the state with lastRide cleared and isLoading true is
                            // built before the request goes out.
                            uiState.j(null, (uiState.value as OngoingRideViewState).copy(lastRide = null, isLoading = true))
                            val model = CancelOngoingRideRequestModel(
                                SessionManager.getInstance().getToken(),
                                engagementId.toString(),
                                userId.toString(),
                                cancelReason
                            )
                            // enqueue returns at once, and the outcome goes to CancelRideCallback
                            // together with the view model, onCancelled and engagementId.
                            val callback = CancelRideCallback(viewModel, onCancelled, engagementId)
                            val repository = viewModel.repository
                            (repository.apiService as ApiService).cancelTheRide(model).enqueue(callback)
                        }
                    }
                }
            }
            6 -> {
                val composer = o as Composer
                val flags = ComposeHelpers.updateChangedFlags(1)
                OptionSelector(first as Modifier, second as Function1<*, *>, composer, flags)
            }
            /**
             * Kind 7 handles a boolean result with its message: success navigates to the "home"
             * route, and failure shows the message in an alert dialog.
             */
            7 -> {
                val success = o as Boolean
                val message = o1 as String
                if (success) {
                    (first as NavHostController).navigate("home")
                } else {
                    val context = second as Context
                    // second must be an AppCompatActivity; this cast sits outside the try, so a
                    // different context throws here.
                    val fragmentManager: FragmentManager = (context as AppCompatActivity).supportFragmentManager
                    val title = context.getString(2132082736)
                    val callback = AlertDialogCallback()
                    try {
                        // The dialog's settings are fields set on GenericAlertDialog itself before
                        // an instance is made, so every dialog shown next reads these values. The
                        // cancel button is hidden and the button text is empty.
                        GenericAlertDialog.title = title
                        GenericAlertDialog.description = message
                        GenericAlertDialog.showCancelButton = false
                        GenericAlertDialog.callback = callback
                        GenericAlertDialog.buttonText = ""
                        GenericAlertDialog().show(fragmentManager, "GenericAlertDialog")
                    } catch (e: Exception) {
                        // An exception from setting up or showing the dialog is printed and
                        // swallowed, so no dialog appears and the caller carries on.
                        e.printStackTrace()
                    }
                }
            }
            8 -> {
                val composer = o as Composer
                val flags = ComposeHelpers.updateChangedFlags(57)
                RideRequestList(first as ArrayList<*>, second as B2.F_2, composer, flags)
            }
            9 -> {
                val composer = o as Composer
                val flags = ComposeHelpers.updateChangedFlags(71)
                NewRideRequestCard(first as Modifier, second as NewRidePushDataModel, composer, flags)
            }
            else -> {
                // Every kind not matched above, including any unknown value, lands here and casts
                // its arguments in the same way.
                val composer = o as Composer
                val flags = ComposeHelpers.updateChangedFlags(1)
                (first as z.d_2).a(second as z.c_2, composer, flags)
            }
