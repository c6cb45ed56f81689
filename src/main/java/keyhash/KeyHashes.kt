package keyhash

import retain.ComposeRetainHelper
import androidx.compose.runtime.Composer

/** Stores a node's composite key hash (ComposeRetainHelper.applyKeyHash). */
object KeyHashes {
    fun update(hash: Int, composer: Composer, value: Int, setter: (Any?, Int) -> Unit) =
        ComposeRetainHelper.applyKeyHash(hash, composer, value, setter)
}
