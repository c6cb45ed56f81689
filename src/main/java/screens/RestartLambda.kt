package screens

import androidx.navigation.NavHostController
import app.transactions.ui.render
import androidx.compose.runtime.Composer
import runtime.Published

/** Reruns the wallet screen when its scope is invalidated. */
class RestartLambda(private val navController: NavHostController, private val viewModel: Any?, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = render(navController, composer, Published.updateChangedFlags(changed or 1))
}
