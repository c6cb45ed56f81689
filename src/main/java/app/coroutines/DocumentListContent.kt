package app.coroutines

import androidx.compose.foundation.lazy.LazyListScope
import app.dispatch2.DocumentViewState
import app.documents.DocumentListItemContent2
import runtime.composableLambdaInstance

/** The documents list's rows (kind 25): one row per required document, a click goes to [callbacks]. */
class DocumentListContent(private val kind: Int, private val state: DocumentViewState, private val callbacks: DocumentCallbacks) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val documents = state.documents
        scope.items(documents.size, itemContent = composableLambdaInstance(DocumentListItemContent2(documents, callbacks, 0), true, 1613286513))
    }
}
