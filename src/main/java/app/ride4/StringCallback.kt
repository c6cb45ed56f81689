package app.ride4

/** Receives the message of a finished request. */
fun interface StringCallback {
    operator fun invoke(message: String)
}
