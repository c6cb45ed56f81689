/*
 * Handles each DocumentCallbacks invocation according to its mode. Mode 0 handles scroll-animation
 * frames, 1 reports fling velocity when a drag ends, 2 and 4 are navigation back-stack and
 * fragment lifecycle hooks, 6 to 9 and 11 handle text field value, drawing, edit, key and pointer
 * input, 10 and 12 build menus, and 16 registers saveable state. Every branch casts the primary,
 * secondary and tertiary slots to the types its mode expects, so an instance built with other
 * types fails with ClassCastException. Modes without a branch return Unit. Some branches return an
 * EntryDisposable instead of Unit.
 */
package app.coroutines

// The minifier-merged library lambdas of DocumentCallbacks (Compose foundation scrolling, pointer velocity, text field, selection and context-menu code, navigation dialog and fragment hosts, saveable state: internals already in the real libraries); they stay out of the build.

import adjust.AdjustmentMode
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.compose.runtime.internal.ComposableLambda
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import checks.Requirements
import clipboard.ClipItem
import com.google.android.gms.internal.measurement.u1_2
import contextmenu.ClassificationItem
import contextmenu.MenuEntry
import contextmenu.MenuItem
import contextmenu.MenuKeys
import contextmenu.MenuSeparator
import contextmenu.MenuSession
import contextmenu.MenuState
import drawing.DrawingScope
import drawing.FillStyle
import fragmentnav.EditCommandBuilder
import fragmentnav.FragmentNav
import gestures.SelectionGesture
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.ShadowStyle
import helpers.Helpers
import icons.MenuIcon
import input.EditApplier
import input.FieldValue
import input.InputSession
import input.InsertText
import input.OffsetMap
import java.util.concurrent.CancellationException
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import labels.MenuLabel
import menu.MenuDefaults
import menu.MenuScope
import menubuild.MenuBuilder
import navhost.ClickAction
import navhost.EntryDisposable
import navhost.EntryNavigator
import navigation.BackStackItem
import nodes.NodeLookup
import pointer.PointerChange
import pointer.PointerNode
import saveable.RegistryEntry
import saveable.SaveableHolder
import selection.CopyTask
import selection.CutTask
import selection.PasteTask
import selection.PreparedSelection
import selection.SelectionCallback
import selection.SelectionController
import shapes.RectFactory
import snapshots.StateList
import stacks.LinkNode
import state.MutableValue
import style.Decoration
import style.UnspecifiedForeground
import tasks.CoroutineJob
import tasks.TaskScope
import text.ParagraphGroup
import text.TextSelection
import textfield.DeleteCommandBuilder
import textfield.FieldCallbacks
import textfield.FieldState
import textfield.KeyAction
import textfield.KeyActionTable
import textfield.KeyInputHandler
import textfield.MenuCommand
import units.VelocityValue
import utils.AppUtils
import velocity.AxisMeter
import velocity.VelocityMeter
import velocity.VelocitySampling

    /**
     * Builds the callbacks for mode 0, which is served by handleAnimationSignal. That handler
     * reads an UploadStore, a CoroutineJob and a ScrollSession from the slots.
     */
    internal fun DocumentCallbacks(
        n: UploadStore,
        animationState: ScrollAnimationState,
        channel: CoroutineJob,
        v: ScrollSession
    ) = DocumentCallbacks(n, channel, v, 0)

    /**
     * Runs once per animation frame with the frame's float delta. It scrolls by that delta and
     * cancels the animation's job when the scroll chain takes less than the full amount.
     */
    private fun DocumentCallbacks.handleAnimationSignal(p1: Any?): Any? {
        val floatValue = p1 as Float
        val store = primary as UploadStore
        // For a store whose positiveDirection is false, the delta is negated before scrolling. The
        // consumed amount is multiplied by the same sign, so it can be compared with the delta the
        // animation asked for.
        val sign = if (store.positiveDirection) 1.0f else -1.0f
        val delta = sign * floatValue
        val logic = store.scrollLogic
        val offset = logic.reverseIfNeeded(logic.toOffset(delta))
        val session = (tertiary as ScrollSession).logic
        // The offset goes through the session's nested scroll dispatch. The axis component of what
        // comes back, after reversal, is the amount actually consumed.
        val consumed = logic.axisValue(
            logic.reverseIfNeeded(session.dispatchScroll(session.nestedScope, offset, 1))
        ) * sign
        // Example with no reversal: a delta of 10 with positiveDirection false scrolls by -10. If
        // -6 comes back, consumed is 6, and since 6 is less than 10 the job is cancelled with this
        // message. A delta consumed in full lets the animation go on.
        if (Math.abs(consumed) < Math.abs(floatValue)) {
            val message = "Scroll animation cancelled because scroll was not consumed ($consumed < $floatValue)"
            val job = secondary as CoroutineJob
            val cancellation = CancellationException(message)
            cancellation.initCause(null)
            job.cancelWith(cancellation)
        }
        return Unit
    }

    internal fun DocumentCallbacks.invokeLibraryMode(p1: Any?): Any? {
        return when (mode) {
            // Each mode casts p1 to its own input type. The value of the when expression is what
            // invoke returns.
            0 -> handleAnimationSignal(p1)

            1 -> {
                // Runs when a drag ends. It adds the final pointer change to the velocity meter,
                // computes the velocity within the view's maximum fling velocity, clears the meter
                // and reports a stop event.
                val change = p1 as PointerChange
                val meter = primary as VelocityMeter
                VelocitySampling.addChange(meter, change, 0L)
                val node = secondary as PointerNode
                // The limit comes from the layout node's view configuration. Both of its
                // components must be above zero, otherwise Requirements.fail is called with the
                // limit's description.
                val maxVelocity = NodeLookup.layoutNodeOf(node).viewConfig.maxFlingVelocity()
                val limit = u1_2.e(maxVelocity, maxVelocity)
                val limitX = VelocityValue.x(limit)
                if (!(limitX > 0.0f) || !(VelocityValue.y(limit) > 0.0f)) {
                    Requirements.fail(
                        "maximumVelocity should be a positive value. You specified=" + VelocityValue.describe(limit)
                    )
                }
                val xMeter = meter.xMeter as AxisMeter
                // Each axis meter computes its velocity for its own component of the limit. The
                // two results are combined through u1_2.e, just as the limit was.
                val xf = xMeter.velocityFor(VelocityValue.x(limit))
                val yMeter = meter.yMeter as AxisMeter
                val velocity = u1_2.e(xf, yMeter.velocityFor(VelocityValue.y(limit)))

                // Clearing the samples and indexes of both axis meters, and setting the last event
                // time to zero, means the next drag starts with no samples left over from this
                // one.
                Helpers.fillArray(xMeter.samples, null)
                xMeter.sampleIndex = 0
                Helpers.fillArray(yMeter.samples, null)
                yMeter.sampleIndex = 0
                meter.lastEventTime = 0L

                // A stop event is offered only when the drag handler has an event channel. Without
                // one the velocity is computed and then dropped.
                val events = (tertiary as DragHandler).dragEvents
                if (events != null) {
                    val x = VelocityValue.x(velocity)
                    val y = VelocityValue.y(velocity)
                    // A NaN component becomes 0, so a velocity of (NaN, 120) is sent as (0, 120).
                    val finalVelocity = u1_2.e(if (x.isNaN()) 0.0f else x, if (!y.isNaN()) y else 0.0f)
                    events.offer(DragStopEvent(finalVelocity))
                }
                Unit
            }

            2 -> {
                // Adds the back-stack entry to the observed state list. It returns an
                // EntryDisposable built from the navigator, the entry and the list, which the
                // caller keeps as this effect's result.
                val entry = secondary as BackStackItem
                val entries = primary as StateList
                entries.add(entry)
                val navigator = tertiary as EntryNavigator
                EntryDisposable(navigator, entry, entries, 0)
            }

            4 -> {
                // p1 is the fragment's view lifecycle owner, or null. An observer is attached only
                // when an owner is present and the navigator has no pending operation for this
                // fragment.
                val owner = p1 as LifecycleOwner?
                val navigator = primary as FragmentNav
                val pendingOps = navigator.pendingOps
                val fragment = secondary as Fragment
                // Pending operations are pairs whose first element is compared with the fragment's
                // tag. A fragment that is still being added or removed therefore gets no observer
                // yet.
                val isPending = pendingOps.any { (it as Pair<*, *>).first == fragment.tag }

                if (owner != null && !isPending) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // On Android, viewLifecycleOwner throws when the fragment has no view, so it
                    // is read only after a non-null owner arrives. The observer comes from the
                    // navigator's factory for the entry and is added only when the view lifecycle
                    // has reached at least CREATED.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val entry = tertiary as BackStackItem
                        lifecycle.addObserver(navigator.observerFactory.invoke(entry) as LifecycleObserver)
                    }
                }
                Unit
            }

            6 -> {
                // Always stores the new field value. The text-changed callback in primary is
                // called only when the text differs from the last text seen, so a change that only
                // moves the selection does not notify it.
                val result = p1 as FieldValue
                (secondary as MutableValue).value = result
                val textState = tertiary as MutableValue
                // The comparison must use the text state before it is overwritten on the next
                // line. For example, "ab" with a moved cursor leaves unchanged true and no call is
                // made, while "ab" becoming "abc" calls primary with "abc".
                val unchanged = (textState.value as String?) == result.annotated.text
                val annotated = result.annotated
                textState.value = annotated.text
                if (!unchanged) {
                    (primary as Function1<Any?, Any?>).invoke(annotated.text)
                }
                Unit
            }

            7 -> {
                val drawScope = p1 as DrawingScope
                // Draws the field's highlight and then its text. Nothing is drawn until the field
                // state holds a layout result.
                val fieldState = primary as FieldState
                val layoutHolder = fieldState.layoutResult()
                if (layoutHolder != null) {
                    val canvas = drawScope.drawContext().canvas()
                    // Only one highlight is drawn. A non-collapsed selection preview range comes
                    // first, then a non-collapsed deletion preview range, and then the field's own
                    // selection.
                    val previewRange = (fieldState.selectionPreviewRange.value as TextSelection).packed
                    val deletionRange = (fieldState.deletionPreviewRange.value as TextSelection).packed
                    val highlightColor = fieldState.highlightColor
                    val previewCollapsed = TextSelection.isCollapsed(previewRange)
                    val layout = layoutHolder.value
                    val offsetMap = tertiary as OffsetMap
                    val layoutInput = layout.input
                    val paint = fieldState.highlightPaint

                    if (!previewCollapsed) {
                        paint.setColor(highlightColor)
                        // Range ends are mapped through the offset map into the shown, transformed
                        // text before the path is built. When both mapped ends are equal, no path
                        // is drawn.
                        val selectionStart = offsetMap.toTransformed(TextSelection.min(previewRange))
                        val selectionEnd = offsetMap.toTransformed(TextSelection.max(previewRange))
                        if (selectionStart != selectionEnd) {
                            canvas.drawPath(layout.pathForRange(selectionStart, selectionEnd), paint)
                        }
                    } else if (!TextSelection.isCollapsed(deletionRange)) {
                        val styleColor = layoutInput.style.color()
                        var colorValue: ColorValue? = ColorValue(styleColor)
                        // 16 marks an unspecified color
                        if (styleColor == 16L) {
                            colorValue = null
                        }
                        val baseColor = colorValue?.packed ?: ColorValue.UNSPECIFIED
                        // The deletion preview uses the text style's color at 20% of its own
                        // alpha. An alpha of 1.0 becomes 0.2, and 0.5 becomes 0.1.
                        paint.setColor(ColorValue.withAlpha(ColorValue.alpha(baseColor) * 0.2f, baseColor))
                        val selectionStart = offsetMap.toTransformed(TextSelection.min(deletionRange))
                        val selectionEnd = offsetMap.toTransformed(TextSelection.max(deletionRange))
                        if (selectionStart != selectionEnd) {
                            canvas.drawPath(layout.pathForRange(selectionStart, selectionEnd), paint)
                        }
                    } else {
                        val value = secondary as FieldValue
                        if (!TextSelection.isCollapsed(value.selection)) {
                            paint.setColor(highlightColor)
                            val selectionRange = value.selection
                            val selectionStart = offsetMap.toTransformed(TextSelection.min(selectionRange))
                            val selectionEnd = offsetMap.toTransformed(TextSelection.max(selectionRange))
                            if (selectionStart != selectionEnd) {
                                canvas.drawPath(layout.pathForRange(selectionStart, selectionEnd), paint)
                            }
                        }
                    }

                    val layoutSize = layout.size
                    val paragraphs = layout.paragraphs
                    // layoutSize holds the width in its high 32 bits and the height in its low 32
                    // bits. Clipping is needed when the paragraphs are wider or taller than that
                    // size, or exceed the maximum line count, unless the input's overflow is 3.
                    // For example, a size of 200 by 50 with paragraphs 240 wide clips.
                    val shouldClip = ((layoutSize shr 32).toInt() < paragraphs.width ||
                            paragraphs.exceedsMaxLines ||
                            (layoutSize and 0xffffffffL).toInt() < paragraphs.height) &&
                            layoutInput.overflow != 3

                    if (shouldClip) {
                        // Each dimension is turned into a float, and the float's raw bits go into
                        // the same high and low halves. The result is the size passed to
                        // RectFactory at offset 0.
                        val widthBits = (layoutSize shr 32).toInt().toFloat().toRawBits().toLong()
                        val heightBits = (layoutSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong()
                        val clipBounds = RectFactory.fromOffsetAndSize(0L, (heightBits and 0xffffffffL) or (widthBits shl 32))
                        // The save before clipRect is paired with the restore in the finally
                        // block. This way the canvas returns to its unclipped state even when
                        // painting the paragraphs throws.
                        canvas.save()
                        DrawCanvas.clipRect(canvas, clipBounds)
                    }

                    // Missing span decoration, shadow or draw style is replaced by its NONE or
                    // fill default, so the paint calls below never receive null for them.
                    val spanStyle = layoutInput.style.spanStyle
                    val foreground = spanStyle.foreground
                    val decoration = spanStyle.decoration ?: Decoration.NONE
                    val shadow = spanStyle.shadow ?: ShadowStyle.NONE
                    val drawStyle = spanStyle.drawStyle ?: FillStyle.INSTANCE

                    try {
                        val brush = foreground.brush()
                        val unspecified = UnspecifiedForeground.INSTANCE
                        // A foreground with a brush is painted through paintWithBrush, and any
                        // other through paintWithColor. An unspecified foreground is painted with
                        // alpha 1.0, or with ColorValue.UNSPECIFIED, instead of its own values.
                        if (brush != null) {
                            ParagraphGroup.paintWithBrush(
                                paragraphs,
                                canvas,
                                brush,
                                if (foreground !== unspecified) foreground.alpha() else 1.0f,
                                shadow,
                                decoration,
                                drawStyle
                            )
                        } else {
                            ParagraphGroup.paintWithColor(
                                paragraphs,
                                canvas,
                                if (foreground !== unspecified) foreground.color() else ColorValue.UNSPECIFIED,
                                shadow,
                                decoration,
                                drawStyle
                            )
                        }
                    } finally {
                        if (shouldClip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }

            8 -> {
                // Applies a batch of edit commands. The editor's input session is read from the
                // shared reference before the edits are processed.
                val edits = p1 as List<*>
                val session = (tertiary as Ref.ObjectRef<*>).element as InputSession?
                val finalUpdatedText = (primary as EditApplier).process(edits)

                if (session != null) {
                    session.updateState(null, finalUpdatedText)
                }

                (secondary as FieldCallbacks).invoke(finalUpdatedText)
                Unit
            }

            9 -> {
                // Runs one key command on a prepared selection. The command's ordinal is mapped
                // through KeyActionTable to a branch number. Any value not handled below,
                // including 0, throws NoWhenBranchMatchedException.
                val prepared = p1 as PreparedSelection
                val command = primary as KeyAction
                // Maps the command to its handling branch
                val branch = KeyActionTable.indexTable[command.ordinal]
                // The shared boolean reference reports whether the key was consumed. Only the
                // Enter and Tab branches write it.
                val consumed = tertiary as Ref.BooleanRef
                val handler = secondary as KeyInputHandler
                when (branch) {
                    1 -> handler.selectionManager.copy(false)
                    2 -> handler.selectionManager.paste()
                    3 -> handler.selectionManager.cut()
                    4 -> {
                        // Left arrow clears the cached horizontal position and does nothing on
                        // empty text. A collapsed cursor moves one step left. A selection
                        // collapses to its left edge: with 3..7 selected, left-to-right text gives
                        // 3..3 and right-to-left text gives 7..7.
                        prepared.state.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            if (TextSelection.isCollapsed(prepared.selection)) {
                                prepared.moveLeft()
                            } else if (prepared.isLeftToRight()) {
                                val start = TextSelection.min(prepared.selection)
                                prepared.setSelection(start, start)
                            } else {
                                val end = TextSelection.max(prepared.selection)
                                prepared.setSelection(end, end)
                            }
                        }
                    }
                    5 -> {
                        // Right arrow mirrors the left arrow. A collapsed cursor moves one step
                        // right, and a selection collapses to its right edge: with 3..7 selected,
                        // left-to-right text gives 7..7 and right-to-left text gives 3..3.
                        prepared.state.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            if (TextSelection.isCollapsed(prepared.selection)) {
                                prepared.moveRight()
                            } else if (prepared.isLeftToRight()) {
                                val end = TextSelection.max(prepared.selection)
                                prepared.setSelection(end, end)
                            } else {
                                val start = TextSelection.min(prepared.selection)
                                prepared.setSelection(start, start)
                            }
                        }
                    }
                    6 -> prepared.moveWordLeft()
                    7 -> prepared.moveWordRight()
                    8 -> prepared.movePreviousParagraph()
                    9 -> prepared.moveNextParagraph()
                    10 -> {
                        // Line up and line down need non-empty text and a layout. Without either,
                        // the selection stays where it is. The offset one line away becomes a
                        // collapsed cursor.
                        if (prepared.annotatedText.text.length > 0) {
                            val layout = prepared.layout
                            if (layout != null) {
                                val offset = prepared.lineOffset(layout, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val layout = prepared.layout
                            if (layout != null) {
                                val offset = prepared.lineOffset(layout, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }
                    12 -> {
                        // Page up and page down use the layout holder rather than the layout.
                        // Otherwise they follow the line moves, collapsing the cursor at the
                        // offset one page away.
                        if (prepared.annotatedText.text.length > 0) {
                            val holder = prepared.layoutHolder
                            if (holder != null) {
                                val offset = prepared.pageOffset(holder, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }
                    13 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val holder = prepared.layoutHolder
                            if (holder != null) {
                                val offset = prepared.pageOffset(holder, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                    }
                    14 -> prepared.moveLineStart()
                    15 -> prepared.moveLineEnd()
                    16 -> prepared.moveLineLeft()
                    17 -> prepared.moveLineRight()
                    18 -> {
                        // Moving to the start collapses the cursor at 0 and also clears the cached
                        // horizontal position. Empty text is left as it is.
                        prepared.state.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            prepared.setSelection(0, 0)
                        }
                    }
                    19 -> prepared.moveToEnd()
                    20 -> {
                        // The deletion branches build their edits through the builder passed to
                        // deletion. A null result means there is nothing to delete, and no edits
                        // are applied.
                        val edits = prepared.deletion(EditCommandBuilder(28))
                        if (edits != null) {
                            handler.applyEdits(edits)
                        }
                    }
                    21 -> {
                        val edits = prepared.deletion(EditCommandBuilder(29))
                        if (edits != null) {
                            handler.applyEdits(edits)
                        }
                    }
                    22 -> {
                        val edits = prepared.deletion(DeleteCommandBuilder(0))
                        if (edits != null) {
                            handler.applyEdits(edits)
                        }
                    }
                    23 -> {
                        val edits = prepared.deletion(DeleteCommandBuilder(1))
                        if (edits != null) {
                            handler.applyEdits(edits)
                        }
                    }
                    24 -> {
                        val edits = prepared.deletion(DeleteCommandBuilder(2))
                        if (edits != null) {
                            handler.applyEdits(edits)
                        }
                    }
                    25 -> {
                        val edits = prepared.deletion(DeleteCommandBuilder(3))
                        if (edits != null) {
                            handler.applyEdits(edits)
                        }
                    }
                    26 -> {
                        // Enter inserts a newline in a multi-line field. In a single-line field it
                        // runs the field's IME action, and the runner's result is stored as
                        // whether the key was consumed.
                        if (!handler.singleLine) {
                            handler.applyEdits(AppUtils.singletonList(InsertText("\n", 1)))
                        } else {
                            val callbacks = handler.fieldState.callbacks
                            consumed.element = callbacks.keyboardActions.runner.runAction(handler.imeAction)
                        }
                    }
                    27 -> {
                        // Tab inserts a tab character in a multi-line field. In a single-line
                        // field it marks the key as not consumed and changes nothing.
                        if (!handler.singleLine) {
                            handler.applyEdits(AppUtils.singletonList(InsertText("\t", 1)))
                        } else {
                            consumed.element = false
                        }
                    }
                    28 -> {
                        // Select all spans 0 to the text length, so "hello" becomes 0..5. Empty
                        // text keeps its selection.
                        prepared.state.cachedX = null
                        val annotated = prepared.annotatedText
                        if (annotated.text.length > 0) {
                            prepared.setSelection(0, annotated.text.length)
                        }
                    }
                    29 -> {
                        // The branches from 29 to 44 do the same moves as the plain cursor keys
                        // and then call extendSelection. The moves therefore widen or shrink the
                        // selection instead of collapsing it.
                        prepared.moveLeft()
                        prepared.extendSelection()
                    }
                    30 -> {
                        prepared.moveRight()
                        prepared.extendSelection()
                    }
                    31 -> {
                        prepared.moveWordLeft()
                        prepared.extendSelection()
                    }
                    32 -> {
                        prepared.moveWordRight()
                        prepared.extendSelection()
                    }
                    33 -> {
                        prepared.movePreviousParagraph()
                        prepared.extendSelection()
                    }
                    34 -> {
                        prepared.moveNextParagraph()
                        prepared.extendSelection()
                    }
                    35 -> {
                        prepared.moveLineStart()
                        prepared.extendSelection()
                    }
                    36 -> {
                        prepared.moveLineEnd()
                        prepared.extendSelection()
                    }
                    37 -> {
                        prepared.moveLineLeft()
                        prepared.extendSelection()
                    }
                    38 -> {
                        prepared.moveLineRight()
                        prepared.extendSelection()
                    }
                    39 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val layout = prepared.layout
                            if (layout != null) {
                                val offset = prepared.lineOffset(layout, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.extendSelection()
                    }
                    40 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val layout = prepared.layout
                            if (layout != null) {
                                val offset = prepared.lineOffset(layout, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.extendSelection()
                    }
                    41 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val holder = prepared.layoutHolder
                            if (holder != null) {
                                val offset = prepared.pageOffset(holder, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.extendSelection()
                    }
                    42 -> {
                        if (prepared.annotatedText.text.length > 0) {
                            val holder = prepared.layoutHolder
                            if (holder != null) {
                                val offset = prepared.pageOffset(holder, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.extendSelection()
                    }
                    43 -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            prepared.setSelection(0, 0)
                        }
                        prepared.extendSelection()
                    }
                    44 -> {
                        prepared.moveToEnd()
                        prepared.extendSelection()
                    }
                    45 -> {
                        // Collapses the selection to the offset in the low 32 bits of the packed
                        // selection. With 2..6 selected this gives 6..6, and empty text is left
                        // untouched.
                        prepared.state.cachedX = null
                        if (prepared.annotatedText.text.length > 0) {
                            val selectionRange = prepared.selection
                            val end = (selectionRange and 0xffffffffL).toInt()
                            prepared.setSelection(end, end)
                        }
                    }
                    46 -> {
                        // Undo first records the current value in the history, so the state the
                        // user sees is the top of the undo stack.
                        val history = handler.undoHistory
                        if (history != null) {
                            val selectionRange = prepared.selection
                            val annotated = prepared.annotatedText
                            history.record(FieldValue.copyOf(prepared.currentValue, annotated, selectionRange, 4))
                        }
                        val undoHistory = handler.undoHistory
                        if (undoHistory != null) {
                            val top = undoHistory.undoStack
                            val below = if (top != null) top.next as LinkNode? else null
                            val restored: FieldValue?
                            if (top != null && below != null) {
                                undoHistory.undoStack = below
                                undoHistory.storedChars -= (top.item as FieldValue).annotated.text.length
                                val undone = top.item as FieldValue
                                val redoStack = undoHistory.redoStack
                                undoHistory.redoStack = LinkNode(redoStack, undone)
                                restored = below.item as FieldValue
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    47 -> {
                        val undoHistory = handler.undoHistory
                        if (undoHistory != null) {
                            val redoTop = undoHistory.redoStack
                            val restored: FieldValue?
                            if (redoTop != null) {
                                undoHistory.redoStack = redoTop.next as LinkNode?
                                val redone = redoTop.item as FieldValue
                                val undoStack = undoHistory.undoStack
                                undoHistory.undoStack = LinkNode(undoStack, redone)
                                val storedChars = undoHistory.storedChars
                                undoHistory.storedChars = redone.annotated.text.length + storedChars
                                restored = redoTop.item as FieldValue
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    // Branch numbers 48 and 49 are accepted and do nothing.
                    48, 49 -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            10 -> {
                // Builds the context menu from the menu state's entries, in list order. Entries
                // that are none of the three kinds checked here are skipped.
                val menuScope = p1 as MenuScope
                val entries = (primary as MenuState).entries
                val size = (entries as Collection<*>).size

                for (index in 0 until size) {
                    val entry = (entries as List<*>)[index] as MenuEntry
                    if (entry is MenuItem) {
                        val label = MenuLabel(entry, 1)
                        // An entry whose icon attribute is 0 gets no icon. Its click runs
                        // ClickAction with the entry and the menu session.
                        val icon = if (entry.iconAttr == 0) {
                            null
                        } else {
                            ComposableBlock(MenuIcon(entry, 3), true, -1930700965)
                        }
                        val session = tertiary as MenuSession
                        MenuScope.addItem(menuScope, label, icon, ClickAction(9, entry, session), 6)
                    } else if (entry is ClassificationItem) {
                        // Classification entries are shown only on API 28 and above and only with
                        // a non-null context. Otherwise they are skipped without a placeholder.
                        if (Build.VERSION.SDK_INT >= 28) {
                            val context = secondary as Context?
                            if (context != null) {
                                val actionIndex = entry.actionIndex
                                val classification = entry.classification

                                // A negative action index stands for the classification itself,
                                // labelled from the classification and shown with its icon if it
                                // has one. Any other index picks that action from the
                                // classification's list. That action shows an icon when it is the
                                // first action or when shouldShowIcon allows it.
                                if (actionIndex < 0) {
                                    val label = MenuLabel(classification, 2)
                                    val drawable = classification.icon
                                    val icon = if (drawable != null) {
                                        ComposableBlock(MenuIcon(drawable, 4), true, -1123224187)
                                    } else {
                                        null
                                    }
                                    MenuScope.addItem(menuScope, label, icon, ClickAction(11, context, classification), 6)
                                } else {
                                    val action = classification.actions[actionIndex]
                                    val isFirstAction = actionIndex == 0
                                    val label = MenuLabel(action, 3)
                                    val icon = if (!isFirstAction && !action.shouldShowIcon()) {
                                        null
                                    } else {
                                        ComposableBlock(MenuIcon(action, 5), true, -1261173016)
                                    }
                                    MenuScope.addItem(menuScope, label, icon, ActionRunner(action, 21), 6)
                                }
                            }
                        }
                    } else if (entry is MenuSeparator) {
                        menuScope.components.add(MenuDefaults.SEPARATOR)
                    }
                }
                Unit
            }

            11 -> {
                // Handles a pointer change during a selection drag. The selection is updated only
                // when the controller is enabled, its text is not empty, and its state holds a
                // layout result.
                val change = p1 as PointerChange
                val position = change.position
                val adjustment = secondary as AdjustmentMode
                val gesture = primary as SelectionGesture

                val controller = gesture.controller as SelectionController
                var handled = false
                if (controller.isEnabled() && controller.value().annotated.text.length != 0) {
                    val fieldState = controller.state
                    if (fieldState != null && fieldState.layoutResult() != null) {
                        gesture.updateSelection(controller.value(), position, false, adjustment)
                        handled = true
                    }
                }
                // Consuming the change and setting the shared flag tells the caller this gesture
                // handled the pointer. When the selection is not updated, the change stays
                // unconsumed and the flag is untouched.
                if (handled) {
                    change.consume()
                    (tertiary as Ref.BooleanRef).element = true
                }
                Unit
            }

            12 -> {
                // Builds the text toolbar between two separators. The possible items are Cut,
                // Copy, Paste, Select all and, on API 26 and above, Autofill. The tasks and clicks
                // are created for every item, but an item is added only when its condition holds.
                val builder = p1 as MenuBuilder
                val separator = MenuSeparator.INSTANCE
                builder.entries.add(separator)

                val controller = primary as SelectionController
                // Cut needs a non-collapsed selection in an editable field. Copy needs only a
                // non-collapsed selection, so read-only text can still be copied.
                val canCut = !TextSelection.isCollapsed(controller.value().selection) &&
                        (controller.editable.value as Boolean)
                val cutTask = CutTask(controller, null)
                val scope = secondary as TaskScope
                val cutLaunch = ClickAction(scope, cutTask)
                val context = tertiary as Context
                val resources: Resources = context.resources
                val cutClick = MenuClick(23, cutLaunch, null)
                val primaryMenu = builder.entries
                if (canCut) {
                    primaryMenu.add(
                        MenuItem(
                            resources.getString(android.R.string.cut),
                            cutClick,
                            android.R.attr.actionModeCutDrawable,
                            MenuKeys.CUT
                        )
                    )
                }

                val collapsed = TextSelection.isCollapsed(controller.value().selection)
                val copyTask = CopyTask(controller, null)
                val copyLaunch = ClickAction(scope, copyTask)
                val copyResources = context.resources
                val copyClick = MenuClick(23, copyLaunch, null)
                if (!collapsed) {
                    primaryMenu.add(
                        MenuItem(
                            copyResources.getString(android.R.string.copy),
                            copyClick,
                            android.R.attr.actionModeCopyDrawable,
                            MenuKeys.COPY
                        )
                    )
                }

                val clipItem: ClipItem?
                val canPaste = (controller.editable.value as Boolean) &&
                        (controller.clipEntry.value as ClipItem?).also { clipItem = it } != null &&
                        clipItem!!.clipData.description.hasMimeType("text/*")
                val pasteTask = PasteTask(controller, null)
                val pasteLaunch = ClickAction(scope, pasteTask)
                val pasteResources = context.resources
                val pasteClick = MenuClick(23, pasteLaunch, null)
                if (canPaste) {
                    primaryMenu.add(
                        MenuItem(
                            pasteResources.getString(android.R.string.paste),
                            pasteClick,
                            android.R.attr.actionModePasteDrawable,
                            MenuKeys.PASTE
                        )
                    )
                }

                // Select all is hidden when the selection already covers the text's full length.
                // For "hello", 0..5 hides it and 1..3 shows it. Empty text with a collapsed cursor
                // also hides it, since 0 equals 0.
                val canSelectAll = TextSelection.length(controller.value().selection) !=
                        controller.value().annotated.text.length
                val followUp = SelectionCallback(controller, 0)
                val selectAll = SelectionCallback(controller, 1)
                val selectAllResources = context.resources
                val selectAllClick = MenuClick(23, selectAll, followUp)
                if (canSelectAll) {
                    primaryMenu.add(
                        MenuItem(
                            selectAllResources.getString(android.R.string.selectAll),
                            selectAllClick,
                            android.R.attr.actionModeSelectAllDrawable,
                            MenuKeys.SELECT_ALL
                        )
                    )
                }

                // Autofill is offered only on API 26 and above, in an editable field with a
                // collapsed cursor. Its key, label and icon attribute come from
                // MenuCommand.Autofill.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofill = MenuCommand.Autofill
                    val canAutofill = (controller.editable.value as Boolean) &&
                            TextSelection.isCollapsed(controller.value().selection)
                    val smartSelect = SelectionCallback(controller, 2)
                    val autofillResources = context.resources
                    val autofillClick = MenuClick(23, smartSelect, null)
                    if (canAutofill) {
                        val key = autofill.key
                        val label = autofillResources.getString(autofill.labelRes)
                        val iconAttr = autofill.iconAttr
                        primaryMenu.add(MenuItem(label, autofillClick, iconAttr, key))
                    }
                }

                primaryMenu.add(separator)
                Unit
            }

            16 -> {
                // Registers a saveable state entry under its key and returns an EntryDisposable
                // for it. A key that is already registered throws IllegalArgumentException with
                // this message.
                val holder = primary as SaveableHolder
                if (holder.registries.containsKey(secondary)) {
                    val message = "Key $secondary was used multiple times "
                    throw IllegalArgumentException(message)
                }
                // The duplicate check comes first, so a rejected key keeps its saved state. For a
                // new key, any state saved earlier under that key is dropped before the entry is
                // registered.
                holder.savedStates.remove(secondary)
                val registries = holder.registries
                val entry = tertiary as RegistryEntry
                registries.put(secondary, entry)
                EntryDisposable(holder, secondary, entry, 1)
            }

            else -> Unit
        }
    }
