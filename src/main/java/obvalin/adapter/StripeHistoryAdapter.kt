/*
 * Shows a paged history of Stripe transfers, each row with job id, amount and currency, formatted
 * creation time and a successful or failed badge. For a failed transfer the row adds the Stripe
 * response as the reason. Real rows and the spinner placeholder share one list and differ by
 * itemType, where 0 builds a transfer row and any other value builds a progress row. loadMore adds
 * one placeholder and calls the listener once. enableLoadMore re-arms it, removeLoadingItem drops
 * the trailing placeholder, and updateList replaces the list.
 */
package obvalin.adapter

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import obvalin.agent.sdk.R
import obvalin.appdata.Dependencies
import obvalin.appdata.Restring
import obvalin.model.kycdetails.Transfer
import obvalin.utility.DateUtils
import obvalin.utility.Utils

class StripeHistoryAdapter(
    onLoadMoreListener: OnLoadMoreListener,
    private val activity: Activity,
    transferList: ArrayList<Transfer>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept by reference. updateList replaces it, while loadMore and removeLoadingItem change it in
     * place.
     */
    private var items: ArrayList<Transfer> = transferList
    private var loadMoreListener: OnLoadMoreListener = onLoadMoreListener
    private var stripeViewType = 0
    private val loadingViewType = 1
    /**
     * Blocks repeat loadMore calls until enableLoadMore sets it again.
     */
    private var canLoadMore = true
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Placeholders must carry loadingViewType here, or they would be built as transfer rows with
     * empty fields.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    // Drops the trailing loading placeholder, if present
    fun removeLoadingItem() {
        if (this.items.size > 0) {
            if (items[items.size - 1].itemType == loadingViewType) {
                items.removeAt(items.size - 1)
                // The size after removal equals the removed index. For example, 6 entries shrink
                // to 5 and row 5 is reported removed.
                notifyItemRemoved(items.size)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StripeViewHolder) {
            val payout = items[position]
            holder.jobIdView.text = "#${payout.jobId}"
            // The currency code is appended after the formatted amount, with a single space
            // between them.
            holder.amountView.text =
                Restring.getLocalizedString(activity, R.string.amount) + " : " + Utils.parseAndFormatDecimal(
                    payout.amount.toString()
                ) + " ${payout.currency}"
            holder.timeAndTypeView.text =
                DateUtils.getInstance().formatDate(
                    DateUtils.getInstance()
                        .parseDate(
                            payout.creationDatetime,
                            Dependencies.getTimeZoneOffsetMinutes(),
                            activity
                        ), Dependencies.getFormattedDateTime(activity), Dependencies.getLocale(
                        activity
                    )
                )

            // Only two outcomes exist here: isTransfered true shows successful, and anything else
            // shows failed.
            if (payout.isTransfered) {
                holder.statusView.text = Restring.getLocalizedString(activity, R.string.successful_text)
                holder.statusView.setBackgroundResource(R.color.snackbar_bg_color_success)
            } else {
                holder.statusView.text = Restring.getLocalizedString(activity, R.string.failed_text)
                holder.statusView.setBackgroundResource(R.color.snackbar_bg_color_error)
            }

            // Both branches set the visibility, so a recycled holder never keeps a reason left
            // over from another row.
            if (payout.isTransfered) {
                holder.reasonView.visibility = View.GONE
            } else {
                holder.reasonView.visibility = View.VISIBLE
                holder.reasonView.text =
                    Restring.getLocalizedString(activity, R.string.reason) + ": ${payout.stripeResponse}"
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 falls through to the progress row.
        return if (viewType == stripeViewType) {
            StripeViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_tkn_stripe,
                    parent,
                    false
                )
            )
        } else {
            ProgressViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_tkn_progress_stripe,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Leaves canLoadMore untouched, so paging stays blocked until enableLoadMore is called.
     */
    fun updateList(transferList: ArrayList<Transfer>) {
        items = transferList
        notifyDataSetChanged()
    }

    fun enableLoadMore() {
        this.canLoadMore = true
    }

    // Appends a loading placeholder and asks the listener for the next page
    fun loadMore() {
        if (canLoadMore) {
            canLoadMore = false
            // The placeholder insert and the listener call run in a later message on the current
            // thread's looper, not inside this call.
            Handler().post {
                items.add(Transfer())
                items[items.size - 1].itemType = loadingViewType
                notifyItemInserted(items.size - 1)
                loadMoreListener.onLoadMore()
            }
        }
    }

    /**
     * Uses the same row layout and view ids as the payout history rows.
     */
    class StripeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val jobIdView: TextView = itemView.findViewById(R.id.tvJobId)
        val timeAndTypeView: TextView = itemView.findViewById(R.id.tvTimeAndType)
        val amountView: TextView = itemView.findViewById(R.id.tvAmount)
        val statusView: TextView = itemView.findViewById(R.id.tvJobStatus)
        val reasonView: TextView = itemView.findViewById(R.id.tvReason)

    }

    class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
