package app.documents


import runtime.*
import d0.*
import B2.H_2
import app.coroutines.DocumentCallbacks
import app.dispatch2.DocumentViewModel
import app.dispatch2.DocumentViewState
import app.db.SwitchedTask
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

/**
 * Destination that shows the document status list and routes clicks through the view model and
 * navigation.
 */
internal class DocumentsNavDestination(
	private val onBackPressed: () -> Unit,
	private val viewState: State<DocumentViewState>,
	private val selectedDocument: Ref.ObjectRef<DocumentData?>,
	private val viewModel: DocumentViewModel,
	private val navController: H_2
) : (AnimatedContentScope, B2.l_2, g0.s_2, Int) -> Unit {
	override fun invoke(
		scope: AnimatedContentScope,
		entry: B2.l_2,
		composer: g0.s_2,
		i: Int
	) {
		// State is read once per composition, so the screen sees one consistent value.
		val state = viewState.value
		val onDocumentClick = DocumentCallbacks(
			selectedDocument, viewModel,
			navController, 13
		)
		composer.X(-719738425)
		// The back lambda is rebuilt when onBackPressed changes, otherwise the stored one is
		// reused, so a new callback is not ignored.
		val onBackChanged = composer.g(onBackPressed)
		var onBack = composer.L()
		if (onBackChanged || onBack === g0.n_2.a) {
			onBack = { onBackPressed() }
			composer.i0(onBack)
		}
		composer.q(false)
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
