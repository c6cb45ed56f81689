/*
 * Starts collecting the chat view model's events into an ActivityCollector when it is invoked as a
 * coroutine body.
 */
package app.garlalia

import collectors.ActivityCollector
import com.example.myapplication.ui.chat.GarlaLiaActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Collects the chat view model's flow into the activity; the collection never completes. */
class CollectEventsCoroutine(
    private val target: GarlaLiaActivity,
    c: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The untyped c is cast to Continuation<Unit>, so callers must pass the coroutine's
     * continuation second; the scope argument is unused.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(coroutineScope: Any?, c: Any?): Any? {
        val collector = ActivityCollector(target, 6)
        (suspend { target.viewModel.events.collect(collector) }).startCoroutineUninterceptedOrReturn(c as Continuation<Unit>)
        return COROUTINE_SUSPENDED
    }
}
