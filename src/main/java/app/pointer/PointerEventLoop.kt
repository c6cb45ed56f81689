/*
 * Handles one pointer gesture for a node. It starts only on a change of type 3 or 4, then follows
 * that pointer while it stays pressed within the double-tap timeout. If the pointer moves past
 * touch slop, it acts on the first pointer-kind node found from the owner downward, cancels the
 * owner, and consumes the rest of the gesture. Sizes and positions arrive packed into Long values
 * as two 32-bit halves.
 */
package app.pointer

import app.collection.MutableNodeList
import app.debug.Preconditions
import app.focus.FocusSearch
import app.focus.FocusTraversalHelper
import app.focus.PointerInputModifierNode
import app.focus.RequestFocusAction
import app.geometry.OffsetMath
import app.coroutines.PointerEventSource
import app.input.HitTestUtils
import app.input.PointerEventBatch
import app.input.PointerEventPass
import app.layout.LayoutNode
import app.node.NodeTraversal
import app.node.PointerModifierNode

/**
 * This bit is tested against a node's kindSet and against its aggregateChildKindSet.
 */
private const val POINTER_MASK = 1024

class HorizontalErrorProvider(private val owner: PointerInputHandler) {
    suspend fun run(event: PointerEventBatch) {
        val batchInfo = event
        val change = PointerEventSource.awaitChange(event, true, PointerEventPass.Initial)
        // Any other change type ends the handler at once.
        if (change.type != 3 && change.type != 4) {
            return
        }

        // Width is the upper half of packedSize and height the lower half, so 0x0000006400000032
        // gives 100 by 50.
        val width = (batchInfo.node.packedSize shr 32).toInt()
        val height = (batchInfo.node.packedSize and 0xFFFFFFFFL).toInt()

        val posBits = change.position
        // Position halves are raw float bits, so they are rebuilt with Float.fromBits rather than
        // cast.
        val posX = Float.fromBits((posBits shr 32).toInt())
        val posY = Float.fromBits((posBits and 0xFFFFFFFFL).toInt())
        val withinBounds = posX >= 0.0f && posX < width && posY >= 0.0f && posY < height

        // A pointer that went down outside the bounds is followed in the main pass, unless disabled
        val pass = if (!owner.isDisabled && !withinBounds) PointerEventPass.Main else PointerEventPass.Initial
        var changes = batchInfo.awaitPass(pass)

        while (true) {
            // If the same pointer is no longer pressed and unconsumed, the handler stops without
            // cancelling.
            val matchedChange = changes.changes.firstOrNull {
                !it.isConsumed() && HitTestUtils.sameId(it.id, change.id) && it.pressed
            } ?: return
            // Tracking stops once a change comes at or after the double-tap timeout from the first
            // change, or when the batch source is 2.
            val withinTimeout = matchedChange.uptime - change.uptime < batchInfo.viewConfiguration.doubleTapTimeoutMillis
            if (!withinTimeout || changes.source == 2) {
                return
            }
            val distance = OffsetMath.distance(OffsetMath.minus(matchedChange.position, change.position))
            // Moving past slop, for example 12 px against a slop of 8, acts on a target (unless
            // disabled), cancels the owner and consumes the change.
            if (distance > batchInfo.viewConfiguration.touchSlop) {
                if (!owner.isDisabled) {
                    visitPointerNodes()
                }
                owner.onCancel()
                matchedChange.consume()
                break
            }
            changes = batchInfo.awaitPass(pass)
        }

        // Consume the rest of the gesture while the pointer stays pressed
        while (true) {
            // Every later pressed change for this pointer is consumed in the Initial pass until it
            // is released or consumed elsewhere.
            val currentChanges = batchInfo.awaitPass(PointerEventPass.Initial)
            val newMatch = currentChanges.changes.firstOrNull {
                !it.isConsumed() && HitTestUtils.sameId(it.id, change.id) && it.pressed
            } ?: return
            newMatch.consume()
        }
    }

    private fun visitPointerNodes() {
        // The owner is tried first, so a direct match skips the tree walk.
        if (focusFirstTarget(owner.layoutNode)) {
            return
        }
        if (!owner.layoutNode.isAttached) {
            Preconditions.fail("visitChildren called on an unattached node")
        }
        // This is a depth-first walk with an explicit stack that pops from the end; a branch whose
        // aggregate lacks the bit has its children pushed, and otherwise its child chain is
        // scanned.
        val branches = MutableNodeList(arrayOfNulls<LayoutNode>(16))
        val self = owner.layoutNode
        val firstChild = self.child
        if (firstChild == null) {
            NodeTraversal.addChildren(branches, self)
        } else {
            branches.add(firstChild)
        }
        while (branches.size != 0) {
            val branch = branches.removeAt(branches.size - 1) as LayoutNode
            if ((branch.aggregateChildKindSet and POINTER_MASK) == 0) {
                NodeTraversal.addChildren(branches, branch)
                continue
            }
            var node: LayoutNode? = branch
            while (node != null) {
                if ((node.kindSet and POINTER_MASK) != 0) {
                    if (focusFirstTarget(node)) {
                        return
                    }
                    // Only the first node with the bit in a chain is tried, and on no result the
                    // walk moves to the next branch.
                    break
                }
                node = node.child
            }
        }
    }

    // Walks the node and its delegates; acts on the first matching target and reports whether one was found
    private fun focusFirstTarget(start: LayoutNode): Boolean {
        var node: LayoutNode? = start
        var pending: MutableNodeList? = null
        while (node != null) {
            // An enabled node has focus requested directly, while a disabled one goes through
            // enterChild with 7; either way the search ends with true.
            if (node is PointerInputModifierNode) {
                if (node.pointerState().isEnabled) {
                    FocusTraversalHelper.requestFocus(node)
                } else {
                    FocusSearch.enterChild(node, 7, RequestFocusAction.INSTANCE)
                }
                return true
            }
            if ((node.kindSet and POINTER_MASK) != 0 && node is PointerModifierNode) {
                // A single matching delegate is followed in place; with a second match, both the
                // current one and every later one go onto the pending stack.
                var count = 0
                var delegate = node.firstDelegate
                while (delegate != null) {
                    if ((delegate.kindSet and POINTER_MASK) != 0) {
                        count++
                        if (count == 1) {
                            node = delegate
                        } else {
                            if (pending == null) {
                                pending = MutableNodeList(arrayOfNulls<LayoutNode>(16))
                            }
                            if (node != null) {
                                pending.add(node)
                                node = null
                            }
                            pending.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                if (count == 1) {
                    continue
                }
            }
            // The next pending node is taken, and the loop ends when this yields null.
            node = NodeTraversal.pop(pending)
        }
        return false
    }
}
