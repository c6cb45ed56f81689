package ride.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.driver.util.DriverUtils
import app.ride2.CancelReasonLambda
import app.ride5.HomeMapScreenViewState
import app.ride5.HomeViewModel
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.example.myapplication.zNetwork.models.authResponseModel.MultiStopObject

// The home body's dialog, buttons and actions (RideScreen, RideScreenContent).

/** The cancel dialog: the server's cancellation reasons; choosing one cancels the ride with it. */
@Composable
fun RideDialogContent(
    uiState: State<HomeMapScreenViewState>,
    showDialog: MutableState<Boolean>,
    viewModel: HomeViewModel,
    context: Context
) {
    val onReason = CancelReasonLambda(showDialog, uiState, viewModel, context)
    Surface(shape = MaterialTheme.shapes.large) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.ridescreen_cancel_reason), style = MaterialTheme.typography.titleMedium)
            uiState.value.cancellation?.reasons.orEmpty().forEach { reason ->
                TextButton(onClick = { onReason(reason, "") }) { Text(reason) }
            }
            TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.ridescreen_back)) }
        }
    }
}

@Composable
fun CancelRideButtonContent() {
    Text(stringResource(R.string.ridescreen_cancel_ride), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
}

/** Shown in statuses 1 and 14; enabled when the ride has customer content. */
@Composable
fun CustomerContentButton(modifier: Modifier, available: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier, enabled = available) {
        Text(stringResource(R.string.ridescreen_customer_content), style = MaterialTheme.typography.titleSmall)
    }
}

/** Flips a shown/hidden flag: the cancel dialog (kind 0), the content sheet (kinds 1 and 2). */
class StateToggle(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}

/** The stop of a multi-stop ride that is under way, if any. */
fun LastRide.activeStop(): MultiStopObject? = multipleDestinations?.firstOrNull { it.isActive == 1 }

/** A tap on the pending push message: it is read, so it is no longer kept. */
class PendingRequestsAction : () -> Unit {
    companion object {
        val instance = PendingRequestsAction()
    }

    override fun invoke() {
        DriverUtils.session.prefs.edit().putString("PushMessagePending", null).apply()
    }
}
