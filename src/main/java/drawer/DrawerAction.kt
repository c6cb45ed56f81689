package drawer

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The menu button's action: runs [onMenu], then opens the drawer. */
class DrawerAction(
    private val onMenu: () -> Unit,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        onMenu()
        scope.launch { drawerState.open() }
    }
}
