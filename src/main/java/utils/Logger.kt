/*
 * Logs e at error level under tag, its message appended to the caller's builder.
 */
package utils

import android.util.Log

object Logger {
    fun logError(e: Throwable, message: StringBuilder, tag: String) {
        Log.e(tag, message.append(e.message).toString(), e)
    }
}
