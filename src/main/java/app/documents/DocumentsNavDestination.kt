/*
 * Renders the document status destination. It reads the current view state and builds a click
 * callback for documents. It remembers a back lambda and passes all three, with a SwitchedTask on
 * the view model, to DocumentStatusScreen.
 */
package app.documents


import runtime.*
import app.coroutines.DocumentCallbacks
import app.dispatch2.DocumentViewModel
import app.dispatch2.DocumentViewState
import app.db.SwitchedTask
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref

internal class DocumentsNavDestination(
	private val onBackPressed: () -> Unit,
	private val viewState: State<DocumentViewState>,
	private val selectedDocument: Ref.ObjectRef<DocumentData?>,
	private val viewModel: DocumentViewModel,
	private val navController: NavHostController
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
	override fun invoke(
		scope: AnimatedContentScope,
		entry: NavBackStackEntry,
		composer: Composer,
		i: Int
	) {
		val state = viewState.value
		// The click callback is built anew on every invocation; unlike the back lambda, it is not
		// remembered.
		val onDocumentClick = DocumentCallbacks(
			selectedDocument, viewModel,
			navController, 13
		)
		// The back lambda is remembered in its own replace group. It is rebuilt only when
		// onBackPressed changes or nothing is remembered yet, so recompositions keep the same
		// lambda instance.
		composer.startReplaceGroup(-719738425)
		val onBackChanged = composer.changed(onBackPressed)
		var onBack = composer.rememberedValue()
		if (onBackChanged || onBack === Composer.Empty) {
			onBack = { onBackPressed() }
			composer.updateRememberedValue(onBack)
		}
		composer.endGroup(false)
		// The screen receives the state value read at the start of this invocation.
		callComposable(composer, 0) { DocumentScreens.DocumentStatusScreen(
			state,
			onDocumentClick,
			onBack as () -> Unit,
			SwitchedTask(
				viewModel,
				3
			)
		) }
	}
}
