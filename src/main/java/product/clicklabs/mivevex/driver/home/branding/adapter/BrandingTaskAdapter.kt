/*
 * Fills history rows from BrandingTaskData: an optional name in parentheses, a branding-type
 * label, a status chip and a line of vehicle number, city and the time since lastUpdatedAt. The
 * chip's text and background both come from the status code, and a null status hides the chip. The
 * label comes from brandingType, which mixes the quality code with the self-branding flag. The
 * separator is hidden on the last row. Taps on a row reach onClickItem, which resolves the
 * position through rv.
 */
package product.clicklabs.mivevex.driver.home.branding.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Calendar

import product.clicklabs.mivevex.driver.R
import product.clicklabs.mivevex.driver.adapters.ItemListener
import product.clicklabs.mivevex.driver.retrofit.model.BrandingTaskData
import product.clicklabs.mivevex.driver.utils.gone
import product.clicklabs.mivevex.driver.utils.visible
import product.clicklabs.mivevex.driver.utils.DateOperations

class BrandingTaskAdapter(
    val activity: Activity,
    val rv: RecyclerView,
    val callback: BrandingTaskListener,
    val list: ArrayList<BrandingTaskData>
) : RecyclerView.Adapter<BrandingTaskAdapter.AvailablePlansViewHolder>(), ItemListener {

    interface BrandingTaskListener {
        fun onTaskClicked()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailablePlansViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_branding_history, parent, false)
        return AvailablePlansViewHolder(view, this)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AvailablePlansViewHolder, position: Int) {
        val item = list[position]

        // Task For
        if (item.name.isNullOrEmpty().not()) {
            // Shown only for a non-null, non-empty name; otherwise GONE, so the row takes no space
            // for it.
            holder.tvTaskFor.text = "(${item.name})"
            holder.tvTaskFor.visible()
        } else {
            holder.tvTaskFor.gone()
        }

        // Branding Type
        holder.tvBrandingType.text =
            activity.getString(brandingType(item.isSelfBranding, item.brandingQuality))

        // Task Status
        if (item.status != null) {
            // Text and background are taken from the same status value; for example, status 3
            // shows the failed string on the rejected colour, and an unlisted value shows the
            // in-progress string and colour.
            holder.tvTaskStatus.text = activity.getString(taskStatus(item.status!!))
            holder.tvTaskStatus.setBackgroundResource(taskStatusColor(item.status!!))
            holder.tvTaskStatus.visible()
        } else {
            holder.tvTaskStatus.gone()
        }

        // Other Info
        if (item.vehicleNo.isNullOrEmpty().not()) {
            // For vehicleNo "AB12" and cityName "Pune" the text is "AB12 | Pune | " followed by
            // the relative time. With a null or empty city it becomes "AB12 | " followed by the
            // time, so only one separator remains.
            val s = SpannableStringBuilder(
                "${item.vehicleNo} | ${item.cityName ?: ""}".plus(
                    if (item.cityName.isNullOrEmpty()) {
                        ""
                    } else {
                        " | "
                    }
                ).plus(
                    DateOperations.toRelative(
                        item.lastUpdatedAt,
                        Calendar.getInstance().time,
                        1
                    )
                )
            )
            // The text always begins with vehicleNo, so the range 0 to its length covers exactly
            // the vehicle number, which is drawn 1.2 times larger; vehicleNo is non-empty in this
            // branch.
            s.setSpan(
                RelativeSizeSpan(1.2f),
                0,
                item.vehicleNo?.length!!,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.tvOtherInfo.text = s
        } else {
            // With no vehicle number, the text starts at the city. A null cityName is left out,
            // so the text then starts at the relative time.
            holder.tvOtherInfo.text = "${item.cityName ?: ""}".plus(
                if (item.cityName.isNullOrEmpty()) {
                    ""
                } else {
                    " | "
                }
            ).plus(
                DateOperations.toRelative(
                    item.lastUpdatedAt,
                    Calendar.getInstance().time,
                    1
                )
            )
        }

        // View Separator
        if (position == list.size - 1) {
            // INVISIBLE keeps the separator's space, so the last row is as tall as the others; the
            // else branch resets visibility because a recycled holder may have been the last row
            // before.
            holder.viewSeparator.visibility = View.INVISIBLE
        } else {
            holder.viewSeparator.visibility = View.VISIBLE
        }
    }

    inner class AvailablePlansViewHolder(view: View, listener: ItemListener) :
        RecyclerView.ViewHolder(view) {

        /**
         * The whole row is the click target that the holder wires to onClickItem.
         */
        val clBrandingTask: ConstraintLayout = view.findViewById(R.id.clBrandingTask)
        val tvTaskFor: TextView = view.findViewById(R.id.tvTaskFor)
        val tvOtherInfo: TextView = view.findViewById(R.id.tvOtherInfo)
        val tvTaskStatus: TextView = view.findViewById(R.id.tvTaskStatus)
        val tvBrandingType: TextView = view.findViewById(R.id.tvBrandingType)
        val viewSeparator: View = view.findViewById(R.id.viewSeparator)

        init {
            clBrandingTask.setOnClickListener { listener.onClickItem(view, clBrandingTask) }
        }
    }

    override fun onClickItem(parentView: View?, childView: View?) {
        // The item view gives the position; NO_POSITION, for a view that is not laid out as a list
        // item, ends the handling early.
        val pos = rv.getChildLayoutPosition(parentView!!)
        if (pos == RecyclerView.NO_POSITION) return
        when (childView!!.id) {
            R.id.clBrandingTask -> {

            }
        }
    }

    /**
     * Codes 1 to 5 each have a label, and any other code falls back to the same label as 1.
     */
    private fun taskStatus(status: Int): Int {
        return when (status) {
            1 -> R.string.task_progress
            2 -> R.string.task_submitted
            3 -> R.string.failed
            4 -> R.string.task_approved
            5 -> R.string.task_rejected
            else -> R.string.task_progress
        }
    }

    /**
     * Codes 3 and 5 share the rejected colour, so a failed task and a rejected task look alike and
     * differ only in their text.
     */
    private fun taskStatusColor(status: Int): Int {
        return when (status) {
            1 -> R.color.task_progress_color
            2 -> R.color.task_submitted_color
            3 -> R.color.task_rejected_color
            4 -> R.color.task_approved_color
            5 -> R.color.task_rejected_color
            else -> R.color.task_progress_color
        }
    }

    /**
     * The second argument receives brandingQuality. Quality 0, 1 or 5 picks its label whatever
     * isSelfBranding holds; for any other quality, isSelfBranding 4 gives self_branding and every
     * other value gives branding. For example, quality 2 with flag 4 gives self_branding, while
     * quality 0 with flag 4 gives full branding.
     */
    private fun brandingType(isSelfBranding: Int, status: Int): Int {
        return when (status) {
            0 -> R.string.branding_type_full_branding
            1 -> R.string.branding_type_partial_branding
            5 -> R.string.branding_type_min_branding
            else -> {
                if (isSelfBranding == 4) {
                    R.string.self_branding
                } else {
                    R.string.branding
                }
            }
        }
    }
}
