package v1

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

// ConstraintLayout-Compose under the names the decompiled constraint blocks give it (package v1,
// members shortened); each is the public type or member its call sites show.
typealias d_2 = androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
typealias e_2 = androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

// ConstrainScope: the parent and the element's own anchors, height (c) and width (d)

// A reference's anchors

/** A dimension by its ConstraintLayout name: "spread" fills the constraints, "parent" matches the parent. */
fun l_2(name: String): Dimension = when (name) {
    "spread" -> Dimension.fillToConstraints
    "parent" -> Dimension.matchParent
    else -> Dimension.wrapContent
}

fun DimensionDescription(name: String): Dimension = l_2(name)

// ConstraintLayoutScope, as the compiled content of an inlined ConstraintLayout uses it
val ConstraintLayoutScope.b: Int get() = runtime.Published.helpersHashCode(this)
fun ConstraintLayoutScope.f() = runtime.Published.reset(this)
