/*
 * Shows InviteEarnData items as cards whose width comes from the screen width, and passes a tapped
 * card's referralType to the BrandingListener. The display width is read once when the adapter is
 * built. Each bind sets the card width to that width minus a margin, and the margin depends on how
 * many items the list holds. A tap goes from the holder's card listener to this adapter's
 * onClickItem, which finds the item position through rv and then calls the callback.
 */
package product.clicklabs.mivevex.driver.home.branding.adapter

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import product.clicklabs.mivevex.driver.R
import product.clicklabs.mivevex.driver.adapters.ItemListener
import product.clicklabs.mivevex.driver.retrofit.model.InviteEarnData
import product.clicklabs.jugnoo.driver.utils.invisible
import product.clicklabs.jugnoo.driver.utils.Utils

class BrandingNewAdapter(
    val activity: Activity,
    val rv: RecyclerView,
    val callback: BrandingListener,
    val list: ArrayList<InviteEarnData>
) : RecyclerView.Adapter<BrandingNewAdapter.AvailablePlansViewHolder>(), ItemListener {

    interface BrandingListener {
        fun onBrandingClicked(type: Int)
    }

    /**
     * Set in init, so it is non-null once the adapter exists; if it were null, the let in
     * onBindViewHolder would skip resizing and the layout's own width would stay.
     */
    private var screenWidth: Int? = null

    init {
        val displayMerics = DisplayMetrics()
        // getMetrics fills the empty DisplayMetrics in place, and only its pixel width is kept.
        activity.windowManager.defaultDisplay.getMetrics(displayMerics)
        screenWidth = displayMerics.widthPixels
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailablePlansViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_branding_new, parent, false)
        return AvailablePlansViewHolder(view, this)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AvailablePlansViewHolder, position: Int) {
        val layoutParams: ViewGroup.MarginLayoutParams =
            holder.cvBranding.layoutParams as ViewGroup.MarginLayoutParams
        screenWidth?.let {
            // A list of two or more items takes the larger 65dp margin, and a single item takes
            // 50dp; for example, if 65dp comes to 195px on a 1080px-wide screen, each card is
            // 885px wide.
            val margin = if (list.size > 1) {
                Utils.dpToPx(activity, 65f)
            } else {
                Utils.dpToPx(activity, 50f)
            }
            layoutParams.width = it - margin
            // Recycled views keep their old measurement, so the new width only takes effect after
            // a layout pass is requested.
            holder.cvBranding.requestLayout()
        }
        holder.tvDescription.text = list[position].benefitText
        // Only referralType 1 gets the self-branding background, and every other value gets the
        // other one; the vehicle image is hidden in both branches.
        if (list[position].referralType == 1) {
            holder.ivBackground.setImageResource(R.drawable.ic_new_self_branding)
            invisible(holder.ivVehicleImage)
        } else {
            holder.ivBackground.setImageResource(R.drawable.ic_new_branding)
            invisible(holder.ivVehicleImage)
        }
    }

    inner class AvailablePlansViewHolder(view: View, listener: ItemListener) :
        RecyclerView.ViewHolder(view) {
        val cvBranding: CardView = view.findViewById(R.id.cvBranding)
        val tvDescription: TextView = view.findViewById(R.id.tvDescription)
        val ivVehicleImage: ImageView = view.findViewById(R.id.ivVehicleImage)
        val ivBackground: ImageView = view.findViewById(R.id.ivBackground)

        init {
            cvBranding.setOnClickListener { listener.onClickItem(view, cvBranding) }
        }
    }

    override fun onClickItem(parentView: View?, childView: View?) {
        // getChildLayoutPosition maps the item view to its position; NO_POSITION means the view is
        // not laid out as a list item, and the tap is then dropped rather than indexing the list.
        val pos = rv.getChildLayoutPosition(parentView!!)
        if (pos == RecyclerView.NO_POSITION) return
        when (childView!!.id) {
            R.id.cvBranding -> {
                callback.onBrandingClicked(list[pos].referralType)
            }
        }
    }
}
