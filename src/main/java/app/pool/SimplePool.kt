/*
 * Keeps reusable objects in a fixed-size array used as a stack, with count marking the next free
 * slot. Release pushes onto the top, and acquire pops the most recently released object. The
 * no-argument constructor gives room for 256 objects.
 */
package app.pool

open class SimplePool {

    @JvmField
    val pool :Array<Any?>

    @JvmField
    var count :Int

    constructor(maxPoolSize: Int) {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
        count = 0
    }

    constructor(){
        pool = arrayOfNulls(256)
        count = 0
    }

    /**
     * Returns null when the pool is empty; otherwise it clears the popped slot so the array stops
     * referencing the handed-out object.
     */
    open fun acquire(): Any? {
        if (count > 0) {
            val lastPooledIndex = count - 1
            val instance = pool[lastPooledIndex] as Any
            pool[lastPooledIndex] = null
            count--
            return instance
        }
        return null
    }

    /**
     * When the pool is full, the instance is dropped without notice.
     */
    open fun release(instance: Any?) {
        if (count < pool.size) {
            pool[count] = instance
            count++
        }
    }

    /**
     * Compares by identity against the occupied slots only; it returns false when the pool is
     * full.
     */
    open fun releaseUnique(instance: Any): Boolean {
        if (pool.take(count).any { it === instance }) {
            throw IllegalStateException("Already in the pool!")
        }
        if (count < pool.size) {
            pool[count] = instance
            count++
            return true
        }
        return false
    }
}
