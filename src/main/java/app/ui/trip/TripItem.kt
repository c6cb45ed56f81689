package app.ui.trip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.myapplication.zNetwork.models.authResponseModel.Trips
import format.formatAmount

/** One trip of a day's history: when it ended, where it started and what it earned. */
@Composable
fun TripItem(modifier: Modifier, trip: Trips) {
    Column(modifier.fillMaxWidth()) {
        Text("${trip.date.orEmpty()} ${trip.time.orEmpty()}")
        Text(trip.extras?.from.orEmpty())
        Text("${trip.earning?.formatAmount().orEmpty()} ${trip.currency.orEmpty()}")
    }
}
