/*
 * Makes the stack pool usable from several threads. Each override runs the SimplePool body while
 * holding the lock field, so a count change and its matching slot write always happen together.
 */
package app.pool

/**
 * Guards acquire, release and releaseUnique with one lock.
 */
class SynchronizedPool(maxPoolSize: Int) : SimplePool(maxPoolSize) {

    @JvmField
    val lock = Any()

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: Any?) {
        synchronized(lock) {
            super.release(instance)
        }
    }

    override fun releaseUnique(instance: Any): Boolean {
        synchronized(lock) {
            return super.releaseUnique(instance)
        }
    }
}
