package app.brasania

import android.content.Context
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import d0.Card
import d0.CardDefaults
import g0.d0_2
import M.RoundedCornerShape
import s0.Modifier
import z0.r_2

@Composable
fun RideCancelAnimation(
    paddingScaffoldValues: Float,
    ride: LastRide,
    viewModel: TripsRepository,
    state: d0_2<BrasaNiaViewState>,
    context: Context
) {
    // Card corner shape is 12 percent of the size, not 12 dp.
    Card(
        modifier = d_2.q(Modifier, paddingScaffoldValues),
        shape = RoundedCornerShape(12),
        colors = CardDefaults.cardColors(containerColor = r_2.d)
    ) {
        RideScreen(ride, viewModel, state, context)
    }
}
