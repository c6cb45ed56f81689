/*
 * Renders the document detail destination for type 0. The fields are used by cast rather than by
 * name: navController as the view-state State, viewModel as the NavHostController, and target as
 * the DocumentViewModel. The detail screen is shown only while the state has a selected document.
 */
package app.documents


import runtime.*
import app.dispatch2.DocumentViewModel
import app.dispatch2.DocumentViewState
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.transactions.ui.DocumentNavigateBack

class NavDestinationContent(
	private val target: Any?,
	private val navController: Any?,
	private val viewModel: Any?,
	private val type: Int,
): (Any, Any, Any, Any) -> Unit {
	override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any) {
		when(type) {
			0 -> {
				val scope = p1 as AnimatedContentScope
				val entry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				(p4 as Number).toInt()
				val state = navController as State<*>
				// Logs the selected document under the show_detail tag.
				android.util.Log.d("show_detail", "" + (state.value as DocumentViewState).selectedDocument)
				// While no document is selected, nothing is drawn.
				if ((state.value as DocumentViewState).selectedDocument != null) {
					callComposable(composer, 0) { DocumentScreens.DocumentDetailScreen(
						DocumentNavigateBack(viewModel as NavHostController, 4),
						(state.value as DocumentViewState).selectedDocument!!,
						target as DocumentViewModel,
						state.value as DocumentViewState
					) }
				}
			}
		}
	}
}
