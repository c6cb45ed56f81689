/*
 * Handles the positive action on the home map for an active ride. It reads the current view state,
 * and when a ride is active it either marks the view model as loading and fetches the last known
 * location through HomeActivity, or shows an alert dialog when no HomeActivity instance exists.
 * The location request receives a callback chain that carries the view model, the ride and an
 * ActionDispatcher. Nothing happens when the view state has no active ride.
 */
package ride.ui

import app.coroutines.ActionDispatcher
import app.coroutines.RideActionLambda
import android.content.Context
import android.util.Log
import androidx.compose.runtime.State
import callbacks.LocationCallbackLambda
import com.example.myapplication.R
import com.example.myapplication.dialog.GenericAlertDialog
import com.example.myapplication.ui.home.HomeActivity
import dialogs.DialogCallback
import app.ride5.HomeMapScreenViewState
import app.ride5.HomeViewModel as RideStateController
import androidx.appcompat.app.AppCompatActivity
import app.earnings.LocationHolder
import app.ride.ActionInvoker

class PositiveActionHandler(
    val viewModel: RideStateController,
    val context: Context,
    val navigateToEndRide: ActionInvoker,
    val viewStateFlow: State<Any?>
) : Function0<Unit> {
    override fun invoke() {
        Log.d("handlePositiveActionCalled", "handlePositiveAction Called")
        // The cast requires viewStateFlow to hold a HomeMapScreenViewState; null or any other type
        // fails here before anything else runs.
        val should = viewStateFlow.value as HomeMapScreenViewState
        val dispatcher = ActionDispatcher(should, navigateToEndRide, context, 14)
        should.activeRide?.let { ride ->
            val activity = HomeActivity.instance
            if (activity != null) {
                val locationFetch = RideActionLambda(7, viewModel, ride, dispatcher, context)
                // Show loading while the location is fetched
                val current = viewModel.state.value
                // Only isLoading changes; copy keeps every other field of the current state.
                viewModel.state.value = current.copy(isLoading = true)
                // The location result goes to LocationCallbackLambda, which holds the view model
                // and the RideActionLambda built above, so the dispatcher is passed on inside that
                // chain.
                LocationHolder.fetchLastKnownLocation(
                    activity,
                    LocationCallbackLambda(
                        5,
                        viewModel,
                        locationFetch
                    )
                )
            } else {
                // Without a HomeActivity instance the location cannot be requested, so the user is
                // told to restart. The cast requires context to be an AppCompatActivity.
                val host = context as AppCompatActivity
                val manager = host.supportFragmentManager
                val title = context.getString(R.string.api_error)
                val callback = DialogCallback(4)
                // Any exception while configuring or showing the dialog is printed and swallowed,
                // so invoke still returns normally.
                try {
                    GenericAlertDialog.title = title
                    GenericAlertDialog.message = "Please Restart the app "
                    GenericAlertDialog.showButton = false
                    GenericAlertDialog.callback = callback
                    GenericAlertDialog.buttonText = ""
                    GenericAlertDialog()
                        .show(manager, "GenericAlertDialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

}
