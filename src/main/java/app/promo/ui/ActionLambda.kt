package app.promo.ui


import app.driver.util.DriverUtils
import app.ride5.HomeViewModel

// One class backs several two-argument lambdas; kind picks the body that runs.
class ActionLambda : Function2<Any?, Any?, Any?> {
    /**
     * Kinds 0–3, 6, 8 and 9 draw composables. Kind 4 cancels the ongoing ride, and 5 and 7 take a
     * success flag with a message. Any other value calls z.d_2.a.
     */
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The Int after first is ignored; only the argument order differs from the other constructor.
     */
    constructor(first: Any?, unused: Int, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            // The other kinds are in ActionLambdaOtherKinds.kt (off the build).
            5 -> {
                val success = o as Boolean
                val message = o1 as String
                val viewModel = first as HomeViewModel
                // The loader is turned off first, whether the call succeeded or not.
                viewModel.setLoading("", false)
                if (success) {
                    val uiState = viewModel.state
                    // On success only the driver's status is refreshed from the session; on failure
                    // the message goes to the handler.
                    uiState.value = uiState.value.copy(isOnline = DriverUtils.session.driverOnline)
                } else {
                    (second as (String) -> Unit).invoke(message)
                }
            }
        }
        return Unit
    }
}
