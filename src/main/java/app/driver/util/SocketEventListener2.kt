/*
 * Handles the three socket lifecycle events for one AvailabilityManager, with the branch chosen by
 * the kind passed in. Every branch clears the manager's connecting flag, so connect() may be
 * called again, and sets connectionState to true only on connect.
 */
package app.driver.util

import io.socket.emitter.Emitter

class SocketEventListener2 : Emitter.Listener {

    val kind: Int

    constructor(helper: AvailabilityManager, kind: Int) : super() {
        this.helper = helper
        this.kind = kind
    }

    val helper: AvailabilityManager

    override fun call(vararg args: Any?) {
        when (kind) {
            0 -> {
                AvailabilityManager.log("Connected to the socket!")
                helper.connecting = false
                helper.connectionState.value = true
            }

            1 -> {
                helper.connecting = false
                helper.connectionState.value = false
                AvailabilityManager.log("Disconnected from the socket!")
            }

            else -> {
                helper.connecting = false
                helper.connectionState.value = false
                // Appends the first argument of the event when there is one.
                AvailabilityManager.log("onError from the socket!" + if (args.isNotEmpty()) args[0] else "")
            }
        }
    }


}
