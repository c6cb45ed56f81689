/*
 * Draws the support ticket detail screen in Jetpack Compose: a back button, a header with the
 * ticket's category path and title, a scrolling list of message bubbles and, unless the ticket
 * status is 4, a reply bar that can attach an image. TicketDetailScreen reads uiState from a
 * TicketViewModel and passes plain values and callbacks down to the smaller composables. Replies
 * go back to the view model through sendReply. Local state holds the draft text, the picked image
 * and any send error, which is shown in a dialog. On entry the screen asks the view model to load
 * the ticket, then matches the ticket's category id against the loaded categories to build the
 * header.
 */
package app.support

import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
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
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.example.myapplication.RydeApplication
import com.example.myapplication.zNetwork.models.authResponseModel.TicketAttachment
import com.example.myapplication.zNetwork.models.authResponseModel.TicketDetail
import com.example.myapplication.zNetwork.models.authResponseModel.TicketMessage

object TicketScreens {
    /**
     * Background color behind the whole detail screen.
     */
    private val accentColor: Color = Color(0xFFF7F8F6)
    /**
     * Rounded shape whose bottom-start corner is the small one; MessageBubble gives it to
     * left-aligned bubbles.
     */
    private val senderShape: Shape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomEnd = 20.dp,
        bottomStart = 8.dp
    )
    /**
     * Rounded shape whose bottom-end corner is the small one; MessageBubble gives it to
     * right-aligned bubbles.
     */
    private val receiverShape: Shape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomEnd = 8.dp,
        bottomStart = 20.dp
    )
    private val cardShape: Shape = RoundedCornerShape(24.dp)
    /**
     * Zero-radius corners, used by the enabled send button.
     */
    private val squareShape: Shape = RoundedCornerShape(0.dp)

    /**
     * Shows each attachment's file name as a tappable label in a horizontal row, 8dp apart. A null
     * file name still yields an empty label that can be clicked, and the attachment goes to
     * onAttachmentClick unchanged.
     */
    @Composable
    fun AttachmentList(attachments: List<TicketAttachment>, onAttachmentClick: (TicketAttachment) -> Unit) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(attachments) { attachment ->
                Text(
                    text = attachment.file_name.orEmpty(),
                    fontSize = 12.sp,
                    modifier = Modifier
                        .clickable { onAttachmentClick(attachment) }
                        .padding(8.dp)
                )
            }
        }
    }

    /**
     * Aligns each message right or left by sender_type, and picks color and shape to match. The
     * bubble takes 78% of the row width, and the rest stays empty on the opposite side.
     */
    @Composable
    fun MessageBubble(message: TicketMessage, onAttachmentClick: (TicketAttachment) -> Unit) {
        // sender_type 1 is the support side; everything else is shown on the right
        val isSender = message.sender_type != 1
        // A null attachments field counts as no attachments, so the spacer and the attachment row
        // below are skipped.
        val attachments = message.attachments.orEmpty()
        // first non-blank of the available sender names
        val senderLabel = message.sender_name?.takeIf { it.isNotBlank() }
            ?: message.sender_display_name?.takeIf { it.isNotBlank() }
            ?: message.sender_full_name?.takeIf { it.isNotBlank() }
        Column(
            modifier = Modifier.fillMaxWidth(1.0f),
            horizontalAlignment = if (isSender) Alignment.End else Alignment.Start
        ) {
            val containerColor = if (isSender) Color(0xFFE7F1FF) else colorResource(id = 2131101144)
            val bubbleShape = if (isSender) receiverShape else senderShape
            Surface(
                modifier = Modifier.fillMaxWidth(0.78f),
                shape = bubbleShape,
                color = containerColor
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    // senderLabel is null when every name is null or blank, for example
                    // sender_name "  ", sender_display_name null and sender_full_name "". In that
                    // case no name line is drawn, and right-aligned bubbles never draw one.
                    if (!isSender && senderLabel != null) {
                        Text(text = senderLabel, color = colorResource(id = 2131101101), fontWeight = FontWeight.SemiBold, fontSize = 12.sp)
                    }
                    Text(text = message.message.orEmpty(), color = colorResource(id = 2131101102))
                    if (attachments.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        AttachmentList(attachments, onAttachmentClick)
                    }
                }
            }
        }
    }

    /**
     * While a reply is in flight, the button is swapped for a 44dp box with a spinner, so it
     * cannot be tapped again until isSending turns false. Otherwise enabled decides whether taps
     * reach onClick.
     */
    @Composable
    fun SendButton(isSending: Boolean, enabled: Boolean, onClick: () -> Unit) {
        if (isSending) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(colorResource(id = 2131099770), RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = colorResource(id = 2131100694),
                    strokeWidth = 2.dp
                )
            }
        } else {
            // When disabled, the button keeps the same container color at 45% alpha instead of the
            // default disabled color.
            Button(
                onClick = onClick,
                enabled = enabled,
                shape = squareShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = 2131100694),
                    contentColor = colorResource(id = 2131101144),
                    disabledContainerColor = colorResource(id = 2131100694).copy(alpha = 0.45f)
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = null)
            }
        }
    }

    /**
     * Lays out the messages top to bottom in the given order, 10dp apart, filling the space the
     * modifier gives it.
     */
    @Composable
    fun MessageList(messages: List<TicketMessage>, onAttachmentClick: (TicketAttachment) -> Unit, modifier: Modifier) {
        // The effect below restarts only when the message count changes. A list that grows from 5
        // to 6 messages scrolls to index 5, while an update that keeps the count does not scroll.
        val listState = rememberLazyListState()
        // keep the newest message in view
        LaunchedEffect(messages.size) {
            // Guards the empty list, where messages.size - 1 would be -1.
            if (messages.isNotEmpty()) {
                listState.animateScrollToItem(messages.size - 1)
            }
        }
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            items(messages) { message ->
                MessageBubble(message, onAttachmentClick)
            }
        }
    }

    /**
     * Stateless reply bar: the caller owns the text, the attachment name and the sending flag, and
     * receives edits, attach taps and sends through the callbacks.
     */
    @Composable
    fun ContentScaffold(
        replyText: String,
        attachmentName: String?,
        isSending: Boolean,
        canSend: Boolean,
        onReplyChange: (String) -> Unit,
        onAttachClick: () -> Unit,
        onSend: () -> Unit,
        modifier: Modifier
    ) {
        // IME inset padding lifts the card above the on-screen keyboard while the keyboard is
        // shown.
        Card(
            modifier = modifier.windowInsetsPadding(WindowInsets.ime),
            shape = cardShape,
            colors = CardDefaults.cardColors(containerColor = colorResource(id = 2131101144)),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                // The picked file's name appears above the input row only when a name was resolved
                // for it.
                if (attachmentName != null) {
                    Text(text = attachmentName, fontSize = 12.sp)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onAttachClick) {
                        Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                    }
                    TextField(
                        value = replyText,
                        onValueChange = onReplyChange,
                        modifier = Modifier.weight(1f),
                        textStyle = TextStyle(color = colorResource(id = 2131101102))
                    )
                    SendButton(isSending, canSend, onSend)
                }
            }
        }
    }

    /**
     * Shows the category line always, the subcategory only when it is non-null, and the ticket
     * title once ticketDetail is present. Before the ticket loads, the caller passes an empty
     * category.
     */
    @Composable
    fun TicketHeader(threadCategoryPath: ThreadCategoryPath, ticketDetail: TicketDetail?, modifier: Modifier) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(24.dp),
            color = colorResource(id = 2131101144)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = threadCategoryPath.category, color = colorResource(id = 2131101102), fontWeight = FontWeight.SemiBold)
                threadCategoryPath.subcategory?.let { Text(text = it, color = colorResource(id = 2131101101), fontSize = 13.sp) }
                if (ticketDetail != null) {
                    Text(text = ticketDetail.title, color = colorResource(id = 2131101101), fontSize = 13.sp)
                }
            }
        }
    }

    /**
     * Owns the screen's local state and wires it to the view model. replyText and hasNavigatedBack
     * survive recreation through rememberSaveable; the picked attachment, its name and the error
     * use plain remember and are lost on recreation. When previousBackStackEntry is null or
     * reading it throws, the view model is scoped to the current owner.
     */
    @Composable
    fun TicketDetailScreen(
        navController: NavHostController,
        ticketId: Int,
        // shares the view model with the previous entry when there is one
        viewModel: TicketViewModel = runCatching { navController.previousBackStackEntry }.getOrNull()
            ?.let { backStackEntry -> viewModel<TicketViewModel>(viewModelStoreOwner = backStackEntry) }
            ?: viewModel<TicketViewModel>()
    ) {
        val uiState by viewModel.uiState.collectAsState()
        val focusManager = LocalFocusManager.current
        var replyText by rememberSaveable { mutableStateOf("") }
        var attachmentUri by remember { mutableStateOf<Uri?>(null) }
        var attachmentName by remember { mutableStateOf<String?>(null) }
        var errorMessage by remember { mutableStateOf<String?>(null) }
        // Keyed by ticketId, so it starts false again for another ticket. It stops the error
        // effect below from popping the back stack twice for the same failure.
        var hasNavigatedBack by rememberSaveable(ticketId) { mutableStateOf(false) }
        val context = LocalContext.current
        // A cancelled pick returns null and leaves any earlier selection in place.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                attachmentUri = uri
                // The display name comes from the content resolver. A null cursor, a missing
                // DISPLAY_NAME column or an empty cursor leaves the name null, so no name is shown
                // even though the image stays attached.
                attachmentName = context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
            }
        }

        // Runs once per ticketId: it calls loadTicket, then invokes RideSetupLambda with this
        // effect's coroutine scope.
        LaunchedEffect(ticketId) {
            viewModel.loadTicket(ticketId)
            // the categories, for the header's category path
            RideSetupLambda(viewModel).invoke(this)
        }
        // Leaves the screen on its own once loading has finished with no ticket and an error
        // message. Its keys make it check again whenever any of those values change.
        LaunchedEffect(uiState.loadingThread, uiState.ticketDetail, uiState.errorMessage, ticketId) {
            if (!uiState.loadingThread && uiState.ticketDetail == null && uiState.errorMessage != null && !hasNavigatedBack) {
                hasNavigatedBack = true
                navController.popBackStack()
            }
        }

        // The first back press only dismisses an open error dialog. A later press drops text-field
        // focus and then pops this screen.
        val onBack: () -> Unit = {
            if (errorMessage != null) {
                errorMessage = null
            } else {
                focusManager.clearFocus()
                navController.popBackStack()
            }
        }

        // resolves the ticket's category id to its category and, if any, subcategory name
        val categoryPath = remember(uiState.ticketDetail, uiState.categories) {
            // An outer match ends the search through the plain break, and a child match ends both
            // loops through break@search. Example: category A with id 1 has child B with id 5.
            // category_id 5 fails A's own check, matches B, and gives (A, B); category_id 1 gives
            // (A, null).
            val detail = uiState.ticketDetail
            if (detail == null) {
                // With no ticket loaded yet, the header gets an empty category.
                ThreadCategoryPath("", null)
            } else {
                val categoryId = detail.category_id
                var path: ThreadCategoryPath? = null
                search@ for (category in uiState.categories) {
                    if (category.category_id == categoryId) {
                        path = ThreadCategoryPath(category.name, null)
                        break
                    }
                    for (subCategory in category.children.orEmpty()) {
                        if (subCategory.category_id == categoryId) {
                            path = ThreadCategoryPath(category.name, subCategory.name)
                            break@search
                        }
                    }
                }
                // When neither a category nor any child has the id, the header shows a fixed
                // string resource as its category.
                path ?: ThreadCategoryPath(RydeApplication.instance.getString(2132083740), null)
            }
        }
        // Status 4 hides the reply bar and lets the message list reach the bottom edge. A null
        // ticketDetail counts as not closed.
        val isClosed = uiState.ticketDetail?.status == 4

        // Always enabled, so the system back gesture goes through onBack in the same order: dialog
        // first, then leave.
        BackHandler(enabled = true, onBack = onBack)

        ConstraintLayout(modifier = Modifier.fillMaxSize().background(accentColor)) {
            // replyBar is created in every case, but something is constrained to it only when the
            // reply bar is composed.
            val (topBar, header, messageList, replyBar) = createRefs()
            val uriHandler = LocalUriHandler.current

            IconButton(
                onClick = onBack,
                modifier = Modifier.constrainAs(topBar) {
                    top.linkTo(parent.top, margin = 8.dp)
                    start.linkTo(parent.start, margin = 8.dp)
                }
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }

            TicketHeader(
                categoryPath,
                uiState.ticketDetail,
                Modifier.constrainAs(header) {
                    top.linkTo(topBar.bottom, margin = 8.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    width = Dimension.fillToConstraints
                }
            )

            // Tapping an attachment opens its file_url through the platform URI handler; an
            // attachment without a URL does nothing.
            MessageList(
                uiState.ticketMessages,
                { attachment -> attachment.file_url?.let { uriHandler.openUri(it) } },
                Modifier.constrainAs(messageList) {
                    top.linkTo(header.bottom, margin = 12.dp)
                    // When the ticket is closed, nothing is placed at replyBar, so the list links
                    // to the parent's bottom instead.
                    bottom.linkTo(if (isClosed) parent.bottom else replyBar.top, margin = 12.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    width = Dimension.fillToConstraints
                    // The height fills whatever lies between the header and the reply bar or
                    // bottom edge.
                    height = Dimension.fillToConstraints
                }
            )

            if (!isClosed) {
                // canSend accepts non-blank text or a picked image, so "  " alone leaves the
                // button disabled. onSend passes the trimmed text, then clears the draft and the
                // attachment right away without waiting for the result; a reported error only sets
                // errorMessage.
                ContentScaffold(
                    replyText = replyText,
                    attachmentName = attachmentName,
                    isSending = uiState.replying,
                    canSend = replyText.isNotBlank() || attachmentUri != null,
                    onReplyChange = { replyText = it },
                    onAttachClick = { launcher.launch("image/*") },
                    onSend = {
                        viewModel.sendReply(ticketId, replyText.trim(), attachmentUri) { error ->
                            errorMessage = error
                        }
                        replyText = ""
                        attachmentUri = null
                        attachmentName = null
                    },
                    modifier = Modifier.constrainAs(replyBar) {
                        bottom.linkTo(parent.bottom, margin = 12.dp)
                        start.linkTo(parent.start, margin = 12.dp)
                        end.linkTo(parent.end, margin = 12.dp)
                        width = Dimension.fillToConstraints
                    }
                )
            }
        }

        // The dialog has no buttons and spans the full width. It closes on an outside tap or back
        // press, and both clear errorMessage.
        if (errorMessage != null) {
            AlertDialog(
                onDismissRequest = { errorMessage = null },
                confirmButton = {},
                text = { Text(text = errorMessage.orEmpty()) },
                properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
            )
        }
    }
}
