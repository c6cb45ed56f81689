package state

import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import runtime.Composer
import runtime.composeValue

object DocumentStateHolder {
    fun rememberController(navigators: Array<Navigator<*>>, composer: Composer): NavHostController =
        composeValue(composer) { rememberNavController(*navigators) }
}
