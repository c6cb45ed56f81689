package app.ui.handlers

import app.scanhistory.ScanHistoryItem

/** Takes the item picked in the searchable picker. */
interface ItemSelectListener {
    fun onItemSelected(item: ScanHistoryItem)
}
