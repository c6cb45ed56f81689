package app.pool

/**
 * Guards acquire and releaseUnique with one lock; release is not overridden here, so it runs
 * unlocked.
 */
class SynchronizedPool(maxPoolSize: Int) : SimplePool(maxPoolSize) {

    @JvmField
    val lock = Any()

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun releaseUnique(instance: Any): Boolean {
        synchronized(lock) {
            return super.releaseUnique(instance)
        }
    }
}
