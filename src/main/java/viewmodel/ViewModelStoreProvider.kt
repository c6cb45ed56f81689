/*
 * Reads LocalViewModelStoreOwner's current value through composeValue with the given Composer; the
 * owner can be null.
 */
package viewmodel

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.runtime.Composer
import runtime.composeValue

object ViewModelStoreProvider {
    fun current(composer: Composer): ViewModelStoreOwner? = composeValue(composer) { LocalViewModelStoreOwner.current }
}
