/*
 * Handles a tap on a document image slot. If the document is not locked, it stores a
 * DocumentImageHandler for this slot's index on the current documents activity. It then sets up
 * and starts the picker with an ImagePickedCallback.
 */
package app.documents

import app.dispatch2.DocumentViewModel
import app.picker.ImagePickedCallback
import app.ride2.DocumentImageHandler
import com.example.myapplication.ui.document.DriverDocumentsActivity
import com.example.myapplication.zNetwork.models.authResponseModel.DocumentData

internal class DocumentUploadAction(
	private val document: DocumentData,
	private val viewModel: DocumentViewModel,
	private val index: Int,
) : () -> Unit {
	override fun invoke() {
		// a document that is not editable and has status 3 can't be replaced
		if (document.isEditable != 1 && document.docStatus == "3".toInt()) return
		// Does nothing when no activity instance is present.
		val activity = DriverDocumentsActivity.instance ?: return
		// The handler is stored before the picker call, so it is already in place when picking
		// begins.
		activity.documentLoader = DocumentImageHandler(viewModel, index, 5, document)
		val imagePicker = L0.j(activity)
		imagePicker.c = 1024 * 1024L
		imagePicker.a = 1080
		imagePicker.b = 1080
		imagePicker.c(ImagePickedCallback(activity, 0))
	}
}
