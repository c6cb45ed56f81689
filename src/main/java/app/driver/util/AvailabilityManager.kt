/*
 * Keeps one Socket.IO connection for the signed-in driver, sending session values in the handshake
 * auth map. connect() returns early while a socket is connected or a connection is still pending,
 * otherwise builds options, drops any previous socket, opens a new one and registers listeners.
 * The three SocketEventListener2 fields clear the connecting flag and push the connection result
 * into connectionState, so connect() can run again after any lifecycle event.
 */
package app.driver.util

import android.util.Log
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.flow.MutableStateFlow

class AvailabilityManager constructor() {
    var socket: Socket? = null
    /**
     * Set true just after a socket is opened and cleared only by the connect, disconnect or
     * connect_error listener; while true, connect() does nothing.
     */
    var connecting: Boolean = false
    var userTag: String = ""
    /** The last update_driver_location payload; a notification with the same text is skipped. */
    var lastPayload: String? = null
    /**
     * Becomes true on the connect event and false on disconnect or connect error, while
     * isSocketConnected asks the live socket instead.
     */
    val connectionState = MutableStateFlow(false)
    val isSocketConnected: Boolean get() = socket?.connected() == true


    /**
     * Kind 0 selects the connect branch of SocketEventListener2, 1 the disconnect branch and any
     * other value the error branch.
     */
    val onConnectListener: SocketEventListener2 = SocketEventListener2(this, 0)

    val onDisconnectListener: SocketEventListener2 = SocketEventListener2(this, 1)

    val onConnectErrorListener: SocketEventListener2 = SocketEventListener2(this, 2)

    companion object {
        fun log(message: String?) {
            // A null message fails at the non-null assertion.
            Log.e("SocketHelper", message!!)
        }

        val driverUtils = DriverUtils()
        var instance: AvailabilityManager? = null

        @JvmName("sharedInstance")
        fun getInstance(): AvailabilityManager = driverUtils.socketManager

    }



    /** Opens the socket once a signed-in session exists. */
    fun start() = connect()

    fun connect() {
        try {

            // These guards keep a second call from replacing a socket that is connected or still
            // connecting.
            if (socket != null && (socket!!.connected())) return
            if (connecting) return

            if (DriverUtils.session.userData != null) {

            val signin = DriverUtils.session.getSignInStatus()

            // A non-numeric userId makes toInt() throw, which the outer catch only prints; a
            // missing id sends "0" as the auth id.
            var user_id = DriverUtils.session.userData?.login?.userId?.toInt()
            if (user_id == null) {
            user_id = 0
            }
            // Only a sign-in status of 1 goes on to open a socket.
            if (signin != 1) return

            val user_tag = user_id.toString()
            val authToken = DriverUtils.session.authToken
                val fcm_token = DriverUtils.session.fcmToken
            val options: IO.Options
            options = IO.Options()
                options.timeout = 20000
            options.transports = arrayOf("websocket")
            // This overwrites the timeout set above, so 60000 is the one that stays.
            options.timeout = 60000
            options.reconnectionDelay = 25000
            options.reconnectionDelayMax = 60000
                options.auth = HashMap()
                options.auth.put("id", user_tag)
                options.auth.put("type", "driver")
            options.auth.put("version_code", "584")
                options.auth.put("device_type", "0")
            options.auth.put("token", authToken)
            options.auth.put("fcm_token", fcm_token)
            log("Init socket called user = $user_tag")
            // Listeners are removed from the old socket before it is dropped, so it stops calling
            // into this manager.
            socket?.off()
            socket?.disconnect()
            socket = SocketClient.create(options)
            socket!!.connect()
            connecting = true
            registerListeners()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    fun registerListeners() {
        socket?.run {
            // Removing first means repeated calls never stack duplicate handlers, and the two data
            // events always find an empty listener list when ensured below.
            off("update_driver_location")
            off("notification")
            off("connect", onConnectListener)
            off("connect_error", onConnectErrorListener)
            off("disconnect", onDisconnectListener)
            ensureEventListener("update_driver_location")
            ensureEventListener("notification")
            on("connect", onConnectListener)
            on("disconnect", onDisconnectListener)
            on("connect_error", onConnectErrorListener)
        }

    }

    /**
     * Adds a SocketEventListener for the key only when the socket has none; socket must be
     * non-null here, or the assertion throws.
     */
    fun ensureEventListener(key: String) {
        val listeners = socket?.listeners(key)
        if (listeners == null || listeners.isEmpty()) {
            socket!!.on(key, SocketEventListener(key, this))
        }
    }


}
