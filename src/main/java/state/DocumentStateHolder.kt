package state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import app.earnings.detail.EarningsCallbackAdapter
import app.earnings.detail.EarningsViewModel
import app.home.nav.RideChoiceCallback
import com.example.myapplication.R
import components.ScreenParts
import components.XtPlaceholder
import format.formatAmount
import home.EarningStates
import androidx.compose.runtime.Composer
import runtime.callComposable
import runtime.composeValue

object DocumentStateHolder {
    fun rememberController(navigators: Array<Navigator<*>>, composer: Composer): NavHostController =
        composeValue(composer) { rememberNavController(*navigators) }

    /**
     * Route "history" (the screen is not in the sources): the week's earnings from
     * EarningsViewModel, its days listed; a tapped day goes to history_details through
     * [onEarningsClick] (RideChoiceCallback kind 2).
     */
    fun Screen(modifier: Modifier?, onBack: () -> Unit, onEarningsClick: RideChoiceCallback, composer: Composer, changed: Int) =
        callComposable(composer, 0) { History(modifier ?: Modifier, onBack, onEarningsClick) }

    @Composable
    private fun History(modifier: Modifier, onBack: () -> Unit, onEarningsClick: RideChoiceCallback) {
        val viewModel: EarningsViewModel = viewModel()
        val state by viewModel.uiState.collectAsState()
        val onDayClick = remember(onEarningsClick) { EarningsCallbackAdapter(onEarningsClick, 0) }
        // The theme's bodyLarge, the default text style, is white: rows use titleSmall
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.titleSmall) {
            Column(modifier.fillMaxSize()) {
                ScreenParts.TopBar(stringResource(R.string.history), onBack)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { viewModel.shiftWeek(-1) }) {
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, stringResource(R.string.history_previous_week))
                    }
                    Text(state.driverEarnings?.period.orEmpty(), Modifier.weight(1f), textAlign = TextAlign.Center)
                    IconButton(onClick = { viewModel.shiftWeek(1) }) {
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, stringResource(R.string.history_next_week))
                    }
                }
                XtPlaceholder(EarningStates.earnings, (state.driverEarnings?.invoiceBalance ?: 0.0).formatAmount()) {}
                state.errorMessage?.let { Text(it, Modifier.padding(16.dp)) }
                if (state.refreshing) {
                    ScreenParts.LoadingProgress()
                } else {
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(state.historyList) { day ->
                            Row(Modifier.fillMaxWidth().clickable { onDayClick(day) }.padding(16.dp)) {
                                Text(day.date.orEmpty(), Modifier.weight(1f))
                                Text("${day.earnings?.formatAmount().orEmpty()} ${day.currency.orEmpty()}")
                            }
                        }
                    }
                }
            }
        }
    }
}
