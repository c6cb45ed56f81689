/*
 * Builds a device identifier string, preferring the platform ANDROID_ID. When that is missing, a
 * Firebase Installations id is requested, and if mac is still null the code uses or builds a
 * process-wide fallback from build fields and a random UUID. The fallback is kept in the companion
 * so later calls get the same value.
 */
package app.driver.util

import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import com.example.myapplication.RydeApplication
import java.util.UUID

class DeviceInfo {

    companion object {
        var wakeLock: PowerManager.WakeLock? = null

        /**
         * Holds the first built fallback for the life of the process.
         */
        private var fallbackId: String? = null

        fun getDeviceId(): String {

            val application: Context =
                RydeApplication.instance.applicationContext

            var mac: String? = null


            try {

                // Any exception from the secure settings lookup is printed and leaves mac null for
                // the later steps.
                mac =
                    Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            if (mac == null || mac!!.isEmpty()) {
                com.google.firebase.installations.FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                    if (task.isSuccessful) mac = task.result
                }
            }

            // The fallback ends in a random UUID; it is built once per process and reused. If
            // reading the serial throws, a bare UUID is used.
            if (mac == null) {
                mac = fallbackId
            }
            if (mac == null) {
                try {
                    // Build.getSerial() can throw a SecurityException without the needed
                    // permission, which lands in the catch below.
                    mac = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Build.MODEL + "-" + Build.ID + "-" + Build.getSerial() + "-" + UUID.randomUUID()
                    } else {
                        Build.MODEL + "-" + Build.ID + "-" + UUID.randomUUID()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    mac = UUID.randomUUID().toString()
                }
                // Cached here so each later call without an ANDROID_ID returns the same string.
                fallbackId = mac
            }


            return mac.plus("");
        }
    }
}
