/*
 * Two actions chosen by kind. Kind 0 runs the onDone callback, then accepts a new ride request
 * through the background calls helper using the push payload's engagement and user ids. Any other
 * kind computes a value from the payload and stores it in onDone, which must then be an object
 * reference.
 */
package app.ui3

import P0.e0_2
import c1.z_2
import com.example.myapplication.service.PushDataModels.NewRidePushDataModel
import com.example.myapplication.zNetwork.BackgroundCallsHelper
import g0.C_2
import kotlin.jvm.internal.Ref
import y.K_2

class RideRequestAction(
    @JvmField val kind: Int,
    @JvmField val onDone: Any?,
    @JvmField val payload: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (onDone as Function0<*>).invoke()
                val helper = BackgroundCallsHelper
                val newRidePushDataModel = this.payload as NewRidePushDataModel
                helper.acceptRequest(newRidePushDataModel.engagementId.toString(), newRidePushDataModel.userId.toString(),
                        z_2(14))
                return Unit
            }
            else -> {
                val local: C_2 = e0_2.a
                val value = R0.p_2.e(this.payload as K_2, local)
                (onDone as Ref.ObjectRef<Any?>).element = value
                return Unit
            }
        }
    }
}
