package filelock

import binding.BindingHolder
import location.LocationServiceRef
import support.UploadNetwork
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

/**
 * Instances built with the same file name share one ReentrantLock, so locking works across
 * instances and not just within one object.
 */
class FileLock(filename: String, lockfile: Boolean) {
    companion object {
        val registryMonitor = LocationServiceRef(17)

        // One lock per file name, shared by all instances
        val lockRegistry = LinkedHashMap<String,ReentrantLock>()
    }

    /**
     * The registry is a plain LinkedHashMap, so every lookup and insert goes through this monitor;
     * a second lock would be created if two threads raced unguarded.
     */
    val mutex: ReentrantLock = synchronized(registryMonitor) {
        lockRegistry.getOrPut(filename) { ReentrantLock() }
    }

    /**
     * Optional holder for the "<filename>.lck" lock file.
     */
    val lockFile = if (lockfile) BindingHolder().apply { filePath = UploadNetwork.concat(filename, ".lck") } else null
}
