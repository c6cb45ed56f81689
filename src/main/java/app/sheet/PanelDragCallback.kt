package app.sheet

import A.h_2
import X2.f_2
import X2.j
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import app.driver.ui.l_2

/**
 * Drag callback shared by a sliding pane layout (mode 0), a [BottomSheetBehavior] (mode 1)
 * and a [SideSheetBehavior] (any other mode).
 */
class PanelDragCallback(
    private val target: Any,
    private val mode: Int,
) : j2.a_2() {

    /**
     * This acts only in mode 0 while isDraggable holds: it passes the layout's x and pointerId to
     * H.c. The bottom and side sheets ignore this call.
     */
    override fun D(pointerId: Int) {
        when (mode) {
            0 -> if (isDraggable()) {
                val layout = target as j
                layout.H.c(layout.x, pointerId)
            }
            else -> return
        }
    }

    /**
     * Same as D for mode 0, so both entry points behave alike; other modes return.
     */
    override fun E(pointerId: Int) {
        when (mode) {
            0 -> if (isDraggable()) {
                val layout = target as j
                layout.H.c(layout.x, pointerId)
            }
            else -> return
        }
    }

    /**
     * In mode 0, every child that is INVISIBLE becomes VISIBLE; GONE and VISIBLE children are left
     * as they are.
     */
    override fun F(property: View, pointerId: Int) {
        when (mode) {
            0 -> {
                val layout = target as j
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    val child = layout.getChildAt(index)
                    if (child.visibility == View.INVISIBLE) {
                        child.visibility = View.VISIBLE
                    }
                }
            }
            else -> return
        }
    }

    override fun G(pointerId: Int) {
        when (mode) {
            0 -> {
                val sheet = target as j
                if (sheet.H.a == 0) {
                    val slideOffset = sheet.y
                    val listeners = sheet.F
                    if (slideOffset == 1.0f) {
                        // At exactly 1.0, g is also called with x before the listeners are
                        // disabled; the accessibility event is sent in both branches.
                        sheet.g(sheet.x)
                        for (listener in listeners) {
                            (listener as F2.a_2).setEnabled(false)
                        }
                        sheet.sendAccessibilityEvent(32)
                        sheet.I = false
                    } else {
                        for (listener in listeners) {
                            (listener as F2.a_2).setEnabled(true)
                        }
                        sheet.sendAccessibilityEvent(32)
                        sheet.I = true
                    }
                }
            }
            1 -> {
                // Mode 1 reacts only to the dragging state, and calls M with it only when K is
                // set.
                if (pointerId == BottomSheetBehavior.STATE_DRAGGING) {
                    val sheet = this.target as BottomSheetBehavior<*>
                    if (sheet.K) {
                        sheet.M(BottomSheetBehavior.STATE_DRAGGING)
                    }
                }
            }
            else -> {
                // 1 is the dragging state of the side sheet
                if (pointerId == 1) {
                    val sheet = this.target as SideSheetBehavior<*>
                    // As in mode 1, w(1) is called only when g is set.
                    if (sheet.g) {
                        sheet.w(1)
                    }
                }
            }
        }
    }

    override fun H(property: View, xOffset: Int, yOffset: Int) {
        when (mode) {
            0 -> {
                val sheet = target as j
                // With no x there is nothing to measure, so y is reset to 0 before the redraw.
                if (sheet.x == null) {
                    sheet.y = 0f
                } else {
                    val sheetIsRtl = sheet.c()
                    val sheetLp = sheet.x.layoutParams as f_2
                    val width = sheet.x.width
                    // In RTL the offset is measured from the right edge: the layout width minus
                    // xOffset minus x's width.
                    val innerOffset = if (sheetIsRtl) {
                        sheet.width - xOffset - width
                    } else {
                        xOffset
                    }
                    val padding = if (sheetIsRtl) sheet.paddingRight else sheet.paddingLeft
                    val lp = if (sheetIsRtl) sheetLp.rightMargin else sheetLp.leftMargin
                    // For example, in LTR with xOffset 150, padding 10, margin 20 and A 200, the
                    // result is 120/200 = 0.6. In RTL with width 1000, xOffset 500 and x width
                    // 300, the inner offset is 200, giving 170/200 = 0.85.
                    val offset = (innerOffset - (padding + lp)).toFloat() / sheet.A
                    sheet.y = offset
                    // e receives the new offset only when C is nonzero; invalidate below runs in
                    // every case.
                    if (sheet.C != 0) {
                        sheet.e(offset)
                    }
                }
                sheet.invalidate()
            }
            // The bottom sheet forwards only the vertical offset, to y.
            1 -> (target as BottomSheetBehavior<*>).y(yOffset)
            else -> {
                val sheet = target as SideSheetBehavior<*>
                // When q holds a view, its margin params go to a.V with the dragged view's left
                // and right, and are reassigned so that the view lays out again.
                val coplanarView = sheet.q?.get() as View?
                if (coplanarView != null) {
                    val lp = coplanarView.layoutParams as ViewGroup.MarginLayoutParams?
                    if (lp != null) {
                        sheet.a.V(lp, property.left, property.right)
                        coplanarView.layoutParams = lp
                    }
                }
                val callbacks = sheet.v
                // a.j gets xOffset only when v has entries.
                if (!callbacks.isEmpty()) {
                    sheet.a.j(xOffset)
                    val iterator = callbacks.iterator()
                    if (iterator.hasNext()) {
                        throw h_2.g(iterator)
                    }
                }
            }
        }
    }

    override fun I(property: View, f_: Float, g_: Float) {
        when (mode) {
            0 -> {
                val sheetLp = property.layoutParams as f_2
                val sheet = target as j
                val targetX: Int
                if (sheet.c()) {
                    val margins = sheet.paddingRight + sheetLp.rightMargin
                    // In RTL, a negative f_, or a zero f_ with y over 0.5, adds A to the start.
                    // For example, with width 1000, margins 30, A 200 and x width 300, a start of
                    // 230 gives targetX 470, otherwise 670.
                    val start = if (f_ < 0f || f_ == 0f && sheet.y > 0.5f) margins + sheet.A else margins
                    val width = sheet.x.width
                    targetX = sheet.width - start - width
                } else {
                    var left = sheetLp.leftMargin + sheet.paddingLeft
                    // For example, with margins 30 and A 200: f_ 0 with y 0.6 gives 230, f_ 0 with
                    // y 0.4 gives 30, and any positive f_ gives 230.
                    if (f_ > 0f || f_ == 0f && sheet.y > 0.5f) {
                        left += sheet.A
                    }
                    targetX = left
                }
                // H.s gets the chosen left and the view's unchanged top, then invalidate requests
                // a redraw.
                sheet.H.s(targetX, property.top)
                sheet.invalidate()
            }
            1 -> {
                // Half expanded is the default; each branch below replaces it only in its own
                // case.
                var targetState = BottomSheetBehavior.STATE_HALF_EXPANDED
                val sheet = target as BottomSheetBehavior<*>
                // Non-negative g_ goes through this block; negative g_ is handled by the two
                // branches at the end.
                if (!(g_ < 0f)) {
                    if (sheet.I && sheet.N(property, g_)) {
                        // Hidden is chosen at once when |g_| exceeds |f_| and g_ exceeds d.
                        // Otherwise the top decides: at or above the midpoint of C() and T, the
                        // sheet becomes expanded when b is set or it is nearer C() than E, else it
                        // stays half expanded; below the midpoint it becomes hidden.
                        if (!(Math.abs(f_) < Math.abs(g_)) || !(g_ > sheet.d)) {
                            val top = property.top
                            val hiddenOffset = sheet.T
                            // For example, with C() 0 and T 1000 the midpoint is 500, so top 400
                            // takes the distance check and top 600 becomes hidden.
                            if (top <= (sheet.C() + hiddenOffset) / 2) {
                                if (sheet.b || Math.abs(property.top - sheet.C()) < Math.abs(property.top - sheet.E)) {
                                    targetState = BottomSheetBehavior.STATE_EXPANDED
                                }
                            } else {
                                targetState = BottomSheetBehavior.STATE_HIDDEN
                            }
                        } else {
                            targetState = BottomSheetBehavior.STATE_HIDDEN
                        }
                    } else if (g_ != 0f && !(Math.abs(f_) > Math.abs(g_))) {
                        // Reached when g_ is nonzero and |f_| <= |g_|. For example, top 700, E 500
                        // and G 800 give distances 200 and 100, so the result is collapsed.
                        val top = property.top
                        // stays half expanded when closer to the half-expanded offset
                        if (sheet.b || Math.abs(top - sheet.E) >= Math.abs(top - sheet.G)) {
                            targetState = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    } else {
                        // Reached when g_ is zero or |f_| > |g_|. With b set, the nearer of D and
                        // G wins, and ties go to collapsed.
                        val top = property.top
                        if (sheet.b) {
                            targetState = if (Math.abs(top - sheet.D) < Math.abs(top - sheet.G)) {
                                BottomSheetBehavior.STATE_EXPANDED
                            } else {
                                BottomSheetBehavior.STATE_COLLAPSED
                            }
                        } else {
                            val halfExpandedOffset = sheet.E
                            if (top < halfExpandedOffset) {
                                // Above E, top itself is compared with its distance to G. For
                                // example, top 300 and G 800 give 300 < 500, so the result is
                                // expanded.
                                if (top < Math.abs(top - sheet.G)) {
                                    targetState = BottomSheetBehavior.STATE_EXPANDED
                                }
                            } else if (Math.abs(top - halfExpandedOffset) >= Math.abs(top - sheet.G)) {
                                targetState = BottomSheetBehavior.STATE_COLLAPSED
                            }
                        }
                    }
                } else if (!sheet.b) {
                    // A negative g_ without b gives expanded when top is at or above E, else half
                    // expanded; with b it always gives expanded.
                    val top = property.top
                    System.currentTimeMillis()
                    if (top <= sheet.E) {
                        targetState = BottomSheetBehavior.STATE_EXPANDED
                    }
                } else {
                    targetState = BottomSheetBehavior.STATE_EXPANDED
                }
                // O receives the chosen state, with true as the third argument.
                sheet.O(property, targetState, true)
            }
            else -> {
                // side sheet states: 3 = expanded, 5 = hidden
                val sheet = target as SideSheetBehavior<*>
                val targetState: Int
                // When a.A(f_) is true the result is 3 straight away; otherwise, when a.R holds,
                // a.C or a.B turns it into 5.
                if (!sheet.a.A(f_)) {
                    if (sheet.a.R(property, f_)) {
                        targetState = if (!sheet.a.C(f_, g_) && !sheet.a.B(property)) 3 else 5
                    } else if (f_ == 0f || !(Math.abs(f_) > Math.abs(g_))) {
                        // For example, left 100 with a.r() 0 and a.s() 400 gives 100 < 300, so the
                        // result is 3; ties give 5.
                        val currentLeft = property.left
                        targetState = if (Math.abs(currentLeft - sheet.a.r()) <
                            Math.abs(currentLeft - sheet.a.s())
                        ) 3 else 5
                    } else {
                        // This covers a nonzero f_ with |f_| > |g_| when a.A and a.R are both
                        // false.
                        targetState = 5
                    }
                } else {
                    targetState = 3
                }
                sheet.y(property, targetState, true)
            }
        }
    }

    override fun T(property: View, pointerId: Int): Boolean {
        when (mode) {
            // In mode 0, capture needs isDraggable and the b flag of the view's f_2 params;
            // pointerId is not checked.
            0 -> return if (!isDraggable()) false
            else (property.layoutParams as f_2).b
            1 -> {
                val sheet = target as BottomSheetBehavior<*>
                val state = sheet.L
                // Mode 1 never captures while the state is already dragging or while b0 is set.
                if (state != BottomSheetBehavior.STATE_DRAGGING && !sheet.b0) {
                    // When the state is expanded and Z equals pointerId, a V view that can still
                    // scroll toward its top blocks capture.
                    if (state == BottomSheetBehavior.STATE_EXPANDED && sheet.Z == pointerId) {
                        val scrollingChild = sheet.V?.get() as View?
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false
                        }
                    }
                    System.currentTimeMillis()
                    val viewRef = sheet.U
                    // Otherwise capture needs U to hold this exact view, compared by identity.
                    if (viewRef != null && viewRef.get() === property) {
                        return true
                    }
                }
                return false
            }
            else -> {
                val sheet = target as SideSheetBehavior<*>
                var canCapture = false
                // The side sheet captures only when h is not 1 and p holds this same view.
                if (sheet.h != 1) {
                    val viewRef = sheet.p
                    if (viewRef != null && viewRef.get() === property) {
                        canCapture = true
                    }
                }
                return canCapture
            }
        }
    }

    fun isDraggable(): Boolean {
        // All of these must hold: B is unset, lockMode is not 3, lockMode is not 1 when d() is
        // true, and it is not 2 when d() is false. For example, lockMode 2 blocks only when d() is
        // false.
        val layout = target as j
        return !layout.B && layout.lockMode != 3 &&
            (!layout.d() || layout.lockMode != 1) &&
            (layout.d() || layout.lockMode != 2)
    }

    override fun l(property: View, pointerId: Int): Int = when (mode) {
        0 -> {
            val sheet = target as j
            val sheetLp = sheet.x.layoutParams as f_2
            // Here pointerId is the proposed left. In RTL, width 1000, x width 300, margins 30 and
            // A 200 give the range 470 to 670, so 700 becomes 670.
            if (sheet.c()) {
                val width = sheet.width
                val margins = sheet.paddingRight + sheetLp.rightMargin
                val maxLeft = width - (sheet.x.width + margins)
                val minLeft = maxLeft - sheet.A
                Math.max(Math.min(pointerId, maxLeft), minLeft)
            } else {
                // In LTR the range runs from padding plus margin up to A more. For example, with
                // 30 to 230, -5 becomes 30 and 300 becomes 230.
                val minLeft = sheet.paddingLeft + sheetLp.leftMargin
                val maxLeft = sheet.A + minLeft
                Math.min(Math.max(pointerId, minLeft), maxLeft)
            }
        }
        // The bottom sheet keeps the view's current left, so it never moves sideways.
        1 -> property.left
        else -> {
            val sheet = target as SideSheetBehavior<*>
            // The proposed left goes to l_2.f together with a.u() and a.t().
            l_2.f(pointerId, sheet.a.u(), sheet.a.t())
        }
    }

    /**
     * Only mode 1 changes the top; every other mode keeps the view's current top.
     */
    override fun m(property: View, pointerId: Int): Int = when (mode) {
        0 -> property.top
        // The proposed top goes to l_2.f together with C() and the value of z below.
        1 -> l_2.f(pointerId, (target as BottomSheetBehavior<*>).C(), z())
        else -> property.top
    }

    override fun y(property: View): Int = when (mode) {
        // Mode 0 reports A, the same span used for the offset and the clamping above; mode 2
        // reports l plus o. Any other mode, including 1, uses the base class.
        0 -> (target as j).A
        2 -> {
            val sheet = target as SideSheetBehavior<*>
            sheet.l + sheet.o
        }
        else -> super.y(property)
    }

    override fun z(): Int = when (mode) {
        1 -> {
            val sheet = target as BottomSheetBehavior<*>
            if (sheet.I) sheet.T else sheet.G
        }
        else -> super.z()
    }
}
