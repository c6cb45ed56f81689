/*
 * Adapts q.a to a one-argument function that passes each received B_2 scope together with the
 * stored target.
 */
package app.ui

import Z0.B_2
import v1.o_2
import v1.q

class ApplyActionCallback(private val target: o_2, private val index: Int) : Function1<B_2, Unit> {
    override fun invoke(scope: B_2) {
        // Every index value, in 0 to 28 or not, takes the same call.
        when (index) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> {
                q.a(scope, target)
            }
            else -> {
                q.a(scope, target)
            }
        }
    }
}
