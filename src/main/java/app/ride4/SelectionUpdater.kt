/*
 * Handles a new set of layout coordinates for a text field: it records them on the selection state
 * and its layout proxy, then, if enabled, sets toolbar and handle visibility for the current input
 * mode, calls TextFieldOps.update and passes the layout to the platform input service.
 */
package app.ride4

import composeui.LayoutCoordinates
import handles.HandleVisibility
import input.SelectionAdapter
import input.TextLayoutResult
import platform.SelectionProvider
import platform.SelectionProviderImpl
import pointer.DocumentClickAction
import selection.BoundsCalculator
import selection.SelectionHandler
import textlayout.TextRanges

/**
 * Stores the new layout coordinates and, when enabled, refreshes the handle
 * state and passes the current layout on to the active input session.
 */
class SelectionUpdater(
    val selectionState: SelectionState,
    val enabled: Boolean,
    val textLayout: SelectionProvider,
    val selectionRegistrar: SelectionHandler,
    val layoutResult: TextLayoutResult,
    val selectableKey: SelectionAdapter,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Stored before the enabled check, so the coordinates stay current even when the rest is
        // skipped.
        selectionState.layoutCoordinates = coordinates
        selectionState.layoutProxy()?.let { it.innerCoordinates = coordinates }

        if (!enabled) return

        if (selectionState.mode() == InputMode.Selection) {
            // The toolbar shows only when both the selection state and the provider report focus;
            // textLayout must be a SelectionProviderImpl for this cast.
            if ((selectionState.focusedState.value as Boolean) &&
                ((textLayout as SelectionProviderImpl).focused.value as Boolean)
            ) {
                selectionRegistrar.showToolbar()
            } else {
                selectionRegistrar.hideToolbar()
            }
            val start = HandleVisibility.isVisible(selectionRegistrar, true)
            selectionState.showStartHandle.value = start
            val end = HandleVisibility.isVisible(selectionRegistrar, false)
            selectionState.showEndHandle.value = end
            // The cursor handle shows here only for a collapsed selection, where start and end are
            // equal.
            selectionState.showCursorHandle.value = TextRanges.isCollapsed(layoutResult.selection)
        } else if (selectionState.mode() == InputMode.Cursor) {
            // In cursor mode only the cursor handle is updated; the start and end flags keep their
            // values, and other modes change no handle.
            selectionState.showCursorHandle.value = HandleVisibility.isVisible(selectionRegistrar, true)
        }

        TextFieldOps.update(selectionState, layoutResult, selectableKey)

        // Push the layout to the input session only while it is the current one
        val bounds = selectionState.layoutProxy() ?: return
        val programmaticRegistration = selectionState.inputSession
        // Any missing step ends the update silently: no session, no focus, detached or absent
        // inner coordinates, or no decoration coordinates.
        if (programmaticRegistration != null && selectionState.hasFocus()) {
            val bHandler = bounds.innerCoordinates
            if (bHandler != null && bHandler.isAttached()) {
                val pendingHra = bounds.decorationCoordinates
                if (pendingHra != null) {
                    val bFocusReq = DocumentClickAction(bHandler, 3)
                    val startHra = BoundsCalculator.visibleBounds(bHandler)
                    val endHra = bHandler.boundsOf(pendingHra, false)
                    // A session that is no longer the service's current one gets no layout, even
                    // though the bounds were already computed.
                    if (programmaticRegistration.service.currentSession.get() == programmaticRegistration) {
                        val layout = bounds.layoutResult
                        programmaticRegistration.platformService.updateLayout(
                            layoutResult,
                            selectableKey,
                            layout,
                            bFocusReq,
                            startHra,
                            endHra,
                        )
                    }
                }
            }
        }
    }
}
