/*
 * Lists InviteEarnData entries as referral tiles, each with a label and an icon chosen from its
 * referralType. Tapping a tile hands that referralType to the ReferralListener. benefitType
 * chooses the label. The icon rule groups types 2 and 21 together, and the label rule keeps them
 * apart. A tap goes from the tile's listener to this adapter's onClickItem, which resolves the
 * position through rv and then calls the callback.
 */
package product.clicklabs.mivevex.driver.home.branding.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import product.clicklabs.mivevex.driver.R
import product.clicklabs.mivevex.driver.adapters.ItemListener
import product.clicklabs.mivevex.driver.retrofit.model.InviteEarnData

class ReferralsAdapter(
    val activity: Activity,
    val rv: RecyclerView,
    val callback: ReferralListener,
    val list: ArrayList<InviteEarnData>
) : RecyclerView.Adapter<ReferralsAdapter.AvailablePlansViewHolder>(), ItemListener {

    interface ReferralListener {
        fun onReferralSelected(type: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailablePlansViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_invite_and_earn, parent, false)
        return AvailablePlansViewHolder(view, this)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AvailablePlansViewHolder, position: Int) {
        holder.tvBenefitType.text = activity.getString(benefitType(list[position].referralType))
        // Type 21 gets the subscription label but the same icon as type 2; any other type, for
        // example 3, gets the dc label and the d2c icon.
        if (list[position].referralType == 2 || list[position].referralType == 21) {
            holder.ivBenefitType.setImageResource(R.drawable.ic_new_d2d_referral)
        } else {
            holder.ivBenefitType.setImageResource(R.drawable.ic_new_d2c_referral)
        }
    }

    inner class AvailablePlansViewHolder(view: View, listener: ItemListener) :
        RecyclerView.ViewHolder(view) {
        val tvBenefitAmount: TextView = view.findViewById(R.id.tvBenefitAmount)
        val tvBenefitType: TextView = view.findViewById(R.id.tvBenefitType)
        val ivBenefitType: ImageView = view.findViewById(R.id.ivBenefitType)
        /**
         * The whole tile is the click target passed to onClickItem.
         */
        val clReferral: ConstraintLayout = view.findViewById(R.id.clReferral)

        init {
            clReferral.setOnClickListener { listener.onClickItem(view, clReferral) }
        }
    }

    override fun onClickItem(parentView: View?, childView: View?) {
        // NO_POSITION means the view is not laid out as a list item, so the tap ends here without
        // indexing the list.
        val pos = rv.getChildLayoutPosition(parentView!!)
        if (pos == RecyclerView.NO_POSITION) return
        when (childView!!.id) {
            R.id.clReferral -> {
                callback.onReferralSelected(list[pos].referralType)
            }
        }
    }

    /**
     * Only 2 and 21 have their own labels; every other value, including 0 and 1, gets dc_referral.
     */
    fun benefitType(status: Int): Int {
        return when (status) {
            2 -> R.string.dd_referral
            21 -> R.string.subscription_referral
            else -> R.string.dc_referral
        }
    }
}
