/*
 * Binds a fixed list of Promotion entries to item_promotion rows in a RecyclerView. Each holder
 * looks up its four text views once, when it is created. Binding then only copies the item at the
 * given position into those views.
 */
package product.clicklabs.jugnoo.driver.newActivities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import product.clicklabs.jugnoo.driver.R

class PromotionAdapter(
    private val items: List<Promotion>
) : RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {

    inner class PromotionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions make a layout that lacks any of these ids fail when the holder
         * is built, not when it is bound.
         */
        val title: TextView = view.findViewById(R.id.promoTitle)!!
        val description: TextView = view.findViewById(R.id.promoDescription)!!
        val start: TextView = view.findViewById(R.id.promoStart)!!
        val end: TextView = view.findViewById(R.id.promoEnd)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_promotion, parent, false)
        return PromotionViewHolder(view)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.description.text = item.description
        // Dates appear verbatim after fixed labels, for example "Start: " followed by startDate.
        holder.start.text = "Start: ${item.startDate}"
        holder.end.text = "Till: ${item.endDate}"
    }

    /**
     * The row count follows the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = items.size
}
