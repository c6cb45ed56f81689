/*
 * Shows one ride inside a white card with rounded corners of 12, with its width set from
 * paddingScaffoldValues through Modifiers.width.
 */
package app.brasania

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import d0.Card
import d0.CardDefaults
import M.RoundedCornerShape
import s0.Modifier
import graphics.Colors
import layouts.Modifiers

@Composable
fun RideCancelAnimation(
    paddingScaffoldValues: Float,
    ride: LastRide,
    viewModel: TripsRepository,
    state: MutableState<BrasaNiaViewState>,
    context: Context
) {
    Card(
        modifier = Modifiers.width(Modifier, paddingScaffoldValues),
        shape = RoundedCornerShape(12),
        colors = CardDefaults.cardColors(containerColor = Colors.White)
    ) {
        // The ride, view model, shared state and context go straight to RideScreen; the card keeps
        // no state of its own.
        RideScreen(ride, viewModel, state, context)
    }
}
