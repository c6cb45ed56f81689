/*
 * Shows a list of SafetyPoint items as text rows, each with a tick or empty-box icon, and flips an
 * item's selected state when its row is tapped. Each view holder sends clicks back to the adapter
 * as an ItemListener. The adapter then finds the row's position through the RecyclerView, changes
 * the shared list in place and redraws only that row.
 */
package product.clicklabs.jugnoo.driver.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.datastructure.SafetyPoint
import product.clicklabs.mivevex.driver.adapters.ItemListener

class SafetyInfoListAdapter(private val recyclerView: RecyclerView,
                            private var safetyPoints: ArrayList<SafetyPoint>) :
        RecyclerView.Adapter<SafetyInfoListAdapter.ViewHolderSafetyInfo>(),
        ItemListener {

    fun setList(safetyPoints: ArrayList<SafetyPoint>) {
        // Stores the caller's list without copying it, so later toggles change the same
        // SafetyPoint objects the caller holds.
        this.safetyPoints = safetyPoints
        notifyDataSetChanged()
    }

    override fun getItemCount() = safetyPoints.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderSafetyInfo {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.textview_safety_info, parent, false)
        return ViewHolderSafetyInfo(v, this)
    }

    override fun onBindViewHolder(holder: ViewHolderSafetyInfo, position: Int) {
        val ad = safetyPoints[position]
        holder.bind(ad)
    }

    override fun onClickItem(parentView: View?, childView: View?) {
        if (parentView != null && childView != null) {
            // Looks up the row from the tapped item view; a result of -1 means the view has no
            // layout position, so the tap is ignored.
            val position = recyclerView.getChildLayoutPosition(parentView)
            if (position == -1) return
            when (childView.id) {
                R.id.textView -> {
                    safetyPoints[position].isSelected = !safetyPoints[position].isSelected
                    notifyItemChanged(position)
                }
            }

        }

    }

    inner class ViewHolderSafetyInfo(v: View, listener: ItemListener) : RecyclerView.ViewHolder(v) {

        init {
            // Attached once per holder; passing itemView lets the adapter find the row even after
            // the holder is rebound.
            itemView.findViewById<TextView>(R.id.textView).setOnClickListener { view -> listener.onClickItem(itemView, view) }
        }

        fun bind(safetyPoint: SafetyPoint) {
            // Mandatory points get a leading asterisk, so a mandatory point named "Mask" shows as
            // "*Mask".
            itemView.findViewById<TextView>(R.id.textView).text = (if (safetyPoint.isMandatory) "*" else "") + safetyPoint.name
            itemView.findViewById<TextView>(R.id.textView).setCompoundDrawablesRelativeWithIntrinsicBounds(if (safetyPoint.isSelected) R.drawable.ic_tick_green else R.drawable.ic_untick_box, 0, 0, 0)
        }

    }
}
