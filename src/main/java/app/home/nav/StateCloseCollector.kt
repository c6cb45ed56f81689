/*
 * Toggles the drawer panel held by stateHolder: it opens when the current drag value is Closed and
 * closes otherwise.
 */
package app.home.nav

import drawer.ComposeLifecycleOwner
import drawer.PanelValue

class StateCloseCollector(
    val stateHolder: ComposeLifecycleOwner
) {
    suspend fun collect() {
        if (stateHolder.dragState.currentValue.value == PanelValue.Closed) {
            stateHolder.open()
        } else {
            stateHolder.close()
        }
    }
}
