package loader

import kotlinx.coroutines.flow.MutableStateFlow

/** The progress shown over the ride screens while a ride request is answered, with its message. */
object LoadingState {
    val loading = MutableStateFlow(false)
    val message = MutableStateFlow("")

    fun show(message: String, loading: Boolean) {
        this.message.value = message
        this.loading.value = loading
    }

    fun hide() {
        loading.value = false
        message.value = ""
    }
}
