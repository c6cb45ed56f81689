package dimension

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.earnings.detail.EarningDetailViewModel
import app.map.TripMapContent
import com.example.myapplication.R
import components.ScreenParts
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberCameraPositionState
import format.formatAmount
import androidx.compose.runtime.Composer
import runtime.callComposable

/** Route "history_item_details" (the screen is not in the sources): the selected trip's map and fields. */
object Dimension {
    fun Placeholder(modifier: Modifier?, onBack: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer, 0) { TripDetails(modifier ?: Modifier, onBack) }

    @Composable
    private fun TripDetails(modifier: Modifier, onBack: () -> Unit) {
        val viewModel: EarningDetailViewModel = viewModel()
        val trip = viewModel.uiState.collectAsState().value.trip
        val context = LocalContext.current
        val cameraState = rememberCameraPositionState()
        // The theme's bodyLarge, the default text style, is white: rows use titleSmall
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.titleSmall) {
            Column(modifier.fillMaxSize()) {
                ScreenParts.TopBar(stringResource(R.string.ride_details), onBack)
                if (trip != null) {
                    // The map takes the height the rows leave
                    GoogleMap(Modifier.fillMaxWidth().weight(1f), cameraPositionState = cameraState) {
                        TripMapContent(trip, context, cameraState)()
                    }
                    listOf(
                        R.string.trip_engagement to trip.extras?.engagementId?.toString(),
                        R.string.trip_date to trip.date,
                        R.string.trip_time to trip.time,
                        R.string.trip_from to trip.extras?.from,
                        R.string.trip_ride_time to trip.extras?.rideTime,
                        R.string.trip_region to trip.regionName,
                        R.string.trip_earning to "${trip.earning?.formatAmount().orEmpty()} ${trip.currency.orEmpty()}",
                        R.string.trip_status to trip.status,
                    ).forEach { (label, value) ->
                        Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
                            Text(stringResource(label), Modifier.weight(1f))
                            Text(value.orEmpty())
                        }
                    }
                }
            }
        }
    }
}
