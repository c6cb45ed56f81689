package app.savedstate

import A.n0_2
import Q6.C_2
import U2.g_2
import android.os.Bundle
import androidx.lifecycle.Lifecycle

/**
 * Attaches the saved-state registry to its owner's lifecycle; this is only allowed
 * while the owner is still initializing, and only once.
 */
class SavedStateAttacher(
    @JvmField val owner: g_2,
    @JvmField val onAttach: n0_2
) {
    @JvmField
    val queue = C_2(24)

    @JvmField
    val components = LinkedHashMap<String, Any>()

    @JvmField
    var attached = false

    @JvmField
    var restored = false

    @JvmField
    var savedState: Bundle? = null

    @JvmField
    var allowRestore: Boolean = true

    fun performAttach() {
        val lifecycle = owner.lifecycle
        if (lifecycle.b() != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException(
                "Restarter must be created only during owner's initialization stage"
            )
        }
        // A second attach is rejected even while the owner is still INITIALIZED.
        check(!attached) { "SavedStateRegistry was already attached." }
        // onAttach runs before the observer is added and before attached is set, so if it throws,
        // attaching can be tried again.
        onAttach.invoke()
        lifecycle.a(F2.g_2(this, 2))
        attached = true
    }
}
