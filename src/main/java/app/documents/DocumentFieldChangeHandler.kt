/*
 * Saves a field edit from a two-argument callback into the view model, under the key of the given
 * DocInfo. For type 0 or 1, the second argument must be a Calendar, and the first argument, a
 * formatted date string, is saved. For type 2 and any other type, the second argument is saved as
 * the new text.
 */
package app.documents

import app.dispatch2.DocumentViewModel
import com.example.myapplication.zNetwork.models.authResponseModel.DocInfo
import java.util.Calendar

internal class DocumentFieldChangeHandler(
	private val viewModel: DocumentViewModel,
	private val info: DocInfo,
	private val type: Int,
) : (Any, Any) -> Unit {
	/**
	 * Each branch casts both arguments, so a mismatched argument type throws ClassCastException
	 * before anything is saved.
	 */
	override fun invoke(p1: Any, p2: Any) {
		when (type) {
			0 -> {
				val formatedDate = p1 as String
				val calendarObject = p2 as Calendar
				val key = info.key
				viewModel.saveValue(key, formatedDate)
			}
			1 -> {
				val formatedDate = p1 as String
				val calendarObject = p2 as Calendar
				val key = info.key
				viewModel.saveValue(key, formatedDate)
			}
			2 -> {
				val field = p1 as String
				val newText = p2 as String
				val key = info.key
				viewModel.saveValue(key, newText)
			}
			else -> {
				val field = p1 as String
				val newText = p2 as String
				val key = info.key
				viewModel.saveValue(key, newText)
			}
		}
	}
}
