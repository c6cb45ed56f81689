/*
 * Builds the support tickets screen. On first composition it asks TicketViewModel to load tickets.
 * From the loaded tickets it derives the status filter chips and the filtered list. The data path
 * is: view model state, then tickets, then chip categories and the filtered tickets, then
 * TicketList, which draws the chips, a spinner, an empty message or the cards. The selected chip
 * is the only local state; it falls back to ALL when its status disappears. The create button and
 * the list both depend on the enableTickets flag.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.example.myapplication.R
import com.example.myapplication.ui.home.Routes
import com.example.myapplication.zNetwork.models.authResponseModel.Ticket
import components.ScreenParts

@Composable
fun TicketsScreen(navController: NavController) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // and configuration changes reuse the same view model and its loaded state.
    val viewModel: TicketViewModel = viewModel()
    // collectAsState subscribes to the state flow, and each new emission recomposes this function
    // with fresh tickets and flags.
    val state by viewModel.state.collectAsState()
    val tickets = state.tickets

    // rememberSaveable keeps the chosen chip across configuration changes; enum values can be
    // stored because enums are serializable.
    var selected by rememberSaveable { mutableStateOf(TicketStatus.ALL) }

    // With the key Unit this block runs once each time the screen enters composition, so
    // navigating away and back reloads. loadTickets is called before the lambda is invoked with
    // this coroutine scope.
    LaunchedEffect(Unit) {
        viewModel.loadTickets()
        // the categories, for each ticket's category line
        RideSetupLambda(viewModel).invoke(this)
    }

    // Recomputed only when the tickets list changes. ALL always comes first, followed by each
    // status that maps to a TicketStatus code, in first-seen order. Statuses with no matching code
    // add no chip. Example: statuses [2, 1, 2, 9] give [ALL, code 2, code 1] when 9 has no key.
    val categories = remember(tickets) {
        val list = mutableListOf<TicketStatus>()
        // نحاول نكتشف الحالات الموجودة فعلياً في التذاكر وإضافتها للفلاتر
        for (r in tickets) {
            val sTicket = r.status
// نلاقي أول حالة مطابقة بالقيمة الرقمية
            val match = TicketStatus.values().firstOrNull { it.code == sTicket }
            if (match != null) list.add(match)
        }
// نحافظ على الترتيب ونزيل التكرار
        buildList {
            add(TicketStatus.ALL) // دائمًا أول عنصر
            addAll(list.distinct())
        }
    }

// إذا لم يعد التصنيف المختار موجوداً بين التصنيفات نرجع إلى ALL
    LaunchedEffect(categories, selected) {
        // The check runs again whenever the chip list or the selection changes. For example, if
        // code 2 is selected and a reload leaves no ticket with status 2, the selection returns to
        // ALL.
        if (selected !in categories) {
            selected = TicketStatus.ALL
        }
    }

// فلترة التذاكر حسب التصنيف المُختار
    val filtered = remember(tickets, selected) {
        // A status whose code is null lets every ticket through. Otherwise only equal status codes
        // pass; for example, selecting code 1 over statuses [2, 1, 1] keeps two tickets.
        tickets.filter { selected.code == null || it.status == selected.code }
    }

// خلفية عامة للشاشة
    Column(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        // The TopBar's back action pops this screen off the navigation stack.
        ScreenParts.TopBar(
            stringResource(2132082866),
            { navController.popBackStack() },
            showIcon = false,
            backgroundColorId = 2131099770,
            modifier = Modifier.background(backgroundColor).padding(horizontal = 16.dp),
        )

// محتوى الشاشة مع بادنج 16dp
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        ) {
            // When tickets are disabled, passing null leaves the button visible but disabled
            // instead of removing it.
            ActionButton(
                onClick = if (state.enableTickets) {
                    {
                        // popUpTo with inclusive = false keeps the tickets screen on the back
                        // stack. launchSingleTop stops repeated taps from stacking duplicate
                        // create screens.
                        navController.navigate(Routes.SUPPORT_CREATE_TICKET) {
                            popUpTo(Routes.SUPPORT_MAIN) { inclusive = false }
                            launchSingleTop = true
                        }
                    }
                } else {
                    null
                },
            )

            // With enableTickets false, neither the chips nor the list appear, only the disabled
            // button.
            if (state.enableTickets) {
                TicketList(
                    state = state,
                    tickets = filtered,
                    categories = categories,
                    selected = selected,
                    onSelect = { selected = it },
                    categoryOf = { categoryId -> state.categoryPathFor(categoryId) },
                    onTicketClick = { ticket -> navController.navigate(Routes.SUPPORT_TICKET_DETAIL.replace("{ticketId}", "${ticket.ticket_id}")) },
                )
            }
        }
    }
}

/**
 * The same colour is used for both the screen column and the TopBar modifier, so the bar matches
 * the page behind it.
 */
val backgroundColor = Color(0xFFF7F8F6)

@Composable
fun TicketList(
    state: SupportUiState,
    tickets: List<Ticket>,
    categories: List<TicketStatus>,
    selected: TicketStatus,
    onSelect: (TicketStatus) -> Unit,
    categoryOf: (Int?) -> CategoryPath?,
    onTicketClick: (Ticket) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        FilterChips(
            categories = categories,
            selected = selected,
            onSelect = onSelect,
        )

        // Loading is checked first, so an empty list shows the spinner rather than the no-tickets
        // message while a load is running. The chips above stay visible in all three branches.
        when {
            state.loadingTickets -> {
                ScreenParts.LoadingProgress()
            }

            tickets.isEmpty() -> {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = largeShape,
                    color = colorResource(2131101144),
                ) {
                    Text(text = stringResource(R.string.support_no_tickets), modifier = Modifier.padding(16.dp), color = Color.Black)
                }
            }

            else -> {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    tickets.forEach { ticket ->
                        val path = categoryOf(ticket.category_id)
                        TicketCard(
                            ticket = ticket,
                            path = path,
                            onClick = { onTicketClick(ticket) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * The integer form of RoundedCornerShape is a percentage of the shorter side, so the corners scale
 * with the component's size.
 */
val largeShape = RoundedCornerShape(24)
val defaultShape = CircleShape

@Composable
fun ActionButton(onClick: (() -> Unit)?) {
    Surface(
        shape = largeShape,
        color = colorResource(2131101144),
    ) {
        Button(
            onClick = { onClick?.invoke() },
            enabled = onClick != null,
        ) {
            Text(stringResource(R.string.create_ticket), color = colorResource(R.color.text_primary_white))
        }
    }
}

@Composable
fun TicketCard(
    ticket: Ticket,
    path: CategoryPath?,
    onClick: () -> Unit,
) {
    // The clickable modifier covers the whole card surface, so a tap anywhere on it opens the
    // ticket.
    Surface(
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        shape = RoundedCornerShape(20),
        color = colorResource(2131101144),
    ) {
        TicketInfoContent(
            ticket,
            path
        )
    }
}

@Composable
fun StatusBadge(kind: Int) {
    // The kind code picks a container colour and a content colour. Kind 4 and any unknown kind
    // share the same pair. For kinds 0 and 1 the container is a faded colour resource, at 0.7 and
    // 0.16 alpha.
    val (container, content) =
        when (kind) {
            0 -> Pair(colorResource(2131101112).copy(alpha = 0.7f), colorResource(2131101113))
            1 -> Pair(colorResource(2131100694).copy(alpha = 0.16f), colorResource(2131100694))
            2 -> Pair(Color(0xFFFFF3E0), Color(0xFF9A6700))
            3 -> Pair(Color(0xFFE8F7EE), colorResource(2131100018))
            4 -> Pair(colorResource(2131099770), colorResource(2131101101))
            else -> Pair(colorResource(2131099770), colorResource(2131101101))
        }
    Surface(
        shape = defaultShape,
        color = container,
    ) {
        // statusLabelContent returns a composable lambda, which is invoked at once inside the
        // surface with the chosen content colour.
        statusLabelContent(kind, content)()
    }
}

@Composable
fun FilterChips(
    categories: List<TicketStatus>,
    selected: TicketStatus,
    onSelect: (TicketStatus) -> Unit,
) {
    // Horizontal scrolling lets the chip row grow wider than the screen when many statuses are
    // present.
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        categories.forEach { status ->
            val isSelected = status == selected
            // Only the chip equal to the current selection gets the highlighted container colour;
            // all others use the card colour.
            val container =
                if (isSelected) {
                    colorResource(2131101114)
                } else {
                    colorResource(2131101144)
                }
            Surface(
                modifier = Modifier.clickable { onSelect(status) },
                shape = defaultShape,
                color = container,
            ) {
                // As with the status badge, RideInfoContent returns a composable lambda that is
                // invoked immediately inside the chip surface.
                RideInfoContent(status, isSelected, 1)()
            }
        }
    }
}
