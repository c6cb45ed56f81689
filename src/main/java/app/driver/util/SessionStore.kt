/*
 * Keeps the driver's login session in a private SharedPreferences file, storing models as Gson
 * JSON strings that the getters parse on each read. Logout runs through clearSession, which wipes
 * the file except the push token and then calls resetState. resetState also takes the driver
 * offline, disconnects the availability socket, cancels the location alarm, stops LocationService
 * and drops the online helper. The companion holds the single instance that DriverUtils creates
 * lazily.
 */
package app.driver.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import online.DriverOnlineHelper
import com.example.myapplication.RydeApplication
import com.example.myapplication.locationHandlingUtils.AlarmReceiver
import com.example.myapplication.locationHandlingUtils.LocationService
import com.example.myapplication.zNetwork.models.authResponseModel.AcceptRideResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.example.myapplication.zNetwork.models.authResponseModel.VerifyOtpResponseModel
import com.google.gson.Gson
import io.socket.client.Socket
import io.socket.thread.EventThread

class SessionStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("UserData", Context.MODE_PRIVATE)
    val json: Gson = Gson()

    fun clearSession() {
        prefs.edit().putString("ongoing_ride", null).apply()
        prefs.edit().putString("authToken", null).apply()
        prefs.edit().putString("userData", null).apply()
        prefs.edit().putInt("chatCount", 0).apply()
        prefs.edit().putString("token", null).apply()
        prefs.edit().putString("user_wallet", null).apply()
        prefs.edit().putString("PushMessagePending", null).apply()
        prefs.edit().putString("FetchAddressResponse", null).apply()
        // Clears the remaining keys as well, so none survive a logout but the device's push token.
        prefs.edit().clear().putString("fcm_token", fcmToken).apply()
        resetState()
    }

    /**
     * Empty, never null, when absent: putString with null removes the key, so the default applies.
     */
    val authToken: String get() = prefs.getString("authToken", "")!!

    val fcmToken: String get() = prefs.getString("fcm_token", "")!!

    /**
     * Parsed anew on every access, so each read returns a new object and changes to it are not
     * saved.
     */
    val ongoingRide: LastRide?
        get() = prefs.getString("ongoing_ride", null)?.let {
            json.fromJson(
                it,
                LastRide::class.java
            )
        }

    val userData: VerifyOtpResponseModel?
        get() = prefs.getString("userData", null)?.let {
            json.fromJson(
                it,
                VerifyOtpResponseModel::class.java
            )
        }

    /**
     * 0 when never stored; saveUserData seeds it from the login's autosAvailable.
     */
    val driverOnline: Int get() = prefs.getInt("driverOnline", 0)

    /** 1 once a login stored the user data and its token. */
    fun getSignInStatus(): Int = if (userData != null && authToken.isNotEmpty()) 1 else 0

    fun setDriverOnlineStatus(status: Int) = prefs.edit().putInt("driverOnline", status).apply()

    /**
     * Passing null removes the stored ride.
     */
    fun setOngoingRide(ride: LastRide?) =
        prefs.edit().putString("ongoing_ride", ride?.let { json.toJson(it) }).apply()

    fun setAuthToken(finalKey: String) = prefs.edit().putString("authToken", finalKey).apply()

    /**
     * null removes the stored data, as in setOngoingRide.
     */
    fun saveAcceptRideData(model: AcceptRideResponseModel?) {
        if (model == null) {
            prefs.edit().putString("perfectAcceptRideData", null).apply()
            return
        }
        val userRdStr: String = json.toJson(model)
        prefs.edit().putString("perfectAcceptRideData", userRdStr).apply()
    }

    fun saveUserData(userData: VerifyOtpResponseModel) {
        val userRdStr = json.toJson(userData)
        prefs.edit().putString("userData", userRdStr).apply()
        val autosAvailable = userData.login?.autosAvailable ?: 0
        prefs.edit().putInt("driverOnline", autosAvailable).apply()
        // If login or accessToken is null, an empty token is stored, which means no token.
        setAuthToken(userData.login?.accessToken?.toString() ?: "")
    }

    fun resetState() {
        val editor = prefs.edit()
        // commit writes synchronously, so the offline flag is on disk before the teardown below
        // runs.
        editor.putInt("driverOnline", 0).commit()
        val socket = AvailabilityManager.getInstance()
        try {
            val mSocket = socket.socket
            // Queues the disconnect and the listener removal only while the socket is connected. Socket errors are
            // logged, and the rest of the teardown still runs.
            if (mSocket != null && mSocket.connected()) {
                val s1: Socket = socket.socket!!
                EventThread.exec { s1.disconnect() }
                val s2: Socket = socket.socket!!
                EventThread.exec { s2.off() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val context = RydeApplication.instance.applicationContext
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        // The alarm is cancelled only if it was set with an equal intent and this same request
        // code.
        alarmManager.cancel(PendingIntent.getBroadcast(context, 10011, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        context.stopService(Intent(context, LocationService::class.java))
        val helper = DriverOnlineHelper.reference
        if (helper != null) helper.clear()
        DriverOnlineHelper.reference = null
    }

    companion object {
        val helper = DriverUtils()
        /**
         * Volatile lets the double-checked read in DriverUtils.getSessionStore see a fully built
         * store without taking the lock.
         */
        @Volatile var instance: SessionStore? = null
    }
}
