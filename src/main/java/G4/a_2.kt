package G4

import androidx.compose.ui.res.colorResource
import androidx.compose.runtime.Composer
import runtime.composeValue
import runtime.packed

/** colorResource, returning the packed colour as compiled code reads it. */
object a_2 {
    @JvmStatic fun l(id: Int, composer: Composer): Long = composeValue(composer) { colorResource(id) }.packed()
}
