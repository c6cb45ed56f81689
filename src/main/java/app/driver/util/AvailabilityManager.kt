package app.driver.util

import android.util.Log
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import m9.p_2
import V9.U_2

class AvailabilityManager constructor() {
    var socket: p_2? = null
    var connecting: Boolean = false
    var userTag: String = ""
    val connectionState = U_2.c(false)


    val onConnectListener: SocketEventListener2 = SocketEventListener2(this, 0)

    val onDisconnectListener: SocketEventListener2 = SocketEventListener2(this, 1)

    val onConnectErrorListener: SocketEventListener2 = SocketEventListener2(this, 2)

    companion object {
        fun log(message: String?) {
            // A null message throws here, because of the !! operator.
            Log.e("SocketHelper", message!!)
        }

        val driverUtils = DriverUtils()
        var instance: AvailabilityManager? = null

    }



    fun connect() {
        try {

            // Returns early when a socket exists and its u flag is set, or when an attempt is
            // still pending, so repeated calls open no second socket.
            if (socket != null && (socket!!.u)) return
            if (connecting) return

            if (DriverUtils.getSession().getVerifyOtpResponse() != null) {

            val signin = DriverUtils.getSession().getSignInStatus()

            var user_id = DriverUtils.getSession().getVerifyOtpResponse()?.login?.userId?.toInt()
            // A missing user id becomes 0. A sign-in status other than 1 still returns before any
            // socket is built.
            if (user_id == null) {
            user_id = 0
            }
            if (signin != 1) return

            val user_tag = user_id.toString()
            val authToken = DriverUtils.getSession().getToken()
                val fcm_token = DriverUtils.getSession().getFcmToken()
            val options: m9.a_2
            options = m9.a_2()
                options.q = 20000
            options.k = arrayOf("websocket")
            // This overwrites the q value set above, so 60000 is the one that stays.
            options.q = 60000
            options.n = 25000
            options.o = 60000
                options.p = HashMap()
                options.p.put("id", user_tag)
                options.p.put("type", "driver")
            options.p.put("version_code", "584")
                options.p.put("device_type", "0")
            options.p.put("token", authToken)
            options.p.put("fcm_token", fcm_token)
            log("Init socket called user = $user_tag")
            socket = m9.b_2.a(options)
            v9.a_2.a(m9.n_2(socket!!, 0));
            // All three lifecycle listeners reset this flag on connect, disconnect or error.
            connecting = true
            registerListeners()
            }
        } catch (ex: Exception) {
            // Failures are only printed, and connect() returns normally.
            ex.printStackTrace()
        }
    }


    /**
     * The queues for both events are dropped first. ensureEventListener then finds them empty and
     * attaches one fresh SocketEventListener each, so repeated calls never stack handlers.
     */
    fun registerListeners() {
        socket?.run {
            (t_3 as ConcurrentHashMap<String, ConcurrentLinkedQueue<n9.a_2>>).remove("update_driver_location")
            (t_3 as ConcurrentHashMap<String, ConcurrentLinkedQueue<n9.a_2>>).remove("notification")
            q("connect", onConnectListener)
            q("connect_error", onConnectErrorListener)
            q("disconnect", onDisconnectListener)
            ensureEventListener("update_driver_location")
            ensureEventListener("notification")
            s("connect", onConnectListener)
            s("disconnect", onDisconnectListener)
            s("connect_error", onConnectErrorListener)
        }

    }

    fun ensureEventListener(key: String) {
        val listeners = (socket?.t_3 as ConcurrentHashMap<String, ConcurrentLinkedQueue<n9.a_2>>?)?.get(key)
        if (listeners == null || listeners.isEmpty()) {
            socket!!.s(key, SocketEventListener(key, this))
        }
    }


}
