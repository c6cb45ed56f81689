package app.alerts

import android.content.BroadcastReceiver
import android.content.Context
import android.widget.Toast
import com.example.myapplication.alarms.RideActionReceiver

/**
 * The outcome of a ride action taken outside the ride screen: a ride accepted from its
 * notification (kind 0) brings the app to the front; a failed action shows its message.
 */
class ActionCallback(receiver: BroadcastReceiver?, private val context: Context, private val kind: Int) :
    (Boolean, String) -> Unit {

    constructor(context: Context) : this(null, context, -1)

    override fun invoke(success: Boolean, message: String) {
        if (!success) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else if (kind == 0) {
            RideActionReceiver.bringAppToFront(context)
        }
    }
}
