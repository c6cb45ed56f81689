/*
 * Draws the rate card screen: a top bar with a back action, any error message, and then a loading
 * indicator or a list of the driver's base, distance, time and minimum fares followed by one block
 * for each region. The state comes from RateCardViewModel's StateFlow, collected as Compose state,
 * so each new state redraws the column. The public entry point wraps the private composable so
 * callers holding a Composer can draw it, with back mapped to popping the nav stack.
 */
package app.ride

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.RateCardRegions
import components.ScreenParts
import androidx.compose.runtime.Composer
import runtime.callComposable

object RateCardScreen {
    /** Route "RATE_CARD": the driver's rates and each region's fares from /show_rate_card (RateCardViewModel). */
    @JvmStatic
    fun RateCard(navController: NavHostController, composer: Composer, changed: Int) =
        callComposable(composer, 0) { RateCard { navController.popBackStack() } }

    @Composable
    private fun RateCard(onBack: () -> Unit) {
        // viewModel() ties the instance to the nearest ViewModelStoreOwner, so recompositions
        // reuse the same view model and its state.
        val viewModel: RateCardViewModel = viewModel()
        val state by viewModel.state.collectAsState()
        Column(Modifier.fillMaxSize()) {
            ScreenParts.TopBar("Rate card", onBack)
            // The error shows above whatever follows, even when rates are also present.
            state.errorMessage?.let { Text(it, Modifier.padding(16.dp)) }
            val rates = state.rates
            // With no rates the column stops after the bar and error; the spinner appears only
            // while loading, so rates null and not loading leaves just those two.
            if (rates == null) {
                if (state.isLoading) ScreenParts.LoadingProgress()
                return@Column
            }
            // As RateCardRegionRenderer hands it to each region row: a missing currency reads "null".
            val currency = rates.currency.toString()
            LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                item {
                    Text(stringResource(R.string.prefs_rate_base_fare, currency, rates.baseFare.toString()))
                    Text(stringResource(R.string.prefs_rate_per_km, rates.distanceUnit.toString(), currency, rates.farePerKm.toString()))
                    Text(stringResource(R.string.prefs_rate_per_min, currency, rates.farePerMin.toString()))
                    Text(stringResource(R.string.prefs_rate_minimum, currency, rates.fareMinimum.toString()))
                }
                // A null region list becomes empty, so no region rows are drawn; every row reuses
                // the top card's currency and distance unit.
                items(state.regions.orEmpty()) { region -> Region(region, currency, rates.distanceUnit.toString()) }
            }
        }
    }

    @Composable
    private fun Region(region: RateCardRegions, currency: String, unit: String) {
        // A fare range shows its lower bound alone when the upper one is missing or the same.
        fun range(min: String?, max: String?) = listOfNotNull(min, max).distinct().joinToString(" – ")
        Column(Modifier.padding(top = 16.dp)) {
            Text(region.regionName.toString(), style = MaterialTheme.typography.titleSmall)
            Text(stringResource(R.string.prefs_rate_base_fare, currency, range(region.minFareFixed, region.maxFareFixed)))
            Text(stringResource(R.string.prefs_rate_per_km, unit, currency, range(region.minFarePerKm, region.maxFarePerKm)))
            Text(stringResource(R.string.prefs_rate_per_min, currency, range(region.minFarePerMin, region.maxFarePerMin)))
        }
    }
}
