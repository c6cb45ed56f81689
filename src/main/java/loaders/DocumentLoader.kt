package loaders

import android.net.Uri

/** Receives the documents screen's picked image (ok is false when the pick was cancelled). */
fun interface DocumentLoader {
    fun handlePicked(ok: Boolean, uri: Uri?)
}
