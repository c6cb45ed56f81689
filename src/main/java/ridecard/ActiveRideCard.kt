/*
 * Composes the card for the driver's current ride from HomeMapScreenViewState, or nothing when no
 * ride is active. The main button's label follows the ride's status and active stop, but its click
 * always calls the caller's onNextStep. The cancel button gets onCancel and a flag computed from
 * the status. The call and chat buttons get actions built by RideAction.Call and
 * RideAction.OpenChat, remembered per ride.
 */
package ridecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ride5.HomeMapScreenViewState
import com.example.myapplication.R
import ride.ui.CancelRideButton
import ride.ui.RideAction
import ride.ui.activeStop

/**
 * The active ride: its customer and addresses, call and chat with the customer, the button for the next step by the ride's status
 * (accepted 1: arrived, arrived 14: start, started: end the active stop, else end the ride) and,
 * before the ride starts, the cancel button.
 */
@Composable
fun ActiveRideCard(modifier: Modifier, state: HomeMapScreenViewState, onCancel: () -> Unit, onNextStep: () -> Unit) {
    // Returning early leaves the card out of composition entirely while activeRide is null.
    val ride = state.activeRide ?: return
    // Checked top to bottom, so status 14 gets the start label even when a stop is active; only
    // other statuses, say 5, reach the stop check.
    val step = when {
        ride.status == 1 -> R.string.ridescreen_arrived
        ride.status == 14 -> R.string.ridescreen_start_ride
        // activeStop takes the first destination with isActive 1; a ride without
        // multipleDestinations gives null and falls through to end ride.
        ride.activeStop() != null -> R.string.ridescreen_end_stop
        else -> R.string.ridescreen_end_ride
    }
    ElevatedCard(modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(ride.userName.orEmpty(), style = MaterialTheme.typography.titleMedium)
            // Null addresses become empty strings before being formatted into the pickup and drop
            // templates.
            Text(stringResource(R.string.ridescreen_pickup, ride.address.orEmpty()), style = MaterialTheme.typography.titleSmall)
            Text(stringResource(R.string.ridescreen_drop, ride.dropAddress.orEmpty()), style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // remember keyed on ride builds a new action only when the ride object changes, so
                // both click lambdas stay stable across recompositions.
                OutlinedButton(onClick = remember(ride) { RideAction.Call(ride) }) { Text(stringResource(R.string.ridescreen_call), style = MaterialTheme.typography.titleSmall) }
                OutlinedButton(onClick = remember(ride) { RideAction.OpenChat(ride) }) { Text(stringResource(R.string.ridescreen_chat), style = MaterialTheme.typography.titleSmall) }
            }
            Button(onClick = onNextStep, modifier = Modifier.fillMaxWidth()) { Text(stringResource(step)) }
            // The flag is true only for statuses 1 and 14, before the ride starts.
            CancelRideButton(onCancel, Modifier.fillMaxWidth(), ride.status == 1 || ride.status == 14)
        }
    }
}
