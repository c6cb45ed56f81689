package overview

import androidx.navigation.NavHostController
import components.ScreenParts
import androidx.compose.runtime.Composer
import runtime.callComposable

/** Route "inbox". Stand-in: the screen is not in the sources; its top bar alone. */
object OverviewScreen {
    fun show(navController: NavHostController, composer: Composer, changed: Int) =
        callComposable(composer, 0) { ScreenParts.TopBar("Inbox", { navController.popBackStack() }) }
}
