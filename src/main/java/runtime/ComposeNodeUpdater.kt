package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater

/** Updater.set on the current node, and the state helpers compiled code calls beside it. */
object ComposeNodeUpdater {
    @JvmStatic fun <V> set(composer: Composer, value: V, setter: (Any?, V) -> Unit) {
        Updater<Any?>(composer).set(value, setter)
    }
    @JvmStatic fun updateChangedFlags(flags: Int): Int = Published.updateChangedFlags(flags)
}

