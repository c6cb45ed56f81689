/*
 * Compose screen showing one day's trips and its earnings summary from HomeViewModel's uiState.
 * show is the entry point from outside Compose: it runs Details through callComposable with the
 * given composer. Details collects uiState, so each state change redraws the date, the summary,
 * the error text and the trip rows. Each trip row receives onTripClick.
 */
package choices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.earnings.detail.EarningSummaryItem
import app.earnings.detail.HomeViewModel
import app.earnings.detail.TripStatusContent
import com.example.myapplication.R
import components.ScreenParts
import androidx.compose.runtime.Composer
import runtime.callComposable

/**
 * Route "history_details" (the screen is not in the sources): the selected day's trips and totals
 * from /v2/booking_history; a tapped trip goes to history_item_details through [onTripClick].
 */
object ChoiceScreen {
    /**
     * A null modifier falls back to the plain Modifier.
     */
    fun show(modifier: Modifier?, onBack: () -> Unit, onTripClick: (Any?) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer, 0) { Details(modifier ?: Modifier, onBack, onTripClick) }

    @Composable
    private fun Details(modifier: Modifier, onBack: () -> Unit, onTripClick: (Any?) -> Unit) {
        // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so this
        // screen shares HomeViewModel with anything else in that scope instead of creating its
        // own.
        val viewModel: HomeViewModel = viewModel()
        val state = viewModel.uiState.collectAsState()
        // The theme's bodyLarge, the default text style, is white: rows use titleSmall
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.titleSmall) {
            Column(modifier.fillMaxSize()) {
                ScreenParts.TopBar(stringResource(R.string.earning_details), onBack)
                Text(state.value.date?.date.orEmpty(), Modifier.padding(16.dp, 8.dp))
                // The screen width goes in as dp, for example 360f on a phone 360dp wide, together
                // with the whole state.
                Row { EarningSummaryItem(LocalConfiguration.current.screenWidthDp.toFloat(), state) }
                // The error line appears only while errorMessage is non-null; the trip list is
                // still drawn below it.
                state.value.errorMessage?.let { Text(it, Modifier.padding(16.dp)) }
                LazyColumn(Modifier.fillMaxSize()) {
                    items(state.value.historyList) { trip ->
                        Column(Modifier.fillMaxWidth().padding(16.dp, 12.dp)) { TripStatusContent(trip, onTripClick) }
                    }
                }
            }
        }
    }
}
