/*
 * Lays out a selection form from state owned by the caller: a header, a category card, a
 * sub-category card, a list of recent rides, and pickup and drop location fields. The class keeps
 * no state of its own. It reads the MutableStates it is given during composition, so the form
 * recomposes when any of them changes. It passes those same state objects on to the option lists
 * and click handlers. The form is drawn by invoking an instance inside a ColumnScope, which places
 * everything in one padded column.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.coroutines.ClickHandler
import com.example.myapplication.zNetwork.models.authResponseModel.Category
import com.example.myapplication.zNetwork.models.authResponseModel.RideData
import com.example.myapplication.zNetwork.models.authResponseModel.SubCategory
import components.LabeledButton
import dropdowns.SubCategoryOptions
import menus.CategoryOptions
import theme.appFontFamily

/**
 * The option lists, the click handlers and the cards all receive the same state objects passed in
 * here, so they read and hold the same values.
 */
class CategoryCardContent(
    private val categories: List<Category>,
    private val pickupState: MutableState<String?>,
    private val dropState: MutableState<String?>,
    private val selectedCategory: MutableState<Category?>,
    private val categoryEnabled: MutableState<Boolean>,
    private val rideState: MutableState<SupportUiState>,
    private val selectedSubCategory: MutableState<SubCategory?>,
    private val subCategoryEnabled: MutableState<Boolean>,
    private val selectedRide: MutableState<RideData?>
) {
    /**
     * This is declared as an extension on ColumnScope, so the instance can only be called like a
     * function from inside a column's content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Header
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The icon backdrop uses a resource color drawn at 65 percent opacity.
                Surface(
                    shape = surfaceShape,
                    color = colorResource(2131101112).copy(alpha = 0.65f)
                ) {
                    HeaderIcon()
                }
                Text(
                    text = stringResource(2132082927),
                    color = colorResource(2131101102),
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                )
            }

            // Category Selector
            val categoryName = selectedCategory.value?.getName() ?: ""
            // Reading the flag during composition subscribes this content to it, so the card's
            // enabled look updates whenever the flag changes.
            val categoryEnabledVal = categoryEnabled.value
            // This click handler is remembered without keys, so the one built on first composition
            // stays in use even if another state object is passed in later. The pickup and drop
            // handlers below are keyed on their state instead.
            SelectableCard(
                text = categoryName,
                enabled = categoryEnabledVal,
                label = stringResource(2132083740),
                onCardClick = remember { ClickHandler(categoryEnabled, 8) },
            ) {
                // The options object is built and called at once each time the card's content
                // recomposes, with the category, sub-category and enabled states passed through.
                CategoryOptions(rideState, selectedCategory, selectedSubCategory, categoryEnabled, 3)()
            }

            // Sub-category Selector
            if (categories.isNotEmpty()) {
                // The sub-category card is shown whenever the category list is non-empty, whether
                // or not a category has been picked. An unselected sub-category shows as an empty
                // string.
                val subCategoryName = selectedSubCategory.value?.getName() ?: ""
                val subCategoryEnabledVal = subCategoryEnabled.value
                SelectableCard(
                    text = subCategoryName,
                    enabled = subCategoryEnabledVal,
                    label = stringResource(2132083746),
                    onCardClick = remember { ClickHandler(subCategoryEnabled, 9) },
                ) {
                    SubCategoryOptions(categories, selectedSubCategory, subCategoryEnabled, 4)()
                }
            }

            // Ride Selector
            val selectedRideVal = selectedRide.value
            // The rides come from the current UI state's recentRides, so this list redraws
            // whenever rideState is given a new value.
            RideDetailsList(
                rideState.value.recentRides,
                selectedRideVal,
                remember { ClickHandler(selectedRide, 10) }
            )

            // Pickup Location Selector
            LabeledButton(
                placeHolderText = pickupState.value,
                lable = stringResource(2132083748),
                modif = Modifier.fillMaxWidth(),
                onTextFieldClick = remember(pickupState) { ClickHandler(pickupState, 11) },
            )

            // Drop Location Selector
            LabeledSelector(
                dropState.value,
                stringResource(2132083743),
                remember(dropState) { ClickHandler(dropState, 12) },
            )
        }
    }
}
