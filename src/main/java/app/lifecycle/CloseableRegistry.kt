/*
 * Collects AutoCloseables in an insertion-ordered set under a private lock. Once the volatile
 * closed flag is set, a newly added closeable is closed at once instead of being stored.
 */
package app.lifecycle

class CloseableRegistry {

    @Volatile
    @JvmField
    var closed: Boolean = false

    @JvmField
    val lock = Any()

    @JvmField
    val keyedCloseables = LinkedHashMap<Any?, Any?>()

    @JvmField
    val closeables = LinkedHashSet<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        // Read without the lock; because the flag is volatile, a change made on another thread is
        // visible here.
        if (this.closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(this.lock) {
            this.closeables.add(closeable)
        }
    }

    companion object {
        // Failures while closing are rethrown wrapped in a RuntimeException.
        @JvmStatic
        fun closeQuietly(autoCloseable: AutoCloseable?) {
            if (autoCloseable != null) {
                try {
                    autoCloseable.close()
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
