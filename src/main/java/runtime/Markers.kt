package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** Compiled code hands a restartable group its restart lambda through this field. */
var ScopeUpdateScope.block: ((Composer, Int) -> Unit)?
    get() = null
    set(value) { if (value != null) updateScope(value) }
