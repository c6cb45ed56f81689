/*
 * Adds a single item to a lazy list. The item's content is the type 0 DocumentListItemContent for
 * this document and view model. boxWidth is passed on as that content's horizontalPadding, which
 * sets the image size.
 */
package app.documents

import androidx.compose.foundation.lazy.LazyListScope
import app.dispatch2.DocumentViewModel
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData
import runtime.composableLambdaInstance

internal class DocumentRowContent(
    private val document: DocumentData,
    private val boxWidth: Float,
    private val viewModel: DocumentViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(
            content = composableLambdaInstance(
                DocumentListItemContent(document, boxWidth, viewModel),
                true,
                -392561655
            )
        )
    }
}
