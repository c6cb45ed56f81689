/*
 * Wraps the private "UserData" preferences file in a lazily created process-wide singleton that
 * stores driver, ride, auth, chat and push state. setDriverOnline and setDriverOffline also
 * reconnect or disconnect the socket and set or cancel the location alarms, so the flag and these
 * side effects change together. Writes read by other components soon afterwards use commit, which
 * writes synchronously; the rest use apply. Getters return "", 0, -1, false or null when nothing
 * is stored.
 */
package product.clicklabs.jugnoo.driver.utils.newArchitectures

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import product.clicklabs.jugnoo.driver.MyApplication
import product.clicklabs.jugnoo.driver.utils.SocketHelper

class SharedPreferencesManager private constructor(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            "UserData",
            Context.MODE_PRIVATE
        )

    /*DRIVER ONLINE*/
    fun setDriverOnline() {
        // The flag is committed before the socket reconnects and the metering alarm is set up.
        sharedPreferences.edit().putInt("driverOnline", 1).commit()
        SocketHelper.getInstance().reConnectSocket()
        DriverLocationServiceChecker.setupMeteringAlarmIfNeeded(MyApplication.getInstance().applicationContext)

    }

    fun setDriverOffline() {
        sharedPreferences.edit().putInt("driverOnline", 0).commit()
        SocketHelper.getInstance().disconnectSocket()
        DriverLocationServiceChecker.cancelAlarm(MyApplication.getInstance())
    }

    /**
     * Returns an Int flag, 1 for online and 0 for offline or never set, rather than a Boolean.
     */
    fun isDriverOnline(): Int {
        return sharedPreferences.getInt("driverOnline", 0)
    }


    /*Auth*/
    fun getAuthToken(): String {
        // The !! holds because the default is "", and a putString(null) in clearDataOnLogout
        // removes the key, so a logged-out read returns "".
        return sharedPreferences.getString("authToken", "")!!
    }

    fun saveAuthToken(finalKey: String) {
        sharedPreferences.edit().putString("authToken", finalKey).apply()
    }


    /*Current accepted ride id*/
    fun getCurrentAcceptedRideId(): String {
        // An empty string means no accepted ride; LocationUpdateWorker tests for exactly "".
        return sharedPreferences.getString("setCurrentAcceptedRideId", "")!!
    }

    fun setCurrentAcceptedRideId(finalKey: String) {
        sharedPreferences.edit().putString("setCurrentAcceptedRideId", finalKey).commit()
    }

    /*Current ride state*/
    fun getCurrentRideState(): Int {
        // The key is named "getCurrentRideState" for both read and write; -1 is returned when no
        // state was stored.
        return sharedPreferences.getInt("getCurrentRideState", -1)
    }

    fun setCurrentRideState(finalKey: Int) {
        sharedPreferences.edit().putInt("getCurrentRideState", finalKey).commit()
    }

    /*FCM*/
    fun saveFCMToken(token: String?) {
        sharedPreferences.edit().putString("fcm_token", token).apply()
    }

    fun getFCMToken() = sharedPreferences.getString("fcm_token", "")!!

    /*Intro*/
    fun setIsIntroSkipped(value: Boolean) {
        sharedPreferences.edit().putBoolean(IS_INTRO_SKIPPED, value).apply()
    }

    fun isIntroSkipped(): Boolean = sharedPreferences.getBoolean(IS_INTRO_SKIPPED, false)

    /**
     * Each key gets its own apply. Setting null removes the key. Online state, ride id and state,
     * FCM token, pending push and driver id are left as they are.
     */
    fun clearDataOnLogout() {
        sharedPreferences.edit().putString("authToken", null).apply()
        sharedPreferences.edit().putString("userData", null).apply()
        sharedPreferences.edit().putInt("chatCount", 0).apply()
        sharedPreferences.edit().putString("token", null).apply()
        sharedPreferences.edit().putString("FetchAddressResponse", null).apply()
    }

    fun addChatCount() {
        // Increments the stored count by one, so 3 becomes 4; an unset count becomes 1.
        var c = sharedPreferences.getInt("chatCount", 0)
        c++
        sharedPreferences.edit().putInt("chatCount", c).apply()
    }

    fun getChatCount(): Int {
        return sharedPreferences.getInt("chatCount", 0)
    }

    fun clearChatCount() {
        sharedPreferences.edit().putInt("chatCount", 0).apply()
    }

    private val gson = Gson()

    /**
     * Only one pending push is kept, and a new one overwrites any earlier one.
     */
    fun addPendingPush(pushMessagePending: PushMessagePending) {
        val json = gson.toJson(pushMessagePending)
        sharedPreferences.edit().putString("PushMessagePending", json).commit()
    }

    fun clearPendingPush() {
        sharedPreferences.edit().putString("PushMessagePending", null).apply()
    }

    fun getPendingPush(): PushMessagePending? {
        // Returns null when no push was saved or after clearPendingPush removed it.
        val json = sharedPreferences.getString("PushMessagePending", null)
        return if (json != null) {
            gson.fromJson(json, PushMessagePending::class.java)
        } else {
            null
        }
    }

    fun setDriverId(userId: String) {
        sharedPreferences.edit().putString("userIdNew", userId).commit()
    }

    /**
     * Unlike the other string getters, returns null rather than "" when unset.
     */
    fun getDriverId() = sharedPreferences.getString("userIdNew", null)

    companion object {
        @Volatile
        private var INSTANCE: SharedPreferencesManager? = null
        val IS_INTRO_SKIPPED = "is_intro_skipped"

        // Only the first call's context is used; the application context is kept so that a passed
        // Activity is not retained.
        fun getInstance(context: Context = MyApplication.getInstance().applicationContext): SharedPreferencesManager {
            return INSTANCE ?: synchronized(this) {
                val instance = SharedPreferencesManager(context.applicationContext)
                INSTANCE = instance
                instance
            }
        }
    }
}
