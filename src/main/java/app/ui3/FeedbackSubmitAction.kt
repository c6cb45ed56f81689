/*
 * Click handler that reads a value from the rating holder and launches the rate-ride coroutine on
 * the IO dispatcher. The coroutine gets the view model, that value and a completion action built
 * from the navigator and context.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import g0.U0
import g0.i0_2
import g0.j0_2
import app.rating.RateRideCoroutine
import app.rating.RideRatingViewModel
import app.promo.ui.ActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import coroutines.Coroutines

class FeedbackSubmitAction(
    @JvmField val repository: RideRatingViewModel,
    @JvmField val customerId: String,
    @JvmField val engagementId: String,
    @JvmField val rating: j0_2,
    @JvmField val ratingState: i0_2,
    @JvmField val feedbackState: MutableState,
    @JvmField val navigator: NavHostController,
    @JvmField val context: Context,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val ratingValue = rating.h()
        val state = ratingState
        val ratingRecord = q0.m_2.t(state.t, state) as U0
        val feedbackText = feedbackState.value as String
        val viewModel = repository
        val completion = ActionLambda(7, navigator, context)
        // Each click builds a new IO scope with its own job, so every launch runs independently of
        // earlier ones and of any screen lifecycle.
        Coroutines.launch(CoroutineScope(Dispatchers.IO), null, null, RateRideCoroutine(viewModel, ratingValue, completion, null), 3)
        return Unit
    }
}
