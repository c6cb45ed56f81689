/*
 * Builds a support-request form where the user picks a category, a sub category when that category
 * has children, and optionally one of the recent rides, then types a subject and description and
 * submits them through the view model. Server-side state comes from the view model's uiState,
 * while the selections and text live in local state inside RideScreen. That state is handed down
 * to LabeledButton, DropdownOption, MultilineInputField and RideDetailsList as values and
 * callbacks. On first composition the screen loads and then syncs ride state, and once uiState
 * reports a created ticket it clears that flag and pops back.
 */
package app.support

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.activity.compose.BackHandler
import components.ScreenParts
import theme.appFontFamily
import com.example.myapplication.zNetwork.models.authResponseModel.Category
import com.example.myapplication.zNetwork.models.authResponseModel.RideData
import com.example.myapplication.zNetwork.models.authResponseModel.SubCategory
import kotlinx.coroutines.launch

/**
 * Shared by the form card, while the submit button uses defaultShape instead.
 */
private val roundedShape = RoundedCornerShape(size = 24.dp)

/**
 * The view model defaults to one scoped to the current back stack entry, so it lives as long as
 * that destination. It falls back to the default owner when there is no entry.
 */
@Composable
fun RideScreen(
    navController: NavController,
    rideViewModel: TicketViewModel = remember(navController) {
        // runCatching turns any exception from reading the back stack into null, which selects the
        // default-owner branch. The entry is remembered per navController, so it is read once
        // rather than on every recomposition.
        runCatching { navController.currentBackStackEntry }.getOrNull()
    }.let { currentEntry ->
        // Scope the view model to the current back stack entry when there is one
        if (currentEntry != null) {
            viewModel<TicketViewModel>(viewModelStoreOwner = currentEntry)
        } else {
            viewModel<TicketViewModel>()
        }
    }
) {
    // Each new uiState emission recomposes the screen, which re-runs the keyed effects below when
    // their keys change.
    val uiState by rideViewModel.uiState.collectAsState()
    val focusManager = LocalFocusManager.current

    // The category, sub category and ride selections use plain remember, so they reset on
    // configuration change. The subject and description survive it through rememberSaveable.
    var selectedCategory by remember { mutableStateOf<Category?>(null) }
    var selectedSubCategory by remember { mutableStateOf<SubCategory?>(null) }
    var selectedRide by remember { mutableStateOf<RideData?>(null) }
    var subject by rememberSaveable { mutableStateOf("") }
    var description by rememberSaveable { mutableStateOf("") }
    var categoryExpanded by remember { mutableStateOf(false) }
    var subCategoryExpanded by remember { mutableStateOf(false) }

    // Recomputed only when the category changes, and empty when no category is selected or it has
    // no children.
    val subCategories = remember(selectedCategory) { selectedCategory?.children.orEmpty() }
    val hasSubCategories = subCategories.isNotEmpty()
    // Prefers the sub category's id and falls back to the category's id. For example, category 7
    // with child 12 picked gives 12, a childless category 7 gives 7, and no selection gives null.
    val subCategoryId = selectedSubCategory?.category_id ?: selectedCategory?.category_id
    // True once the category choice is complete. A category with two children and none picked
    // gives false, while a childless category gives true as soon as it is selected.
    val showSubCategory = selectedCategory != null && (!hasSubCategories || selectedSubCategory != null)

    // The Unit key runs this only once per entry into composition, not on recomposition, loading
    // before syncing.
    LaunchedEffect(Unit) {
        rideViewModel.loadRideState()
        rideViewModel.syncRideState()
    }

    // Drop the selected ride once it is no longer among the loaded rides
    LaunchedEffect(uiState.recentRides) {
        // Membership uses RideData equality, so a reloaded list holding an equal ride keeps the
        // selection.
        if (selectedRide != null && selectedRide !in uiState.recentRides) {
            selectedRide = null
        }
    }

    // The flag is reset before popping, because a later composition sharing the same view model
    // would otherwise see true and pop again at once.
    LaunchedEffect(uiState.ticketCreated) {
        if (uiState.ticketCreated) {
            rideViewModel.resetRideFlag()
            navController.popBackStack()
        }
    }

    // Closes an open dropdown first, otherwise leaves the screen
    val onBack: () -> Unit = {
        when {
            // Only one thing closes per back press: the sub category menu first, then the category
            // menu, and only then does the screen leave.
            subCategoryExpanded -> subCategoryExpanded = false
            categoryExpanded -> categoryExpanded = false
            else -> {
                focusManager.clearFocus()
                navController.popBackStack()
            }
        }
    }
    // Always enabled, so system back is routed through onBack instead of leaving directly.
    BackHandler(true, onBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor, RectangleShape)
    ) {
        // Receives onBack, the same handler registered with BackHandler.
        ScreenParts.TopBar(
            stringResource(2132082927),
            onBack,
            null,
            false,
            2131099770,
            Modifier
                .background(backgroundColor, RectangleShape)
                .padding(horizontal = 16.dp),
            false
        )

        // The form scrolls so every field stays reachable with the keyboard open.
        // MultilineInputField also brings a focused field into view.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .imePadding()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = roundedShape,
                colors = CardDefaults.cardColors(containerColor = colorResource(2131101144)),
                elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
            ) {
                LabeledButton(
                    value = selectedCategory?.name.orEmpty(),
                    expanded = categoryExpanded,
                    label = "Category",
                    onExpandedChange = { categoryExpanded = it }
                ) {
                    // Picking a category clears the sub category, since the old child may not
                    // belong to the new category and subCategoryId would then send its id.
                    uiState.categories.forEach { category ->
                        DropdownOption(category.name) {
                            selectedCategory = category
                            selectedSubCategory = null
                            categoryExpanded = false
                        }
                    }
                }

                // The sub category picker appears only for categories with children, which matches
                // the rule in showSubCategory.
                if (hasSubCategories) {
                    LabeledButton(
                        value = selectedSubCategory?.name.orEmpty(),
                        expanded = subCategoryExpanded,
                        label = "Sub category",
                        onExpandedChange = { subCategoryExpanded = it }
                    ) {
                        // Choosing a child leaves the parent category unchanged.
                        subCategories.forEach { subCategory ->
                            DropdownOption(subCategory.name) {
                                selectedSubCategory = subCategory
                                subCategoryExpanded = false
                            }
                        }
                    }
                }

                // Attaching a ride is optional, so selectedRide can stay null and is then
                // submitted as null.
                if (uiState.recentRides.isNotEmpty()) {
                    RideDetailsList(
                        rideDetails = uiState.recentRides,
                        selectedRide = selectedRide,
                        onRideSelected = { selectedRide = it }
                    )
                }

                MultilineInputField(subject, { subject = it }, "Subject")
                MultilineInputField(description, { description = it }, "Description")
            }

            // The message is shown as received, above the submit button.
            if (uiState.errorMessage != null) {
                Surface(
                    shape = RoundedCornerShape(18.dp),
                    color = colorResource(2131101082).copy(alpha = 0.08f)
                ) {
                    Text(text = uiState.errorMessage.orEmpty())
                }
            }

            // All four conditions must hold. With a childless category, subject "Late", a blank
            // description and no request running, the button stays disabled.
            val canSubmit = showSubCategory && subject.isNotBlank() && description.isNotBlank() && !uiState.creatingTicket
            // While enabled, subCategoryId comes from a selected category, because showSubCategory
            // requires one.
            Button(
                onClick = {
                    rideViewModel.submitSupportRequest(subCategoryId, subject, description, selectedRide)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                enabled = canSubmit,
                shape = defaultShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(2131100694),
                    contentColor = colorResource(2131101144),
                    disabledContainerColor = colorResource(2131100694).copy(alpha = 0.45f),
                    disabledContentColor = colorResource(2131101144)
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
            ) {
                // The spinner replaces the label while a request runs, and canSubmit already
                // disables the button then, so repeated taps do not submit twice.
                if (uiState.creatingTicket) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                } else {
                    Text(text = "Submit")
                }
            }
        }
    }
}

/**
 * A borderless text area at least 120dp and five lines tall, filled with the same container color
 * as LabeledButton.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MultilineInputField(value: String, onValueChange: (String) -> Unit, placeholder: String) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .composed {
                // Keeps the field visible above the keyboard while it is focused
                val bringIntoViewRequester = remember { BringIntoViewRequester() }
                // The remembered scope lets the non-suspending focus callback launch the
                // suspending bringIntoView. Using composed gives each field its own requester.
                val coroutineScope = rememberCoroutineScope()
                bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent { focusState ->
                        if (focusState.isFocused) {
                            coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                        }
                    }
            }
            .heightIn(min = 120.dp),
        textStyle = TextStyle(
            color = colorResource(2131101102),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        ),
        placeholder = { Text(text = placeholder) },
        minLines = 5,
        shape = RoundedCornerShape(18.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = colorResource(2131099770),
            unfocusedContainerColor = colorResource(2131099770),
            disabledContainerColor = colorResource(2131099770),
            selectionColors = TextSelectionColors(
                handleColor = colorResource(2131101102),
                backgroundColor = colorResource(2131101102)
            ),
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            disabledBorderColor = Color.Transparent
        )
    )
}

/**
 * Draws a read-only field that toggles its dropdown on tap, with the menu anchored to the same
 * Box. The caller owns the expanded state and must set it false after a choice.
 */
@Composable
fun LabeledButton(
    value: String,
    expanded: Boolean,
    label: String,
    onExpandedChange: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(2131099770), RoundedCornerShape(18.dp))
            .padding(horizontal = 8.dp)
            .zIndex(5f)
            .clickable { onExpandedChange(!expanded) }
    ) {
        // Read-only and disabled so that taps reach the surrounding clickable box
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            enabled = false,
            readOnly = true,
            textStyle = TextStyle(
                color = colorResource(2131101102),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily
            ),
            placeholder = { Text(text = label) },
            trailingIcon = { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null) },
            singleLine = true,
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(
                disabledTextColor = colorResource(2131101102),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent,
                disabledTrailingIconColor = colorResource(2131101102),
                disabledPlaceholderColor = colorResource(2131101101)
            )
        )
        // Tapping outside the menu closes it by reporting false to the caller.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpandedChange(false) },
            modifier = Modifier.fillMaxWidth(),
            offset = DpOffset(0.dp, 0.dp),
            containerColor = colorResource(2131101144)
        ) {
            content()
        }
    }
}

/**
 * Callers close their own menu inside onClick, because this item only forwards the tap.
 */
@Composable
fun DropdownOption(text: String, onClick: () -> Unit) {
    DropdownMenuItem(
        text = { Text(text = text) },
        onClick = onClick
    )
}

/**
 * Shows the rides in a horizontal lazy row. Every ride equal to selectedRide is marked selected,
 * and a tap reports that ride to the caller.
 */
@Composable
fun RideDetailsList(
    rideDetails: List<RideData>,
    selectedRide: RideData?,
    onRideSelected: (RideData) -> Unit
) {
    LazyRow(
        contentPadding = PaddingValues(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(rideDetails) { ride ->
            RideCard(
                ride = ride,
                selected = ride == selectedRide,
                onClick = { onRideSelected(ride) }
            )
        }
    }
}
