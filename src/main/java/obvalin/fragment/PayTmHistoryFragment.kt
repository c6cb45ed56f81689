/*
 * Shows transaction logs from the server in a paged RecyclerView, one date window at a time.
 * onCreateView binds the views and sets the first window to the six days ending now. It then
 * builds the adapter and scroll listener and requests the first page behind a shimmer placeholder.
 * Pages come back through onLoadMore, and each non-empty result advances offset and is appended to
 * transactions until itemCount reaches the server's totalCount. The previous and next buttons
 * reset the paging fields, move the window by six days and reload, but only when no request is
 * pending.
 */
package obvalin.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import obvalin.adapter.PayoutHistoryAdapter
import obvalin.agent.sdk.R
import obvalin.appdata.Dependencies
import obvalin.appdata.Restring
import obvalin.model.payoutModel.Data
import obvalin.model.payoutModel.TransactionHistoryItem
import obvalin.retrofit2.APIError
import obvalin.retrofit2.CommonParams
import obvalin.retrofit2.CommonResponse
import obvalin.retrofit2.ResponseResolver
import obvalin.retrofit2.RestClient
import obvalin.structure.BaseFragmentX
import obvalin.utility.DateUtils
import obvalin.utility.Utils

class PayTmHistoryFragment : BaseFragmentX(), View.OnClickListener,
    PayoutHistoryAdapter.OnLoadMoreListener {

    /**
     * Number of rows before the end of the adapter at which the scroll listener asks for another
     * page.
     */
    val scrollThreshold = 3
    /**
     * -1 means the server total is not yet known for the current window; loadHistory stops
     * requesting once itemCount reaches this value.
     */
    var totalCount = -1
    var itemCount = 0
    /**
     * Grows by pageLimit after each non-empty page and goes back to 0 on a window change or an
     * empty result.
     */
    var offset = 0
    val pageLimit = 20

    lateinit var currentWeekText: TextView
    lateinit var noTaskMessage: TextView
    lateinit var prevWeekButton: ImageView
    lateinit var nextWeekButton: ImageView
    lateinit var startDate: String
    lateinit var endDate: String

    /**
     * Set before each request and cleared in both callbacks, so the week buttons refuse to act
     * while a page is in flight.
     */
    var loading = false


    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var noTaskLayout: RelativeLayout
    lateinit var historyView: RecyclerView
    lateinit var adapter: PayoutHistoryAdapter
    /**
     * Replaced by the first page's list, then grown with addAll for later pages, and handed to the
     * adapter after each change.
     */
    lateinit var transactions: ArrayList<TransactionHistoryItem>

    companion object {
        @JvmStatic
        fun newInstance(): PayTmHistoryFragment {
            return PayTmHistoryFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tkn_paytm_history, container, false)
        bindViews(view)
        setupRecycler()
        setEmptyMessage()
        loadHistory(true)
        return view
    }

    /**
     * This method is used to bind all the views
     *
     * @param view instance of views
     */
    private fun bindViews(view: View) {
        currentWeekText = view.findViewById(R.id.tv_frag_PaytmCurrentWeek)
        prevWeekButton = view.findViewById(R.id.tv_frag_PaytmPreWeek)
        nextWeekButton = view.findViewById(R.id.tv_frag_PaytmNextWeek)
        shimmerLayout = view.findViewById(R.id.frag_shimmerFrameLayout)
        noTaskLayout = view.findViewById(R.id.tv_frag_PaytmNoTaskView)
        noTaskMessage = view.findViewById(R.id.tv_frag_Paytm_NoTaskMessage)
        historyView = view.findViewById(R.id.rv_frag_PaytmHistory)

        // Both window bounds use the format that shiftDate parses, so they can be shifted and sent
        // to the server unchanged.
        val selectedDate = DateUtils.getInstance().getCurrentDateTime("yyyy-MM-dd hh:mm aa")
        endDate = selectedDate
        startDate = shiftDate(endDate, -6)
        // substring(8, 10) picks the day-of-month digits from the yyyy-MM-dd prefix. With day 14
        // as the end and day 08 as the start, the label reads "08-14", followed by the end date's
        // weekday and month name.
        val currentWeek = "${startDate.substring(8, 10)}-${endDate.substring(8, 10)} ${
            DateUtils.getInstance().getDayOfWeek(DateUtils.getInstance().toDate(endDate))
        } ${DateUtils.getInstance().getMonthName(endDate)}"

        currentWeekText.text = currentWeek

        Utils.setOnClickListeners(this, prevWeekButton, nextWeekButton)

    }

    /**
     * This method is used to get all the paytm history from the server
     */
    private fun loadHistory(isFirstTime: Boolean) {
        // Example: with totalCount 45 and pages of 20, itemCount reaches 45 after the third page.
        // Later calls then only remove the loading row and send no request.
        if (totalCount != -1 && totalCount <= itemCount) {
            adapter.removeLoadingItem()
            return
        }
        loading = true
        // Only the first page of a window shows the shimmer; later pages rely on the adapter's
        // loading row instead.
        if (isFirstTime) {
            shimmerLayout.setShimmer(Shimmer.AlphaHighlightBuilder()
                .setAutoStart(false)
                .setDuration(1000)
                .setRepeatCount(Animation.INFINITE)
                .setRepeatDelay(0)
                .setRepeatMode(ValueAnimator.RESTART)
                .setBaseAlpha(0.1f)
                .build())

            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmer()
        }

        // offset and limit select the page, and the two datetimes bound the window in the same
        // string format used for the label.
        val params = CommonParams.Builder()
        params.add("access_token", Dependencies.getAccessToken(activity))
        params.add("offset", offset)
        params.add("limit", pageLimit)
        params.add("starting_datetime", startDate)
        params.add("ending_datetime", endDate)

        RestClient.getClient(activity).getPaytmTransactionLogs(params.build().params)
            .enqueue(object :
                ResponseResolver<CommonResponse>(activity, false, true) {

                override fun onSuccess(commonResponse: CommonResponse) {
                    val data = commonResponse.parseData<Data>(Data::class.java)

                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                    loading = false
                    // A null or empty page hides the list, shows the empty-state message and
                    // resets offset, whichever page was asked for.
                    if (data.transactionHistory == null || data.transactionHistory.isEmpty()) {
                        noTaskLayout.visibility = View.VISIBLE
                        noTaskMessage.visibility = View.VISIBLE
                        historyView.visibility = View.GONE
                        noTaskMessage.text = Restring.getLocalizedString(
                            activity,
                            R.string.no_transaction_found_for_this_day
                        )
                        offset = 0
                    } else {
                        historyView.visibility = View.VISIBLE
                        noTaskLayout.visibility = View.GONE
                        noTaskMessage.visibility = View.GONE
                        // Load more is enabled again after each non-empty page so that further
                        // scrolling can trigger the next request.
                        adapter.enableLoadMore()
                        totalCount = data.totalCount
                        // Advances by the full page size whatever number of rows came back;
                        // totalCount, not the row count, decides when paging stops.
                        offset += pageLimit
                        // When itemCount is 0 the page replaces the list; otherwise the loading
                        // row is removed before appending, so it does not stay between the old and
                        // new rows.
                        if (itemCount == 0) {
                            transactions = data.transactionHistory
                        } else {
                            adapter.removeLoadingItem()
                            transactions.addAll(data.transactionHistory)
                        }
                        adapter.updateList(transactions)
                        itemCount = transactions.size
                    }
                }

                // A failed later page only removes the loading row and keeps the rows already
                // shown; a failed first page shows the empty layout instead.
                override fun handleFailure(error: APIError<*>) {
                    loading = false
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                    if (!isFirstTime) {
                        adapter.removeLoadingItem()
                        return
                    }
                    noTaskLayout.visibility = View.VISIBLE
                    historyView.visibility = View.GONE
                }
            })

    }

    /**
     * This method is used to setup adapter
     */
    private fun setupRecycler() {
        // Starts empty so the adapter has a list before the first response; the fragment itself is
        // passed as the adapter's load-more listener.
        transactions = ArrayList()
        val layoutManager = LinearLayoutManager(activity)
        historyView.layoutManager = layoutManager
        adapter = PayoutHistoryAdapter(this, activity, transactions)
        historyView.adapter = adapter

        noTaskMessage.visibility = View.GONE

        //To detect scroll
        historyView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The next page is asked for once the last fully visible position reaches three
                // rows before the end of the adapter or beyond.
                if (layoutManager.findLastCompletelyVisibleItemPosition() >= adapter.itemCount - scrollThreshold) {
                    adapter.loadMore()
                }
            }
        })
    }

    /**
     * This method is used to set empty message
     */
    private fun setEmptyMessage() {
        noTaskMessage.text =
            Restring.getLocalizedString(activity, R.string.no_transaction_found_for_this_day)
    }

    /**
     * Load more for the history list
     */
    override fun onLoadMore() {
        // Requests with isFirstTime false, so the shimmer stays hidden and a failure leaves the
        // current list in place.
        loadHistory(false)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_frag_PaytmNextWeek -> {
                // Changing the window during a request would mix pages from two windows, so the
                // click is refused with a toast.
                if (loading) {
                    Utils.showToast(
                        activity,
                        Restring.getLocalizedString(activity, R.string.please_wait_text)
                    )
                    return
                }
                // Clearing offset, totalCount and the list makes the next loadHistory call treat
                // the new window as unknown and start from its first row.
                offset = 0
                totalCount = -1
                transactions.clear()
                historyView.visibility = View.GONE
                noTaskLayout.visibility = View.GONE
                noTaskMessage.visibility = View.GONE
                // The new window starts on the old end day. For example, 08-14 becomes 14-20, so
                // neighbouring windows share one boundary day.
                startDate = endDate

                //add 6 days to get the end of the next week
                endDate = shiftDate(startDate, 6);
                currentWeekText.text =
                    "${startDate.substring(8, 10)}-${endDate.substring(8, 10)} ${
                        DateUtils.getInstance().getDayOfWeek(DateUtils.getInstance().toDate(endDate))
                    } ${DateUtils.getInstance().getMonthName(endDate)}"
                loadHistory(true)
            }
            R.id.tv_frag_PaytmPreWeek -> {
                if (loading) {
                    Utils.showToast(
                        activity,
                        Restring.getLocalizedString(activity, R.string.please_wait_text)
                    )
                    return
                }
                offset = 0
                totalCount = -1
                transactions.clear()
                historyView.visibility = View.GONE
                noTaskMessage.visibility = View.GONE
                noTaskLayout.visibility = View.GONE
                // Mirrors the next-week case: the old start becomes the new end. For example,
                // 08-14 becomes 02-08.
                endDate = startDate

                //subtract 6 days to get the start of the previous week
                startDate = shiftDate(startDate, -6);
                currentWeekText.text =
                    "${startDate.substring(8, 10)}-${endDate.substring(8, 10)} ${
                        DateUtils.getInstance().getDayOfWeek(DateUtils.getInstance().toDate(endDate))
                    } ${DateUtils.getInstance().getMonthName(endDate)}"
                loadHistory(true)
            }

        }
    }

    // Falls back to today's date when the given date cannot be parsed
    private fun shiftDate(date: String, days: Int): String {
        // Parses the string as a 12-hour time with an AM/PM marker in English, adds days through
        // Calendar, and formats the result the same way. Calendar.DATE carries over month and year
        // ends, so day 28 of a 30-day month plus 6 gives day 4 of the next month.
        val newDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH)
        var selectedDate = DateUtils.getInstance().getCurrentDateTime("yyyy-MM-dd hh:mm aa")
        try {
            val format = SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH)
            val parsedDate = format.parse(date)
            val calendar = Calendar.getInstance()
            calendar.time = parsedDate
            calendar.add(Calendar.DATE, days)
            selectedDate = newDateFormat.format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return selectedDate
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
