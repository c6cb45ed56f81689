/*
 * Handles one named socket.io event for AvailabilityManager: it first acknowledges the event when
 * the last argument is an Ack, then routes by name. A notification payload goes to
 * DatabaseProvider unless it equals manager.lastPayload. update_driver_location payloads are
 * logged and stored there as lastPayload.
 */
package app.driver.util

import database.DatabaseProvider
import io.socket.emitter.Emitter.Listener as SocketListener
import io.socket.thread.EventThread
import com.example.myapplication.RydeApplication
import io.socket.client.Ack as AckCallback

class SocketEventListener(
    val eventName: String,
    val manager: AvailabilityManager
) : SocketListener {
    override fun call(vararg args: Any?) {
        try {
            // Acks run on the socket's event thread. With no arguments the index throws, and the
            // exception is caught.
            val ack = args[args.size - 1]
            if (ack is AckCallback) {
                ack.javaClass
                EventThread.exec { ack.call("received") }
            }
        } catch (e: Exception) { e.printStackTrace() }
        // Other event names get only the ack.
        when (eventName) {
            "notification" -> {
                if (manager.lastPayload != args[0].toString()) {
                    AvailabilityManager.log(
                        "incoming " +
                                eventName + args[0]
                    )
                    DatabaseProvider.handleMessage(
                        RydeApplication.instance.applicationContext,
                        args[0].toString()
                    )
                }
            }
            "update_driver_location" -> {
                try {
                    if (args.size > 0) {
                        AvailabilityManager.log(
                            "incoming " +
                                    eventName + args[0]
                        )
                        if (manager.lastPayload != args[0].toString()) {
                            manager.lastPayload = args[0].toString()
                        }
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }
}
