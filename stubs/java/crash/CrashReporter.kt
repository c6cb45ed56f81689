// Stand-in for the crash reporting service, which cannot be reached here: it keeps the collection
// switch and the user id that the app sets, and logs them and the recorded exceptions.
package crash

import android.util.Log

class CrashReporter private constructor() {
    var enabled = false
        private set
    var userId: String? = null
        private set

    fun enable(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setUserId(userId: String) {
        this.userId = userId
        Log.d("CrashReporter", "user id $userId")
    }

    fun recordException(throwable: Throwable) {
        Log.e("CrashReporter", "recorded", throwable)
    }

    companion object {
        private val instance = CrashReporter()

        fun getInstance(): CrashReporter = instance
    }
}
