package v1

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

// ConstraintLayout-Compose under the names the decompiled constraint blocks give it (package v1,
// members shortened); each is the public type or member its call sites show.
typealias ConstrainScope = androidx.constraintlayout.compose.ConstrainScope
typealias b_2 = androidx.constraintlayout.compose.ConstrainScope
typealias ConstrainedLayoutReference = androidx.constraintlayout.compose.ConstrainedLayoutReference
typealias c_2 = androidx.constraintlayout.compose.ConstrainedLayoutReference
typealias d_2 = androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
typealias e_2 = androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

// ConstrainScope: the parent and the element's own anchors, height (c) and width (d)
val ConstrainScope.c: ConstrainedLayoutReference get() = parent
val ConstrainScope.d: VerticalAnchorable get() = start
val ConstrainScope.e: HorizontalAnchorable get() = top
val ConstrainScope.f: VerticalAnchorable get() = end
val ConstrainScope.g: HorizontalAnchorable get() = bottom
fun ConstrainScope.c(height: Dimension) { this.height = height }
fun ConstrainScope.d(width: Dimension) { this.width = width }

// A reference's anchors
val ConstrainedLayoutReference.c: e_2 get() = start
val ConstrainedLayoutReference.d: d_2 get() = top
val ConstrainedLayoutReference.e: e_2 get() = end
val ConstrainedLayoutReference.f: d_2 get() = bottom

/** A dimension by its ConstraintLayout name: "spread" fills the constraints, "parent" matches the parent. */
fun l_2(name: String): Dimension = when (name) {
    "spread" -> Dimension.fillToConstraints
    "parent" -> Dimension.matchParent
    else -> Dimension.wrapContent
}

fun DimensionDescription(name: String): Dimension = l_2(name)

// ConstraintLayoutScope, as the compiled content of an inlined ConstraintLayout uses it
typealias i_2 = androidx.constraintlayout.compose.ConstraintLayoutScope
val ConstraintLayoutScope.b: Int get() = runtime.Published.helpersHashCode(this)
fun ConstraintLayoutScope.f() = runtime.Published.reset(this)
fun i_2.e() = createRefs()
fun i_2.d() = createRef()
