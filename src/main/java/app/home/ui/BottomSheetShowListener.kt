/*
 * Once a BottomSheetDialog is shown, looks up one child view by its resource ID and, when that
 * view is found, obtains the BottomSheetBehavior attached to it.
 */
package app.home.ui

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // Casting a null dialog or any other dialog type throws here.
        val sheetDialog = dialog as BottomSheetDialog
        val bottomSheet =
            sheetDialog.findViewById<View>(2131427613)

        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet)
        }
    }
}
