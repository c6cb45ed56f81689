package app.documents

import app.dispatch2.DocumentViewModel
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData

/**
 * Adds a single list item that draws all cells of one document.
 */
internal class DocumentRowContent(
    private val document: DocumentData,
    private val boxWidth: Float,
    private val viewModel: DocumentViewModel,
) : (G.i_2) -> Unit {
    override fun invoke(lazyListScope: G.i_2) {
        G.i_2.m(
            lazyListScope,
            o0.c_2(
                DocumentListItemContent(document, boxWidth, viewModel),
                true,
                -392561655
            )
        )
    }
}
