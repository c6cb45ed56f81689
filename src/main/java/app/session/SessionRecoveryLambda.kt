package app.session

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend body whose behaviour is selected by [kind]:
 *   0: logs the error in [payload] and emits `k2.b_2(true)` to the [collector]
 *   1: runs the [payload] block on the scope held by the [collector] (a `W.p_2`)
 *   2: emits to the [collector] the first state in [payload] that differs from `o3.a_2.a`,
 *      or `o3.a_2.a` if there is none
 */
class SessionRecoveryLambda(
  val kind: Int,
  val collector: Any?,
  val payload: Any?,
) {
  suspend fun run() {
    when (kind) {
      0 -> {
        // A read failure is logged rather than rethrown, and a default value is emitted in its
        // place.
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", payload as Throwable)
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<k2.b_2>).emit(k2.b_2(true))
      }
      1 -> {
        val scope = (collector as W.p_2).s as e0.u_2
        (payload as A.b0).invoke(scope)
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val callStates = payload as Array<o3.c_2>
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<o3.c_2>).emit(callStates.firstOrNull { it != o3.a_2.a } ?: o3.a_2.a)
      }
    }
  }
}
