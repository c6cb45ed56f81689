/*
 * Shows a paged history of payout transactions as rows with job id, amount, formatted creation
 * time and a coloured status badge, plus a spinner row while the next page loads. Real rows and
 * the spinner share one list and differ only by itemType: 0 builds a payout row and any other
 * value builds the progress row. Paging runs as a cycle. loadMore appends a placeholder and calls
 * OnLoadMoreListener once. Further loadMore calls do nothing until enableLoadMore is called.
 * removeLoadingItem takes the placeholder off the end, and updateList swaps in a whole new list.
 */
package obvalin.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import obvalin.agent.sdk.R
import obvalin.appdata.Dependencies
import obvalin.appdata.Restring
import obvalin.model.payoutModel.TransactionHistoryItem
import obvalin.utility.DateUtils
import obvalin.utility.Utils

class PayoutHistoryAdapter(
    onLoadMoreListener: OnLoadMoreListener,
    activity: FragmentActivity?,
    transferList: ArrayList<TransactionHistoryItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: ArrayList<TransactionHistoryItem>
    /**
     * Assigned in init only when the constructor receives a non-null activity. Binding reads it
     * for localized strings and date formatting.
     */
    private lateinit var activity: FragmentActivity
    private var loadMoreListener: OnLoadMoreListener
    /**
     * Status codes: 1 is shown as successful, 2 as pending, and any other value as failed.
     */
    private val pendingStatus = 2
    private val successStatus = 1
    private var payoutViewType = 0
    private val loadingViewType = 1
    /**
     * Cleared by loadMore and set only by enableLoadMore, so at most one placeholder and one
     * listener call happen per cycle.
     */
    private var canLoadMore = true

    init {
        this.items = transferList
        this.loadMoreListener = onLoadMoreListener
        if (activity != null)
            this.activity = activity
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type comes straight from the item. Placeholders must carry loadingViewType and
     * payout items payoutViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    // Drops the trailing loading placeholder, if present
    fun removeLoadingItem() {
        if (this.items.size > 0) {
            if (items[items.size - 1].itemType == loadingViewType) {
                items.removeAt(items.size - 1)
                // After removeAt, size equals the removed index. For example, with 11 entries the
                // placeholder sits at 10, size drops to 10, and row 10 is reported removed.
                notifyItemRemoved(items.size)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PayoutViewHolder) {
            // Hidden first because a recycled holder may still show a reason from an earlier
            // failed row. Only the failed branch with a non-blank message shows it again.
            holder.reasonView.visibility = View.GONE
            val transactionHistoryItem = items[position]
            holder.jobIdView.text = "#${transactionHistoryItem.jobId}"
            holder.amountView.text = Restring.getLocalizedString(activity, R.string.amount) + " : " + Utils.parseAndFormatDecimal(transactionHistoryItem.amount.toString())
            // The raw creation time is parsed with the app's timezone offset in minutes, then
            // formatted with the app's date-time pattern and locale.
            holder.timeAndTypeView.text =
                DateUtils.getInstance().formatDate(
                    DateUtils.getInstance()
                        .parseDate(
                            transactionHistoryItem.creationDatetime,
                            Dependencies.getTimeZoneOffsetMinutes(),
                            activity
                        ), Dependencies.getFormattedDateTime(activity), Dependencies.getLocale(
                        activity
                    )
                )
            if (transactionHistoryItem.status == successStatus) {
                holder.statusView.text = Restring.getLocalizedString(activity, R.string.successful_text)
                holder.statusView.setBackgroundResource(R.color.snackbar_bg_color_success)
            } else if (transactionHistoryItem.status == pendingStatus) {
                holder.statusView.text = Restring.getLocalizedString(activity, R.string.payout_pending)
                holder.statusView.setBackgroundResource(R.color.tkn_app_button_normal_color)
            } else {
                // A failed item with a blank statusMessage shows only the failed badge and no
                // reason line.
                if (!Utils.isBlank(transactionHistoryItem.statusMessage)) {
                    holder.reasonView.visibility = View.VISIBLE
                    holder.reasonView.text =
                        "${activity.getString(R.string.reason)}: ${transactionHistoryItem.statusMessage}"
                }
                holder.statusView.text = Restring.getLocalizedString(activity, R.string.failed_text)

                holder.statusView.setBackgroundResource(R.color.snackbar_bg_color_error)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == payoutViewType) {
            return PayoutViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_tkn_stripe,
                    parent,
                    false
                )
            )
        } else {
            return ProgressViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_tkn_progress_stripe,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Does not reset canLoadMore, so enableLoadMore must still be called before the next page can
     * be requested.
     */
    fun updateList(transferList: ArrayList<TransactionHistoryItem>) {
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
            // Posting runs the insert and the listener call in a later message on this thread's
            // looper, after loadMore has returned, not during it.
            Handler().post {
                // An empty item whose itemType is set to loadingViewType so that getItemViewType
                // gives the progress row.
                items.add(TransactionHistoryItem())
                items[items.size - 1].itemType =
                    loadingViewType
                notifyItemInserted(items.size - 1)
                loadMoreListener.onLoadMore()
            }
        }
    }
    class PayoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val jobIdView: TextView = itemView.findViewById(R.id.tvJobId)
        val timeAndTypeView: TextView = itemView.findViewById(R.id.tvTimeAndType)
        val amountView: TextView = itemView.findViewById(R.id.tvAmount)
        val statusView: TextView = itemView.findViewById(R.id.tvJobStatus)
        val reasonView: TextView = itemView.findViewById(R.id.tvReason)

    }

    class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
