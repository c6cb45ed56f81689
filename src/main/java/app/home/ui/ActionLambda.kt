package app.home.ui

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat

/**
 * Side effects of the app theme; kind 1 makes the status bar icons match the theme (dark icons on
 * the light theme).
 */
class ActionLambda(private val view: View, private val darkTheme: Boolean, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val window = (view.context as? Activity)?.window ?: return
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
            }
        }
    }
}
