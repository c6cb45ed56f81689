package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

// The runtime's empty-slot marker and state types under the names the decompiled files give them.
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias State = androidx.compose.runtime.State<*>

object ComposerMarkers {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}

object ComposerEmpty {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val marker: Any = androidx.compose.runtime.Composer.Empty
}

object ComposerConstants {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

/** Compiled code hands a restartable group its restart lambda through this field. */
var ScopeUpdateScope.block: ((Composer, Int) -> Unit)?
    get() = null
    set(value) { if (value != null) updateScope(value) }
