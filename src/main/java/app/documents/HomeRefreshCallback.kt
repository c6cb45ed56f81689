/*
 * For type 0, refreshes the home screen when g is called; other types do nothing.
 */
package app.documents

import app.ui.UiUtils
import com.example.myapplication.ui.document.DriverDocumentsActivity
import com.example.myapplication.ui.home.HomeActivity

class HomeRefreshCallback(val type: Int) : J4.i_2 {
	private fun noOp() {}

	override fun g() {
		if (type == 0) {
			// go to home
			DriverDocumentsActivity.instance.let {
				// Runs even when the documents activity instance is null, and throws if
				// HomeActivity.instance is null.
				UiUtils.refreshHome(HomeActivity.instance!!)
			}
		}
	}
}
