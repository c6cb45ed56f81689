package app.scanhistory

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A picker row: its title view and the item bound to it. */
class ScanHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var titleView: TextView
    lateinit var scanHistoryItem: ScanHistoryItem
}
