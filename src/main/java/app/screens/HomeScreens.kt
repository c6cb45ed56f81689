package app.screens

import androidx.compose.runtime.Composer

/** The full-screen dialog over home (route "logout"). Stand-in: its content is not in the sources. */
object HomeScreens {
    fun homeScreen(viewModel: Any?, composer: Composer, changed: Int) {}
}
