package app.ui2

import W.p_2
import com.example.myapplication.zNetwork.models.authResponseModel.Cancellation
import g0.d0_2
import v1.l_2
import androidx.compose.ui.unit.dp
import v1.c
import v1.d
import v1.e
import v1.f
import v1.g

/**
 * kind 0 chains the parent start edge to chain with margins 16 and 8; any other kind chains chain
 * to the parent end edge with margins 8 and 16.
 */
class CancellationConstraints(@JvmField val addnReasonState: d0_2<*>, @JvmField val cancellation: Cancellation, @JvmField val ifAddnReason :v1.c_2, @JvmField val elseAddnReason:v1.c_2, @JvmField val chain :v1.e_2, @JvmField val kind :Int) : Function1<v1.b_2, Unit> {
    override fun invoke(scope: v1.b_2) {
        when(kind) {
            0 -> {
                val parent = scope.c
                p_2.j(scope.g, parent.f, 24f, 4)
                // The top anchor is picked by comparing the current reason with
                // cancellation.addnReason, so it is re-evaluated each time the constraints run.
                val anchorRef = if (addnReasonState.value == cancellation.addnReason) {
                    ifAddnReason
                } else {
                    elseAddnReason
                }
                p_2.j(scope.e, anchorRef.f, 14f, 4)
                scope.linkTo(parent.c, chain, 16.dp, 8.dp)
                scope.d(l_2("spread"))
            }
            else -> {
                val parent = scope.c
                p_2.j(scope.g, parent.f, 24f, 4)
                val anchorRef = if (addnReasonState.value == cancellation.addnReason) {
                    ifAddnReason
                } else {
                    elseAddnReason
                }
                p_2.j(scope.e, anchorRef.f, 14f, 4)
                scope.linkTo(chain, parent.e, 8.dp, 16.dp)
                scope.d(l_2("spread"))
            }
        }
    }
}
