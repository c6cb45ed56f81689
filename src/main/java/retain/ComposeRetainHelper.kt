package retain

import androidx.compose.runtime.Composer

/** Stores a node's composite key hash as compiled code does when it is new or has changed. */
object ComposeRetainHelper {
    fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: (Any?, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
