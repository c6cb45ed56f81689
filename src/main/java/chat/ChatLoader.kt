package chat

import app.earnings.LocationHolder
import app.garlalia.CollectEventsCoroutine
import com.example.myapplication.ui.chat.GarlaLiaActivity
import kotlin.coroutines.Continuation

/** Loads the chat of the engagement the screen opened for, then collects its answers. */
class ChatLoader(
    private val target: GarlaLiaActivity,
    c: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(coroutineScope: Any?, c: Any?): Any? {
        LocationHolder.engagementId?.let { target.viewModel.loadEngagement(it) }
        return CollectEventsCoroutine(target, null).invoke(coroutineScope, c)
    }
}
