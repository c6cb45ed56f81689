package app.transactions.ui

import androidx.constraintlayout.compose.ConstrainScope

/** A transaction row's constraints: the icon at the start, the amount at the end, both centred vertically. */
object TransactionItemConstraints {
    val iconConstraints: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
    val amountConstraints: ConstrainScope.() -> Unit = {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
