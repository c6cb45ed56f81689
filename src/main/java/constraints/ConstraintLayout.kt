package constraints

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

// ConstraintLayout-Compose as the decompiled constraint blocks call it; each is the public type or
// member its call sites show.

/** A dimension by its ConstraintLayout name: "spread" fills the constraints, "parent" matches the parent. */
fun DimensionDescription(name: String): Dimension = when (name) {
    "spread" -> Dimension.fillToConstraints
    "parent" -> Dimension.matchParent
    else -> Dimension.wrapContent
}

// ConstraintLayoutScope, as the compiled content of an inlined ConstraintLayout uses it
val ConstraintLayoutScope.helpersHashCode: Int get() = runtime.Published.helpersHashCode(this)
