/*
 * Renders the end-of-ride screen for the engagement and customer ids in the route. RideEndContent
 * hands callComposable a block for RideEndScreen. RideEndScreen first stores both ids in
 * LocationHolder, then reads two view models: HomeViewModel's uiState feeds the summary and
 * errors, and RideRatingViewModel's ratingState feeds the fare. The star count lives in local
 * state until the submit button sends it through RateRideCoroutine on an IO coroutine. That
 * coroutine's callback then pops back or hands the message to DialogErrorHandler.
 */
package ride

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.map.DialogErrorHandler
import app.map.HomeViewModel
import app.map.RideActions
import app.map.util.RatingBar
import app.earnings.LocationHolder
import app.rating.RateRideCoroutine
import app.rating.RideRatingViewModel
import com.example.myapplication.R
import components.ScreenParts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer
import runtime.callComposable

/**
 * Route "endRide/{eng_id}/{cust_id}". Stand-in: the screen is not in the sources. Its parts as the
 * code has them: the summary of the ride just ended (app.map.HomeViewModel), the fare, the email
 * invoice (RideActions kind 1) and the customer's rating (RateRideCoroutine); once rated, home.
 */
fun RideEndContent(navController: NavHostController, engagementId: String, customerId: String, composer: Composer, changed: Int) =
    callComposable(composer, 0) { RideEndScreen(navController, engagementId, customerId) }

/**
 * Runs on every recomposition, rewriting the LocationHolder ids before the view models below are
 * created or looked up.
 */
@Composable
private fun RideEndScreen(navController: NavHostController, engagementId: String, customerId: String) {
    // The route's ride: the summary and the invoice are fetched for it, and the rating falls back to it
    LocationHolder.engagementId = engagementId
    LocationHolder.customerId = customerId
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so recomposition
    // reuses the same view model rather than making a new one.
    val viewModel: HomeViewModel = viewModel()
    val ratingViewModel: RideRatingViewModel = viewModel()
    // collectAsState recomposes the screen each time either flow emits a new state.
    val uiState by viewModel.uiState.collectAsState()
    val ratingState by ratingViewModel.ratingState.collectAsState()
    val context = LocalContext.current
    var rating by remember { mutableIntStateOf(5) }
    val textColor = colorResource(2131101102)
    Column(Modifier.fillMaxSize().background(colorResource(2131099686))) {
        ScreenParts.TopBar("Ride summary", { navController.popBackStack() })
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // Summary lines show only once rideSummary is non-null; each field is turned into text
            // with toString.
            uiState.rideSummary?.let { summary ->
                Text(summary.createdAt.toString(), color = textColor)
                Text(summary.pickupAddress.toString(), color = textColor)
                Text(summary.dropAddress.toString(), color = textColor)
            }
            uiState.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The fare appears only when ratingState has an endRide; a missing amount prints as
            // 0.0 and a missing currency as nothing, so toPay 12.5 with currency "EUR" shows "12.5
            // EUR".
            ratingState.endRide?.let { endRide ->
                Text(stringResource(R.string.ride_summary_fare_title), color = textColor)
                Text("${endRide.toPay ?: 0.0} ${endRide.currency ?: ""}", color = textColor, style = MaterialTheme.typography.headlineMedium)
            }
            // remember keyed on the view model keeps one RideActions instance across
            // recompositions and builds a new one only if the view model changes.
            Button(onClick = remember(viewModel) { RideActions(1, viewModel, context) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.endride_email_invoice))
            }
            Text(stringResource(R.string.endride_rate_customer), Modifier.padding(top = 16.dp), color = textColor)
            // A tap on the bar's n-th star rates n.
            val ratingLabel = stringResource(R.string.endride_rate_customer)
            // On a 500px bar, a tap at x = 230 gives 230·5/500 = 2.3, which truncates to 2, so the
            // rating is 3. The clamp to 0..4 keeps a tap at the right edge (x = 500) at 5, and the
            // semantics label exposes the prompt to accessibility services.
            val tapToRate = Modifier.padding(vertical = 8.dp).semantics { contentDescription = ratingLabel }
                .pointerInput(Unit) { detectTapGestures { rating = (it.x * 5 / size.width).toInt().coerceIn(0, 4) + 1 } }
            // The bar is drawn from the current rating as a Double out of 5 and recomposes with
            // each tap.
            RatingBar(tapToRate, rating.toDouble(), 5, 0L, currentComposer, 0)
            // rating is read when the button is pressed, so the last tapped value is sent; the
            // coroutine runs on a fresh IO scope that is not tied to this composition.
            Button(onClick = {
                // Once rated, back home; a refusal shows the server's message.
                val onRated: (Boolean, String) -> Unit = { ok, message ->
                    if (ok) navController.popBackStack() else DialogErrorHandler(context)(message)
                }
                CoroutineScope(Dispatchers.IO).launch(block = RateRideCoroutine(ratingViewModel, rating.toDouble(), onRated))
            }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.endride_submit_rating))
            }
        }
    }
}
