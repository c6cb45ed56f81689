/*
 * Wraps an optional buffered source and its metadata behind a closed flag. getSink and close both
 * lock on the instance, so once close has run, a later getSink throws instead of handing out the
 * source.
 */
package app.image

import com.google.android.gms.internal.measurement.u1_2

class SourceBody(
    source: okio.BufferedSource?,
    function: Function0<*>,
    metadata: u1_2,
) : SinkBase() {

    @JvmField
    var closed: Boolean = false

    @JvmField
    val metadata: u1_2 = metadata

    @JvmField
    val source: okio.BufferedSource? = source

    override fun getValue(): u1_2 {
        return metadata
    }

    @Synchronized
    override fun getSink(): okio.BufferedSource {
        // Checked under the same lock that close takes, so a source closed by another thread is
        // not returned here.
        if (this.closed) {
            throw IllegalStateException("closed")
        }
        val source = this.source
        if (source == null) {
            // Without a source there is no path to open, so this always fails with a NullPointerException.
            okio.FileSystem.SYSTEM.source(null!!)
            throw NullPointerException()
        }
        return source
    }

    @Synchronized
    override fun close() {
        this.closed = true
        val source = this.source
        if (source != null) {
            try {
                // IOExceptions raised while closing are swallowed, so close does not throw them.
                source.close()
            } catch (_: java.io.IOException) {
            }
        }
    }
}
