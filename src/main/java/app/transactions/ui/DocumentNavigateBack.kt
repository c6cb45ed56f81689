package app.transactions.ui

import androidx.navigation.NavHostController

/** Back from a screen of a nested graph (kind 4: the picked document back to the documents list). */
class DocumentNavigateBack(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
