/*
 * Sets up process-wide state when the app starts. It applies the saved language, creates the
 * shared text-to-speech engine and starts the availability manager. It enables crash reporting
 * with the logged-in user's id, copies a meter display threshold into ViewBindings and creates the
 * location notification channel. It also exposes itself through the companion's instance and
 * offers a connectivity check. The language is read and applied before super.onCreate, so the
 * chosen locale is already set when the rest of setup runs.
 */
package com.example.myapplication

import app.earnings.LocationHolder
import app.driver.util.AvailabilityManager
import app.driver.util.DriverUtils
import driver.TtsInitListener
import lifecycle.ActivityLifecycleHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import bindings.ViewBindings
import locale.LocaleHelper
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.preference.PreferenceManager
import android.speech.tts.TextToSpeech
import android.util.Log
import java.util.Locale

class RydeApplication : Application() {

    val logTag = "RydeApplication"

    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile. No network,
     * any other type or a thrown exception all give false.
     */
    fun isNetworkAvailable(): Boolean {
        try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return when {
                networkInfo == null -> false
                networkInfo.type == ConnectivityManager.TYPE_WIFI -> true
                networkInfo.type == ConnectivityManager.TYPE_MOBILE -> true
                else -> false
            }
        } catch (e: java.lang.Exception) {
            println("CheckConnectivity Exception: " + e.message)
            return false
        }
    }

    override fun onCreate() {
        // The device language is the fallback when nothing has been saved under the preference
        // key.
        var preferenceLanguage =
            Locale.getDefault().language
        preferenceLanguage = PreferenceManager.getDefaultSharedPreferences(
            this,
        ).getString("Locale.Helper.Selected.Language", preferenceLanguage).toString()
        LocationHolder.defaultLanguage = preferenceLanguage
        LocaleHelper.setLocale(this, LocationHolder.defaultLanguage)
        super.onCreate()
        instance = this

        try {
            // The country is empty, so the locale carries only the language. The engine is created
            // only if none exists yet. If creation throws, the error is printed and startup goes
            // on without it.
            val locale = Locale(LocationHolder.defaultLanguage, "")
            if (DriverUtils.tts == null) {
                DriverUtils.tts = TextToSpeech(applicationContext, TtsInitListener(locale))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val socketManager = AvailabilityManager.getInstance()
        socketManager.start()
        CrashReporter.getInstance().setCrashlyticsCollectionEnabled(true)

        registerActivityLifecycleCallbacks(ActivityLifecycleHandler(this, 2))

        // Set user identifier for Crashlytics
        val loginData = DriverUtils.session.userData
        // With no user data both steps are skipped. The user id becomes "0" when login or userId
        // is null. The threshold becomes 200 when login or its threshold value is missing.
        if (loginData != null) {
            CrashReporter.getInstance()
                .setUserId(loginData.login?.userId?.toString() ?: "0")

            val session = DriverUtils.session.userData
            if (session != null) {
                val threshold = session.login?.meterDispMinThreshold ?: 200
                ViewBindings.meterDispMinThreshold = threshold
            }
        }

        try {
            // Notification channels exist only from Android O (API 26), so older versions skip
            // this step. Any exception thrown here is swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = getString(R.string.location_channel_name)
                val channel = NotificationChannel(LOCATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW)
                getSystemService(NotificationManager::class.java)
                    ?.createNotificationChannel(channel)
            }
        } catch (e: Exception) {}
    }

    override fun onTerminate() {
        super.onTerminate()
        Log.d(logTag, "Floating icon service terminated")
    }

    companion object {
        var initialized = false
            private set
        var currentActivity: Activity? = null
        /**
         * Assigned in onCreate. Reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: RydeApplication
        const val LOCATION_CHANNEL_ID = "location_channel"
    }
}
