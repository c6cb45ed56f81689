package app.driver

import app.ride5.HomeViewModel

// One class backs several one-argument lambdas of the driver's status; kind picks the body that runs.
class DriverStatusCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<String, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(message: String) {
        when (kind) {
            // Kind 4: documents are pending; the loader is turned off and the message goes to the handler.
            4 -> {
                (first as HomeViewModel).setLoading("", false)
                (second as (String) -> Unit).invoke(message)
            }
        }
    }
}
