package app.transactions.ui

import androidx.navigation.NavHostController
import com.example.myapplication.ui.home.Routes

/** The wallet screen's navigation: kind 0 goes back, kind 1 opens the transaction history. */
class NavigateAction(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navController.popBackStack()
            else -> navController.navigate(Routes.WALLET_TRANSACTIONS)
        }
    }
}
