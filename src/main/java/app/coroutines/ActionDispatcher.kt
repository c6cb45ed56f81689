/*
 * Serves as a two-argument callback whose work is picked by kind. Only kind 14 does anything here:
 * it takes a success flag and an error message. On success it passes the ended ride's engagement
 * and customer ids to an ActionInvoker, but only for the card's own ride. On failure it shows an
 * alert dialog with the message.
 */
package app.coroutines

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.earnings.LocationHolder
import app.ride.ActionInvoker
import app.ride5.HomeMapScreenViewState
import com.example.myapplication.dialog.GenericAlertDialog
import dialogs.DialogCallback

// One class serves many callbacks; kind selects which one invoke runs.
class ActionDispatcher(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The fourth argument is dropped; only target, payload, extra and kind are kept.
     */
    constructor(target: Any?, payload: Any?, extra: Any?, unused: Int, kind: Int) :
        this(target, payload, extra, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // The other kinds are in ActionDispatcherOtherKinds.kt (off the build).
            14 -> {
                // These casts throw ClassCastException if the caller passes other types.
                val stateFlags = p1 as Boolean
                val errorResponse = p2 as String
                if (stateFlags) {
                    // The end-ride screen opens once the ride of the card (target) has ended; after
                    // any other step nothing happens here.
                    val action = LocationHolder.endRideResponse
                    // When the card has no active ride, the right side becomes the string "null",
                    // so it matches only an engagementId that equals that text.
                    if (action != null && action.engagementId == (target as HomeMapScreenViewState).activeRide?.engagementId.toString()) {
                        Log.d("handlePositiveAction", "handlePositiveAction ${action.engagementId} ${action.customerId}")
                        (payload as ActionInvoker).invoke(action.engagementId, action.customerId)
                    }
                } else {
                    val ctx = extra as Context
                    val supportFragmentManager = (ctx as AppCompatActivity).supportFragmentManager
                    // The title comes from a string resource of the activity.
                    val okonto = ctx.getString(2132082736)
                    val stateHolder = DialogCallback(5)
                    try {
                        // These values are set on GenericAlertDialog itself before show is called,
                        // so the new dialog picks them up.
                        GenericAlertDialog.title = okonto
                        GenericAlertDialog.message = errorResponse
                        // The error dialog has no action button.
                        GenericAlertDialog.showButton = false
                        GenericAlertDialog.callback = stateHolder
                        GenericAlertDialog.buttonText = ""
                        GenericAlertDialog().show(
                            supportFragmentManager,
                            "GenericAlertDialog",
                        )
                    } catch (e: Exception) {
                        // A failure to show the dialog is only printed; invoke still returns Unit.
                        e.printStackTrace()
                    }
                }
                return Unit
            }
        }
        return Unit
    }
}
