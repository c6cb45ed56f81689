/*
 * Shows a paged list of transfer history fetched from the server, with a shimmer placeholder on
 * first load, swipe-to-refresh and infinite scroll. onCreate builds the views and requests the
 * first page; scrolling near the end calls the adapter's loadMore, and the adapter was handed this
 * activity as its OnLoadMoreListener, so onLoadMore requests the next page. Each request and its
 * response share the counters totalItems, serverTotal and pageOffset, which decide whether to
 * replace or append rows and when to stop asking. Refreshing resets those counters so the next
 * response replaces the list.
 */
package obvalin.activities

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import obvalin.adapter.StripeHistoryAdapter
import obvalin.agent.sdk.R
import obvalin.appdata.Dependencies
import obvalin.appdata.Restring
import obvalin.model.FleetInfo
import obvalin.model.UniversalPojo
import obvalin.model.kycdetails.Transfer
import obvalin.retrofit2.APIError
import obvalin.retrofit2.CommonParams
import obvalin.retrofit2.CommonResponse
import obvalin.retrofit2.ResponseResolver
import obvalin.retrofit2.RestClient
import obvalin.structure.BaseActivity
import obvalin.utility.Transition
import obvalin.utility.Utils

class StripeHistoryActivity : BaseActivity(), View.OnClickListener, StripeHistoryAdapter.OnLoadMoreListener{


    /**
     *
     * Description: adapter of the transfer list
     */
    lateinit var transferAdapter: StripeHistoryAdapter
    /**
     * Backing list given to the adapter; the first page replaces it with the server's own list,
     * and later pages are appended in place.
     */
    lateinit var transferList: ArrayList<Transfer>

    /**
     *
     * Description: number of transfer items loaded so far
     */
    var totalItems: Int = 0

    /**
     *
     * Description: number before or after when pagination is called
     */
    val loadMoreThreshold = 3

    /**
     *
     * Description: total number of transfers present on server
     */
    var serverTotal = -1

    /**
     *
     * Description: used for pagination
     */
    var pageOffset = 0

    /**
     * Sent as the request limit and used as the step for pageOffset, so after two non-empty pages
     * the next request asks from offset 40.
     */
    val pageSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tkn_stripe_history)
        setupClickListeners()
        setupRecyclerView()
        setupLabels()
        fetchTransfers(true)
    }

    /**
     * The flag is true only from onCreate, where it turns on the shimmer placeholder; refresh and
     * load-more pass false and show no shimmer.
     */
    private fun fetchTransfers(isScrollListenerAdded: Boolean) {
        /**
         *
         * Description: check if all transfer data has been fetched already*/
        if (serverTotal != -1 && serverTotal <= totalItems) {
            // With 45 transfers on the server, pages of 20, 20 and 5 bring totalItems to 45, so
            // the next call drops the loading row and sends nothing; -1 means no count has arrived
            // yet, so the check is skipped.
            transferAdapter.removeLoadingItem()
            return
        }
        if (isScrollListenerAdded) {
            findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout).apply {
                setShimmer(Shimmer.AlphaHighlightBuilder()
                    .setAutoStart(false)
                    .setDuration(1000)
                    .setRepeatCount(ValueAnimator.INFINITE)
                    .setRepeatDelay(0)
                    .setRepeatMode(ValueAnimator.RESTART)
                    .setBaseAlpha(0.1f)
                    .build())
                visibility = View.VISIBLE
                startShimmer()
            }
        }
        // Offset and limit select the page; the access token and fleet id come from Dependencies
        // on each call.
        val commonParams = CommonParams.Builder()
                .apply {
                    add("access_token", Dependencies.getAccessToken(this@StripeHistoryActivity))
                    add("fleet_id", Dependencies.getFleetId(this@StripeHistoryActivity))
                    add("offset", pageOffset)
                    add("limit", pageSize)
                }
                .build()
        /**
         *
         *
         * Description: fetch a page of the transfer history
         */
        RestClient.getClient(this).let { ai ->
            ai.readTransferHistory(commonParams.params).enqueue(object : ResponseResolver<CommonResponse>(this, false, true) {
                // Stops both refresh indicators first, so they end whether or not the page has
                // rows.
                override fun onSuccess(commonResponse: CommonResponse) {
                    val universalPojo = commonResponse.parseData(UniversalPojo::class.java)
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                    findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout).apply {
                        stopShimmer()
                        visibility = View.GONE
                    }
                    if (universalPojo.getStripeTransfers() != null && universalPojo.getStripeTransfers().isNotEmpty()) {
                        findViewById<RecyclerView>(R.id.rvStripeHistory).visibility = View.VISIBLE
                        findViewById<View>(R.id.tvNoTaskView).visibility = View.GONE
                        // Load-more is enabled again once a page with rows arrives.
                        transferAdapter.enableLoadMore()
                        val meta =universalPojo.getTotalCount()
                        // The server's total is refreshed from every non-empty page and is the
                        // bound checked at the top of fetchTransfers.
                        this@StripeHistoryActivity.serverTotal = meta
                        // The offset moves forward only on a page with rows.
                        pageOffset += pageSize
                        // Zero loaded items means the first page or the first page after a
                        // refresh, so the old rows are discarded rather than kept.
                        if (totalItems == 0) {
                            transferList = universalPojo.getStripeTransfers()
                        } else {
                            // The loading row is removed before new rows are appended, so it never
                            // sits between pages.
                            transferAdapter.removeLoadingItem()
                            transferList.addAll(universalPojo.getStripeTransfers())
                        }
                        transferAdapter.updateList(transferList)
                        // Keeping totalItems equal to the list size is what lets the guard above
                        // compare it with the server total.
                        totalItems = transferList.size
                    } else {
                        findViewById<View>(R.id.tvNoTaskView).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rvStripeHistory).visibility = View.GONE
                        // An empty page hides the list, even when earlier pages were loaded, and
                        // sends the next request back to offset zero.
                        pageOffset = 0
                    }
                }

                /**
                 *
                 * Description: handles failure cases
                 *  @param error contains details of failure
                 */
                override fun handleFailure(error: APIError<*>) {
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                    findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout).apply {
                        stopShimmer()
                        visibility = View.GONE
                    }
                    // A failure on a later page keeps the loaded rows and drops the loading row;
                    // only a failure with nothing loaded shows the empty message.
                    if (totalItems > 0) {
                        transferAdapter.removeLoadingItem()
                    } else {
                        findViewById<View>(R.id.tvNoTaskView).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rvStripeHistory).visibility = View.GONE
                    }
                }
            })
        }
    }




    private fun setupClickListeners() {
        Utils.setOnClickListeners(this, findViewById(R.id.llBack),
                findViewById(R.id.llProfile))
    }


    /**
     * Opens StripeActivity for a result, marked as coming from the side menu, with the fleet info
     * from appManager.
     */
    private fun openStripeActivity() {
        val bundle = Bundle()
        bundle.apply {
            putParcelable(FleetInfo::class.java.name, appManager.fleetInfo)
            putBoolean("is_from_side_menu", true)
            putInt("button_type", 2)
        }
        // onActivityResult does not check this request code; every result only hides the keyboard.
        Transition.startActivityForResult(this, StripeActivity::class.java,
                548, bundle)
    }


    private fun setupRecyclerView() {
        transferList = ArrayList()
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvStripeHistory).apply {
            layoutManager = linearLayoutManager
            transferAdapter = StripeHistoryAdapter(this@StripeHistoryActivity, this@StripeHistoryActivity, transferList)
            adapter = transferAdapter
        }
        findViewById<View>(R.id.tvNoTaskView).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rvStripeHistory).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires once the reported position reaches itemCount minus 3: with 20 items, at
                // position 17 or later. The adapter is expected to guard against repeated
                // triggers.
                if (linearLayoutManager.findLastVisibleItemPosition() >= transferAdapter.itemCount - loadMoreThreshold)
                    transferAdapter.loadMore()
            }
        })
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            // All three counters must be reset together: offset zero asks for the first page,
            // totalItems zero makes the response replace the list, and -1 turns off the stop
            // check.
            pageOffset = 0
            totalItems = 0
            serverTotal = -1
            fetchTransfers(false)
        }
        // The profile control is shown only when the launching intent carries is_from_side_menu
        // set to true.
        if (intent.extras != null && intent.extras!!.getBoolean("is_from_side_menu")) {
            findViewById<LinearLayout>(R.id.llProfile).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llProfile).visibility = View.GONE
        }
    }

    /**
     *
     * Description: set activity labels
     */
    private fun setupLabels() {
        findViewById<TextView>(R.id.tvNoTaskMessage).text = Restring.getLocalizedString(this,R.string.no_transaction_found_for_this_day)
        findViewById<TextView>(R.id.tvTitle).text = Restring.getLocalizedString(this,R.string.transaction_history)
    }

    /**
     *
     * Description: Override onLoadMore of StripeHistoryAdapter
     */
    override fun onLoadMore() {
        fetchTransfers(false)
    }


    /**
     *
     * @param requestCode
     * @param resultCode
     * @param data
     * Description: Called by the onActivityResult call back
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for any request code or result, including returns from StripeActivity.
        Utils.hideKeyboard(this)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     *
     *  Description: called when back is pressed
     */
    override fun onBackPressed() {
        // The caller always gets RESULT_OK, whether the user taps the back control or presses the
        // system back button.
        setResult(Activity.RESULT_OK)
        Transition.finishWithTransition(this)
    }

    /**
     *
     * @param v
     * Description: Called when the views with on click listener are clicked
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.llBack -> {
                onBackPressed()
            }
            R.id.llProfile -> {
                // Opens the account screen from the profile control, which is only visible when
                // this screen was opened from the side menu.
                openStripeActivity()
            }

        }
    }

}
