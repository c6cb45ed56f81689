package app.garlalia

import androidx.lifecycle.viewModelScope
import callbacks.ActivityCallback
import chatmodel.PostMessageCoroutine
import coroutines.Coroutines
import com.example.myapplication.ui.chat.GarlaLiaActivity
import kotlin.coroutines.Continuation

/** Hands the message to the chat view model, which posts it in its own scope. */
class SendMessageCoroutine(
    private val target: GarlaLiaActivity,
    private val message: String,
    c: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(coroutineScope: Any?, c: Any?): Any? {
        val vm = target.viewModel
        val onMessageSent = ActivityCallback(target, 28)
        // This returns Unit right after launching and does not wait for the post. The outcome
        // comes back through onMessageSent.
        Coroutines.launch(vm.viewModelScope, null, null, PostMessageCoroutine(vm, message, onMessageSent, null), 3)
        return Unit
    }
}
