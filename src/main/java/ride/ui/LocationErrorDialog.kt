/*
 * Works as a callback that takes a show-button flag and a message and turns a location failure
 * into a modal alert. The kind given at construction picks the branch. Kind 0 always shows a
 * dialog: with the given message and a retry action when the flag is set, otherwise with a fixed
 * fallback text. Any other kind shows a dialog only when the flag is set, and wires it to an
 * AnchorLinker. Every dialog goes through showDialog, which writes its settings into
 * GenericAlertDialog's class-level fields and then shows a new instance.
 */
package ride.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.example.myapplication.dialog.GenericAlertDialog
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import common.RideRetryCallback
import app.coroutines.ActionDispatcher
import app.dispatch3.AnchorLinker
import app.ride5.RideStateController

class LocationErrorDialog(
    private val context: Context,
    private val viewModel: RideStateController,
    private val ride: LastRide,
    private val actionDispatcher: ActionDispatcher,
    private val kind: Int
) : (Boolean, String) -> Unit {

    override fun invoke(showButton: Boolean, message: String) {
        when (kind) {
            0 -> {
                // Requires the context to be an AppCompatActivity. The cast sits outside
                // showDialog's try block, so a failed cast escapes invoke.
                val fm = (context as AppCompatActivity).supportFragmentManager
                val title = context.getString(com.example.myapplication.R.string.location_error)
                if (showButton) {
                    showDialog(fm, title, message, true, RideRetryCallback(viewModel, ride, actionDispatcher))
                } else {
                    // Without the button, the caller's message is replaced by a fixed text.
                    showDialog(
                        fm,
                        title,
                        "Unable to fetch location please try again.If still not working try after moving a bit",
                        false,
                        LocationDialogCallback(3)
                    )
                }
            }
            else -> {
                // When the flag is false for a kind other than 0, nothing is shown and the message
                // is dropped.
                if (showButton) {
                    val innerDispatcher = AnchorLinker(viewModel, ride, actionDispatcher, 13)
                    val fm = (context as AppCompatActivity).supportFragmentManager
                    val title = context.getString(com.example.myapplication.R.string.location_error)
                    showDialog(fm, title, message, true, innerDispatcher)
                }
            }
        }
    }

    private fun showDialog(
        fm: FragmentManager,
        title: String,
        description: String,
        showButton: Boolean,
        callback: () -> Unit
    ) {
        // Any exception thrown while setting the fields or showing the dialog is printed and
        // swallowed, so the caller gets no sign of failure.
        try {
            // These values are set on the class, not passed to the instance, so each call
            // overwrites what an earlier call left there.
            GenericAlertDialog.title = title
            GenericAlertDialog.message = description
            GenericAlertDialog.showButton = showButton
            GenericAlertDialog.callback = callback
            GenericAlertDialog.buttonText = ""
            GenericAlertDialog().show(fm, "GenericAlertDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
