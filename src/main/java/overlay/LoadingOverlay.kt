package overlay

/** The screen that answers ride-state changes: a message to show, or a sync after which it reads the state again. */
interface LoadingOverlay {
    fun onMessage(message: String, isError: Boolean)
    fun onSynced()
}
