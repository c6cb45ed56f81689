/*
 * Shows the driver's vehicle sets as a checklist and saves the chosen ones through
 * UpdateVehicleTypeViewModel. Content runs VehicleTypes through callComposable, and back pops the
 * navigation stack. The screen copies the sets from the view model's state into a local state list
 * once. Ticks change only that list, and the save button hands a copy of it to updateVehicleTypes.
 * The button is disabled while state.refreshing is true, and a non-empty errorMessage is shown
 * above it.
 */
package app.documents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.dispatch2.UpdateVehicleTypeViewModel
import com.example.myapplication.R
import components.ScreenParts
import runtime.callComposable

object VehicleTypeRow {
    /** Route "VehicleTypePreferences": the driver's vehicle sets, ticked or not, sent to /update_driver_vehicle_sets. */
    fun Content(navController: NavHostController, composer: Composer, changed: Int) =
        callComposable(composer, 0) { VehicleTypes { navController.popBackStack() } }

    @Composable
    private fun VehicleTypes(onBack: () -> Unit) {
        val viewModel: UpdateVehicleTypeViewModel = viewModel()
        val state by viewModel.state.collectAsState()
        // remember has no key, so the list is built from the first state collected, and later
        // changes to vehicleSets do not refresh it. Each set is copied, so ticks replace local
        // entries instead of touching the view model's objects.
        val sets = remember { mutableStateListOf(*state.userData.vehicleSets.orEmpty().map { it.copy() }.toTypedArray()) }
        Column(Modifier.fillMaxSize()) {
            ScreenParts.TopBar("Vehicle type", onBack)
            Column(Modifier.padding(16.dp)) {
                sets.forEachIndexed { index, set ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // isSelected is kept as 1 or 0. A tick swaps in a copy at index, so the
                        // state list sees the change and recomposes.
                        Checkbox(set.isSelected == 1, { sets[index] = set.copy(isSelected = if (it) 1 else 0) })
                        Text(set.vehicleName.toString())
                    }
                }
                state.errorMessage?.takeIf { it.isNotEmpty() }?.let { Text(it) }
                // ArrayList(sets) passes a snapshot, so later ticks do not change what was sent.
                Button({ viewModel.updateVehicleTypes(ArrayList(sets)) }, Modifier.fillMaxWidth().padding(top = 8.dp), enabled = !state.refreshing) {
                    Text(stringResource(R.string.prefs_save))
                }
            }
        }
    }
}
