/*
 * Shows office information from OfficeViewModel's state: a top bar with a back action, any error
 * text, then the address, opening hours per day and legal text once they have loaded. Indicator is
 * the entry point that takes a nullable modifier and an explicit composer. It uses Modifier when
 * none is given and runs OfficeInfo through callComposable. The screen never starts a load itself;
 * it only renders whatever state the view model holds.
 */
package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.officehours.OfficeViewModel
import com.example.myapplication.R
import components.ScreenParts
import androidx.compose.runtime.Composer
import runtime.callComposable

/** Route "office_info": the office's address, opening hours and legal text from OfficeViewModel. */
object LoadingState {
    fun Indicator(modifier: Modifier?, onBack: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer, 0) { OfficeInfo(modifier ?: Modifier, onBack) }

    @Composable
    private fun OfficeInfo(modifier: Modifier, onBack: () -> Unit) {
        // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so
        // recompositions share one state source.
        val viewModel: OfficeViewModel = viewModel()
        // Each new state value recomposes the screen.
        val state by viewModel.state.collectAsState()
        val textColor = colorResource(2131101102)
        Column(modifier.fillMaxSize().background(colorResource(2131099686))) {
            ScreenParts.TopBar("Office information", onBack)
            // The error text sits above the content without hiding it, so data that has already
            // loaded still shows under the error.
            state.errorMessage?.let { Text(it, Modifier.padding(16.dp), color = textColor) }
            val office = state.getOfficeHoursResponseModel
            // With no office data and no refresh running, only the bar and any error remain.
            if (office == null) {
                if (state.refreshing) ScreenParts.LoadingProgress()
                return@Column
            }
            LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                item {
                    Text(stringResource(R.string.prefs_office_address), color = textColor, style = MaterialTheme.typography.titleSmall)
                    Text(office.officeLocation.addressText, Modifier.padding(bottom = 16.dp), color = textColor)
                    Text(stringResource(R.string.prefs_office_hours), color = textColor, style = MaterialTheme.typography.titleSmall)
                }
                // One row per officeHours entry in list order; the day takes the spare width
                // through weight, pushing the times to the right.
                items(office.officeHours) { hour ->
                    Row(Modifier.padding(vertical = 4.dp)) {
                        Text(hour.day, Modifier.weight(1f), color = textColor)
                        // prefs_office_open is filled with openAt first, then closeAt.
                        Text(stringResource(R.string.prefs_office_open, hour.openAt, hour.closeAt), color = textColor)
                    }
                }
                // The legal text follows the last hour row.
                item { Text(office.legal.text, Modifier.padding(vertical = 16.dp), color = textColor) }
            }
        }
    }
}
