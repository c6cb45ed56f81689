package g9

import androidx.compose.runtime.Composer

/** Stores a node's composite key hash as compiled code does when it is new or has changed. */
object c_2 {
    @JvmStatic fun p(hash: Int, composer: Composer, value: Int, setter: (Any?, Int) -> Unit) =
        runtime.ComposeHelpers.applyKeyHash(hash, composer, value, setter)
}
