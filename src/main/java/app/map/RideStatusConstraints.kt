package app.map

import v1.c
import v1.d
import v1.e
import v1.f
import v1.g

import com.example.myapplication.zNetwork.models.authResponseModel.GetRideSummaryResponseModel
import v1.b_2
import v1.c_2
import v1.l_2
import androidx.constraintlayout.compose.Visibility

class RideStatusConstraints(
    private val refs: c_2,
    private val model: GetRideSummaryResponseModel,
    private val kind: Int
) : Function1<b_2, Unit> {

    override fun invoke(scope: b_2) {
        W.p_2.j(scope.e, refs.f, 12f, 4)

        val rootParams = scope.c
        s3.c_2.q(scope.d, rootParams.c, 0f, 6)
        s3.c_2.q(scope.f, rootParams.e, 0f, 6)
        // The chain style is set by its string name, "spread".
        scope.d(l_2("spread"))

        val status = model.status
        // A status of exactly 3 shows the element; a null status or any other value hides it.
        val state = if (status != null && status.toInt() == 3) Visibility.Visible else Visibility.Invisible
        scope.visibility = state
    }
}
