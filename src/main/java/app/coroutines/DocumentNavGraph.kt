/*
 * Builds the documents navigation graph from two string routes, each backed by a composable
 * content class. The list route gets the back callback, view state, selected-document holder, view
 * model and nav controller; the detail route gets only the view model, state and controller.
 */
package app.coroutines

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.dispatch2.DocumentViewModel
import app.dispatch2.DocumentViewState
import app.documents.DocumentsNavDestination
import app.documents.NavDestinationContent
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import kotlin.jvm.internal.Ref
import runtime.composableLambdaInstance

/** The documents screen's graph: the list ("doc_list", the start) and the picked document ("doc_detail"). */
class DocumentNavGraph(
    private val onBackClick: () -> Unit,
    private val viewState: State<DocumentViewState>,
    private val selectedDocument: Ref.ObjectRef<DocumentData?>,
    private val viewModel: DocumentViewModel,
    private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {
    /**
     * Both routes are registered on every call, list first.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(
            "doc_list",
            content = composableLambdaInstance(DocumentsNavDestination(onBackClick, viewState, selectedDocument, viewModel, navController), true, -1385223101)
        )
        // The selectedDocument holder is not passed here, so this destination gets the pick only
        // through what it shares with the list, the view model and view state.
        builder.composable(
            "doc_detail",
            content = composableLambdaInstance(NavDestinationContent(viewModel, viewState, navController, 0), true, 1040913566)
        )
    }
}
