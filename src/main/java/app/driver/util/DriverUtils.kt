/*
 * Groups driver helpers: posting high-priority notifications with an optional ringtone, shrinking
 * photos into JPEG temp files, and speaking messages through one shared text-to-speech engine.
 * Companion fields hold that engine, its ready flag and the last spoken message, so all callers
 * share them. showNotification gets its channel from createNotificationManager and its sound from
 * playRingtone. The instance members lazily build single SessionStore and AvailabilityManager
 * objects under a lock on this object, and callers reach them through SessionStore.helper.
 */
package app.driver.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import driver.TtsInitListener
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.speech.tts.TextToSpeech
import android.util.Log
import app.earnings.LocationHolder
import com.example.myapplication.RydeApplication
import com.example.myapplication.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class DriverUtils {
    companion object {
        /**
         * speak talks only while this is true and never sets it itself.
         */
        var ttsReady = false
        /**
         * Every read goes through the shared helper, so all callers get the same cached store.
         */
        val session: SessionStore
            get() = SessionStore.helper.getSessionStore(RydeApplication.instance.getApplicationContext())

        /**
         * From Android 8 on, registers the channel that showNotification posts to. Creating an
         * existing channel again keeps it, so this can run before every notification.
         */
        fun createNotificationManager(context: Context): NotificationManagerCompat {
            val managerCompat = NotificationManagerCompat.from(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("122_007", context.getString(R.string.ride_alerts_channel_name), NotificationManager.IMPORTANCE_HIGH)
                managerCompat.createNotificationChannel(channel)
            }
            return managerCompat
        }

        /**
         * Fits a photo within 1600 by 1600 and writes it as JPEG to a new temp file in
         * outputDirectory, which the caller then owns. A file that cannot be decoded returns the
         * source file unchanged. Write errors propagate as IOException.
         */
        @Throws(IOException::class)
        fun compressImage(sourceFile: File, outputDirectory: File): File {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(sourceFile.absolutePath, options)
            if (options.outWidth <= 0 || options.outHeight <= 0) return sourceFile
            val maxWidth = 1600
            val maxHeight = 1600
            val decodeOptions = BitmapFactory.Options()
            var scaleFactor = 1
            val height = options.outHeight
            val width = options.outWidth
            // Power-of-two sampling cuts decode memory. For example, 8000 by 6000 halves to 4000
            // and 3000, both at least 1600, so the factor becomes 2. The next test uses 2000/2 and
            // 1500/2 and stops, so decoding yields 4000 by 3000. A 4000 by 3000 image keeps factor
            // 1.
            if (height > maxHeight || width > maxWidth) {
                var halfHeight = height / 2
                var halfWidth = width / 2
                while (halfHeight / scaleFactor >= maxHeight && halfWidth / scaleFactor >= maxWidth) {
                    scaleFactor *= 2
                    halfHeight /= 2
                    halfWidth /= 2
                }
            }
            decodeOptions.inSampleSize = if (scaleFactor < 1) 1 else scaleFactor
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888

            val source = BitmapFactory.decodeFile(sourceFile.absolutePath, decodeOptions) ?: return sourceFile

            var resizedBitmap: Bitmap? = null
            // One ratio for both sides keeps the aspect: 4000 by 3000 gives min(0.4, 0.533) = 0.4,
            // so 1600 by 1200. The clamps stop a very thin image from reaching zero pixels.
            if (source.width > maxWidth || source.height > maxHeight) {
                val ratio = minOf(
                    maxWidth.toFloat() / source.width,
                    maxHeight.toFloat() / source.height
                )
                var dstWidth = (source.width * ratio).toInt()
                var dstHeight = (source.height * ratio).toInt()
                if (dstWidth < 1) dstWidth = 1
                if (dstHeight < 1) dstHeight = 1
                resizedBitmap = Bitmap.createScaledBitmap(source, dstWidth, dstHeight, true)
            } else {
                resizedBitmap = source
            }

            // createScaledBitmap can return the same bitmap when the size is unchanged, so this
            // check avoids recycling the one still needed.
            if (resizedBitmap != source) {
                source.recycle()
            }
            // Lowers quality by 5 from 95 until the JPEG is at most 1 MiB. The last try is 60, and
            // its output is kept even if still larger.
            var quality = 95
            val byteArrayOutputStream = ByteArrayOutputStream()
            do {
                byteArrayOutputStream.reset()
                resizedBitmap!!.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
                quality -= 5
            } while (byteArrayOutputStream.size() > 1048576 && quality >= 60)
            val outputFile = File.createTempFile("compressed_", ".jpg", outputDirectory)
            FileOutputStream(outputFile).use { fileOutputStream ->
                fileOutputStream.write(byteArrayOutputStream.toByteArray())
                fileOutputStream.flush()
            }
            resizedBitmap!!.recycle()
            byteArrayOutputStream.close()


            return outputFile
        }

        /**
         * Created on first use with the application context and shared by all speak calls.
         */
        var tts: TextToSpeech? = null
        var lastMessage: String? = null
        var lastMessageTime = 0L

        /**
         * Tapping the notification or its Open action starts the launcher activity of a fixed
         * package. Every exception is caught and printed, so a failure just posts nothing.
         */
        fun showNotification(context: Context, title: String, message: String, rawId: Int) {
            try {
                val id = System.currentTimeMillis()
                val notificationManager = createNotificationManager(context)
                // A missing launch intent throws into the fallback, which opens that package's
                // store listing instead.
                val intent: Intent = try {
                    context.packageManager
                        .getLaunchIntentForPackage("production.rydedrive.driver")
                        ?.apply { addCategory(Intent.CATEGORY_LAUNCHER) }
                        ?: throw PackageManager.NameNotFoundException()
                } catch (e: Exception) {
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${"production.rydedrive.driver"}")
                    )
                }
                intent.apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse and update one
                // PendingIntent. An explicit mutability flag is required from Android 12.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val builder = NotificationCompat.Builder(context, "122_007")
                builder.setAutoCancel(true)
                builder.setContentTitle(title)
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
                builder.setContentText(message)
                builder.setTicker(message)
                builder.setChannelId("122_007")
                // Sound plays before the permission check, so it plays even when nothing is
                // posted.
                playRingtone(rawId)
                builder.setWhen(id)
                builder.setSmallIcon(R.mipmap.app_logo)
                builder.setColor(context.getColor(R.color.bg_green_dark))
                builder.setColorized(true)
                // high priority
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.addAction(R.drawable.ic_location_offer, "Open", pendingIntent)
                builder.setContentIntent(pendingIntent)
                builder.setDefaults(NotificationCompat.DEFAULT_ALL)
                val notification = builder.build()


                if (ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.POST_NOTIFICATIONS"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // A fixed ID makes each notification replace the previous one instead of
                    // stacking.
                    notificationManager.notify(12133, notification)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Only 1 plays the default notification sound; other values play nothing, and errors are
         * printed and ignored.
         */
        fun playRingtone(rawId: Int) {
            try {
                when (rawId) {
                    1 -> {
                        val notification: Uri =
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        val r: Ringtone = RingtoneManager.getRingtone(
                            RydeApplication.instance.getApplicationContext(),
                            notification
                        )
                        r.play()
                        return
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * Speaks text in the default language, cutting off any speech in progress. While ttsReady
         * is false, the call only creates the engine if needed and drops the text. Engine setup is
         * asynchronous, so the text passed on that first call is not spoken.
         */
        fun speak(context: Context, text: String) {
            val locale = Locale(LocationHolder.defaultLanguage)
            val currentTime = System.currentTimeMillis()
            // Prevent immediate replay of same message within 30 sec
            if (lastMessage == text && (currentTime - lastMessageTime) <= 30000) {
                Log.d("TTS", "Skipped repeating message within cooldown: $text")
                return
            }

            try {
                // Initialize TTS only once
                if (!ttsReady) {
                    if (tts == null) {
                        tts = TextToSpeech(context.applicationContext, TtsInitListener(locale))
                    }
                }

                val engine = tts
                if (engine != null) {
                    if (ttsReady) {
                        engine.stop()
                        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                        // Cooldown state changes only when text is spoken, so skipped repeats do
                        // not extend it.
                        lastMessage = text
                        lastMessageTime = currentTime
                        Log.d("TTS", "Speaking: $text")
                        return
                    }
                    Log.w("TTS", "TTS not initialized yet \u2014 message skipped: $text")
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getSessionStore(context: Context): SessionStore {
        // If instance is null, it is checked again under the lock, so racing callers share the
        // single store that the first one constructs.
        return SessionStore.instance ?: synchronized(this) {
            SessionStore.instance ?: SessionStore(context.applicationContext).also { SessionStore.instance = it }
        }
    }

    /**
     * Uses the same double-checked lazy creation and lock as getSessionStore, for the single
     * AvailabilityManager.
     */
    val socketManager: AvailabilityManager
        get() = AvailabilityManager.instance ?: synchronized(this) {
            AvailabilityManager.instance ?: AvailabilityManager().also { AvailabilityManager.instance = it }
        }
}
