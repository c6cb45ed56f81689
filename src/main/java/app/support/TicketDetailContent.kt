/*
 * Fills a constraint layout with a top bar, a ticket header, a thread area and a bottom bar, each
 * placed with a reference taken from createRefs. The thread area shows a centered progress
 * indicator while uiState reports loadingThread and the message list otherwise. The bottom area is
 * a reply input bar when isClosed is false and a closed notice when it is true. Text, preview,
 * selected attachment and viewed attachment are MutableState objects supplied from outside and
 * read or passed on here. Constraint blocks and callbacks are remembered, and most are rebuilt
 * only when the refs or states they capture change.
 */
package app.support


import runtime.*
import d0.*
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.TicketDetail
import components.ScreenParts
import material.ProgressIndicators
import d0.m2_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.constraintlayout.compose.ConstraintLayoutScope
import node.NodeSetters
import layouts.Modifiers
import graphics.Shapes

/**
 * uiState must hold a SupportUiState, because each read casts it and any other type would throw
 * ClassCastException.
 */
class TicketDetailContent(
    val contentTracker: MutableState,
    val layoutScope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val topBarAction: A.k,
    val ticketColors: TicketColors,
    val isClosed: Boolean,
    val messageText: MutableState,
    val uiState: MutableState,
    val viewedAttachment: MutableState,
    val attachmentPreview: MutableState,
    val selectedAttachment: MutableState,
    val attachmentLauncher: d.j,
    val viewModel: RideViewModel,
    val ticketId: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and the composer is skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Assigned Unit on every pass that is not skipped, before any child is emitted.
            contentTracker.value = Unit
            val scope = this.layoutScope
            // Sampled before the children are built and compared after them at the end of this
            // method.
            val helpersHashCode = scope.b
            scope.f()
            composer.startReplaceGroup(-436082748)
            // The four refs are taken in the order title, header, thread and input. The header and
            // thread constraint blocks capture some of these refs, so the refs act as keys for
            // those remembered blocks.
            val refs = scope.createRefs().t as ConstraintLayoutScope
            val titleRef = refs.createRef()
            val headerRef = refs.createRef()
            val threadRef = refs.createRef()
            val inputRef = refs.createRef()
            val base = Modifier
            val topBarBackground = Modifiers.background(base, SupportTicketComponents.backgroundColor, RectangleShape)
            val padding = 16f
            val topBarModifier = Modifiers.padding(topBarBackground, padding, 0.0f, 2)
            composer.startReplaceGroup(540125392)
            var titleConstraints = composer.rememberedValue()
            val empty = Composer.Empty
            // The title block captures nothing, so it is stored once and never rebuilt.
            if (titleConstraints === empty) {
                titleConstraints = TicketConstraints.title
                composer.updateRememberedValue(titleConstraints)
            }
            val titleBlock = titleConstraints as Function1<*, *>
            composer.endGroup(false)
            val titleModifier = ConstraintLayoutScope.c(topBarModifier, titleRef, titleBlock)
            ScreenParts.TopBar(
                ComposeHelpers.stringResource(2132083857, composer), topBarAction, null, false, 2131099770,
                titleModifier, false, composer, 3072, 68
            )

            // ticketDetail may be null, and TicketHeader receives it as it is.
            val ticketDetail: TicketDetail? = (uiState.value as SupportUiState).ticketDetail
            composer.startReplaceGroup(540144825)
            val titleChanged = composer.changed(titleRef)
            var headerConstraints = composer.rememberedValue()
            // The header constraints capture titleRef, so they are rebuilt whenever titleRef
            // changes.
            if (titleChanged || headerConstraints === empty) {
                headerConstraints = f5.h_2(titleRef, 15)
                composer.updateRememberedValue(headerConstraints)
            }
            val headerBlock = headerConstraints as Function1<*, *>
            composer.endGroup(false)
            val headerModifier = Modifiers.padding(ConstraintLayoutScope.c(base, headerRef, headerBlock), padding, 8f)
            SupportTicketComponents.TicketHeader(ticketColors, ticketDetail, headerModifier, composer, 0)

            // Both thread branches set canSend to true; only the open-ticket branch below can turn
            // it false.
            var canSend: Boolean
            // Both branches fill the same thread slot between the header and input refs, with a
            // progress indicator while loading and the message list otherwise.
            if ((uiState.value as SupportUiState).loadingThread) {
                composer.startReplaceGroup(-435047628)
                val fillModifier = Modifiers.fillMaxSize
                composer.startReplaceGroup(540159354)
                // Uses or instead of || so both changed calls always run. Short-circuiting would
                // skip one call and shift the composer's remembered slots.
                val refsChanged = composer.changed(headerRef) or composer.changed(inputRef)
                var threadConstraints = composer.rememberedValue()
                if (refsChanged || threadConstraints === empty) {
                    // Both branches build the thread block from headerRef and inputRef and differ
                    // only in the final integer. Separate group keys give each branch its own
                    // remembered value.
                    threadConstraints = B5.i_2(headerRef, inputRef, 6)
                    composer.updateRememberedValue(threadConstraints)
                }
                val threadBlock = threadConstraints as Function1<*, *>
                composer.endGroup(false)
                val boxModifier = ConstraintLayoutScope.c(fillModifier, threadRef, threadBlock)
                // The box node goes through the same create-or-reuse and setter steps as other
                // hand-built nodes, and its policy centers the indicator.
                val boxPolicy = Published.boxPolicy(Alignment.Center, false)
                val boxKey = composer.compositeKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(boxModifier)
                val nodeFactory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                ComposeHelpers.setNodeValue(composer, boxLocals, NodeSetters.setLocalMap)
                val setKey = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    ComposeHelpers.applyKeyHash(boxKey, composer, boxKey, setKey)
                }
                ComposeHelpers.setNodeValue(composer, boxMaterialized, NodeSetters.setModifier)
                ProgressIndicators.CircularProgressIndicator(null, ComposeHelpers.colorResource(R.color.brand_blue_word, composer), 0.0f, 0L, 0, composer, 0, 29)
                // endGroup(true) closes the box node, then endGroup(false) closes the loading
                // replace group.
                composer.endGroup(true)
                composer.endGroup(false)
                canSend = true
            } else {
                canSend = true
                composer.startReplaceGroup(-434607583)
                val messages = (uiState.value as SupportUiState).ticketMessages
                composer.startReplaceGroup(540172897)
                // Remembered with no keys, so the callback keeps the viewedAttachment state object
                // seen at first composition even if a different one is passed later.
                var onAttachmentClick = composer.rememberedValue()
                if (onAttachmentClick === empty) {
                    val viewed = viewedAttachment
                    onAttachmentClick = B5.l_2(viewed, 7)
                    composer.updateRememberedValue(onAttachmentClick)
                }
                val attachmentClick = onAttachmentClick as Function1<*, *>
                composer.endGroup(false)
                val listPadding = 12f
                val listModifier = Modifiers.padding(base, listPadding, listPadding)
                composer.startReplaceGroup(540178881)
                val refsChanged = composer.changed(headerRef) or composer.changed(inputRef)
                var threadConstraints = composer.rememberedValue()
                if (refsChanged || threadConstraints === empty) {
                    threadConstraints = B5.i_2(headerRef, inputRef, 7)
                    composer.updateRememberedValue(threadConstraints)
                }
                val threadBlock = threadConstraints as Function1<*, *>
                composer.endGroup(false)
                // Receives the messages from uiState, the attachment callback and a modifier
                // padded by 12 and combined with threadRef and its block.
                SupportTicketComponents.MessageList(messages, attachmentClick, ConstraintLayoutScope.c(listModifier, threadRef, threadBlock), composer, 56)
                composer.endGroup(false)
            }

            // Only one of the two branches is emitted per composition, and both are attached to
            // inputRef.
            if (!isClosed) {
                composer.startReplaceGroup(-433896133)
                val messageText = this.messageText
                val text = messageText.value as String?
                val preview = attachmentPreview.value as String?
                val replying = (uiState.value as SupportUiState).replying
                // Sending needs text or an attachment and no reply in flight.
                if (Q9.i_2.X(messageText.value as String?) && (selectedAttachment.value as ca.y_2?) == null ||
                    (uiState.value as SupportUiState).replying
                ) {
                    // For example, when X returns true for the text and no attachment is selected,
                    // canSend becomes false. With an attachment selected it stays true unless
                    // replying is true.
                    canSend = false
                }
                composer.startReplaceGroup(540202418)
                val textStateChanged = composer.changed(messageText)
                var onTextChange = composer.rememberedValue()
                // Rebuilt whenever the messageText state object changes, so the callback always
                // captures the current one.
                if (textStateChanged || onTextChange === empty) {
                    onTextChange = B5.l_2(messageText, 8)
                    composer.updateRememberedValue(onTextChange)
                }
                val textChange = onTextChange as Function1<*, *>
                composer.endGroup(false)
                val launcher = attachmentLauncher
                // Built fresh on each pass without remember, like onSend below, so the bar
                // receives new lambda instances every composition.
                val onAttach = F5.g_2(launcher, 6)
                val viewModel = this.viewModel
                val selected = selectedAttachment
                val previewState = attachmentPreview
                val ticketId = this.ticketId
                val textState = this.messageText
                // Receives the view model, the ticket id and the state objects for the text, the
                // selected attachment and the preview.
                val onSend = SendReplyAction(viewModel, ticketId, textState, selected, previewState)
                composer.startReplaceGroup(540216458)
                var inputConstraints = composer.rememberedValue()
                // The input block captures nothing and is stored once.
                if (inputConstraints === empty) {
                    inputConstraints = TicketConstraints.inputBar
                    composer.updateRememberedValue(inputConstraints)
                }
                val inputBlock = inputConstraints as Function1<*, *>
                composer.endGroup(false)
                // Receives the text, preview, replying flag and canSend value computed above, plus
                // the three callbacks. Padding of 12 and 10 is applied after the constraints, the
                // same as for the closed notice.
                SupportTicketComponents.MessageInputBar(
                    text, preview, replying, canSend, textChange, onAttach, onSend,
                    Modifiers.padding(ConstraintLayoutScope.c(base, inputRef, inputBlock), 12f, 10f), composer, 0
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-432807661)
                val closedColor = ComposeHelpers.colorResource(2131101144, composer)
                // The closed notice uses an 18-radius shape and occupies the same inputRef slot as
                // the input bar.
                val closedShape = Shapes.RoundedCornerShape(18f)
                composer.startReplaceGroup(540233738)
                var closedConstraints = composer.rememberedValue()
                if (closedConstraints === empty) {
                    closedConstraints = TicketConstraints.closedBar
                    composer.updateRememberedValue(closedConstraints)
                }
                val closedBlock = closedConstraints as Function1<*, *>
                composer.endGroup(false)
                m2_2.a(
                    Modifiers.padding(ConstraintLayoutScope.c(base, inputRef, closedBlock), 12f, 10f), closedShape,
                    closedColor, 0L, 0.0f, 0.0f, null, TicketComposables.closedNotice, composer, 12582912, 120
                )
                composer.endGroup(false)
            }
            // Closes the replace group opened before createRefs.
            composer.endGroup(false)
            // When the value sampled at the start has changed, onHelpersChanged is handed to
            // ComposeEffects.sideEffect instead of being called directly.
            if (scope.b != helpersHashCode) {
                ComposeEffects.sideEffect(onHelpersChanged, composer)
            }
        }
    }
}
