/*
 * Picker row click: forwards the holder's currently bound item to the dialog's shared data source,
 * if one is set, then dismisses the dialog.
 */
package app.scanhistory

import android.view.View
import com.example.myapplication.dialog.SearchableDataPickerDialog

class PickerItemClickListener(
    private val dialog: SearchableDataPickerDialog?,
    private val holder: ScanHistoryViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = this.dialog ?: return
        val item = holder.scanHistoryItem
        val instance = SearchableDataPickerDialog.dataSource
        if (instance != null) {
            instance.onItemSelected(item)
        }
        // This runs even when no data source is set.
        dialog.dismiss()
    }
}
