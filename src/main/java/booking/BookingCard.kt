/*
 * Reads only the state it is passed, so it recomposes with the home state, and it leaves the
 * change itself to the caller through onToggleOnline.
 */
package booking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ride5.HomeMapScreenViewState
import app.ride5.HomeViewModel
import com.example.myapplication.R

/** The home card while no ride is active: the driver's online state and the control that changes it. */
@Composable
fun BookingCard(modifier: Modifier, state: HomeMapScreenViewState, viewModel: HomeViewModel, onToggleOnline: () -> Unit) {
    // Only an isOnline of 1 counts as online; any other value, such as 0, shows the offline text
    // and the go-online button.
    val online = state.isOnline == 1
    ElevatedCard(modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(stringResource(if (online) R.string.ridescreen_online else R.string.ridescreen_offline), style = MaterialTheme.typography.titleSmall)
            Button(onClick = onToggleOnline, modifier = Modifier.fillMaxWidth()) {
                // The button names the opposite of the current state.
                Text(stringResource(if (online) R.string.map_go_offline else R.string.map_go_online))
            }
        }
    }
}
