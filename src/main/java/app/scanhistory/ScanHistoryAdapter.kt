/*
 * RecyclerView adapter for the picker dialog's rows. The constructor sorts the given items into
 * allItems and copies them into visibleItems, which filterAdapter later rebuilds from allItems.
 * Binding shows a row's title and stores the item in its holder, where the click listener reads
 * it.
 */
package app.scanhistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.dialog.SearchableDataPickerDialog

class ScanHistoryAdapter(
    list: ArrayList<ScanHistoryItem>?,
    private val listener: SearchableDataPickerDialog,
) : RecyclerView.Adapter<ScanHistoryViewHolder>() {

    val allItems = ArrayList<ScanHistoryItem>()
    val visibleItems = ArrayList<ScanHistoryItem>()

    init {
        // sortedWith returns a new list, so the caller's list keeps its order; a null list leaves
        // both lists empty.
        val items = if (list != null) {
            list.sortedWith(
                ItemComparator(0)
            )
        } else {
            null
        }

        allItems.clear()
        if (items != null) {
            for (element in items) {
                allItems.add(element)
            }
        }
        for (element in allItems) {
            visibleItems.add(element)
        }
    }

    override fun getItemCount(): Int = visibleItems.size

    override fun onBindViewHolder(holder: ScanHistoryViewHolder, position: Int) {
        val item = visibleItems[position]
        // Saved here so that a recycled holder's click reports the item now bound to it, not the
        // one it was created for.
        holder.scanHistoryItem = item
        holder.titleView.text = item.title
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScanHistoryViewHolder {
        val context = parent.getContext()
        val inflater = LayoutInflater.from(context)
        val layout = 2131624021
        val view = inflater.inflate(layout, parent, false)
        val holder = ScanHistoryViewHolder(view)
        holder.titleView = holder.itemView.findViewById<View>(com.example.myapplication.R.id.searchableHiddenFieldAddDialogHandler) as TextView
        val itemView = holder.itemView
        val clickListener = PickerItemClickListener(this.listener, holder)
        itemView.setOnClickListener(clickListener)
        return holder
    }
}
