/*
 * Shows the driver's scheduled rides and lets the driver delete one. onCreate binds the views,
 * wires the back button and title, and attaches the adapter before the first fetch, so results
 * always have an adapter to land in. A fetch that ends with ACTION_COMPLETE replaces the adapter's
 * list and then shows or hides the empty-state text based on the adapter's item count. A delete is
 * started by the adapter through onDeleteScheduleClick, waits for a confirmation dialog, calls the
 * remove endpoint and, if that succeeds, fetches the whole list again instead of editing it
 * locally.
 */
package product.clicklabs.jugnoo.driver.scheduleride.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.HashMap

import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.datastructure.ApiResponseFlags
import product.clicklabs.mivevex.driver.scheduleride.adapter.ScheduledRidesAdapter
import product.clicklabs.jugnoo.driver.scheduleride.model.ScheduledRideModel
import product.clicklabs.jugnoo.driver.scheduleride.model.ScheduledRidesResponse
import product.clicklabs.jugnoo.driver.ui.api.APICommonCallbackKotlin
import product.clicklabs.jugnoo.driver.ui.api.ApiCommonKt
import product.clicklabs.mivevex.driver.ui.api.ApiName
import product.clicklabs.jugnoo.driver.ui.models.FeedCommonResponseKotlin
import product.clicklabs.jugnoo.driver.utils.BaseFragmentActivity
import product.clicklabs.jugnoo.driver.utils.DialogPopup

class ScheduledRidesActivity : BaseFragmentActivity(), ScheduledRidesAdapter.Callback {

    private lateinit var backBtn: ImageView
    private lateinit var tvNoScheduledRides: TextView
    private lateinit var rvScheduledRides: RecyclerView
    private var scheduledRidesAdapter: ScheduledRidesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scheduled_rides)

        tvNoScheduledRides = findViewById(R.id.tvNoScheduledRides)
        rvScheduledRides = findViewById(R.id.rvScheduledRides)
        backBtn = findViewById(R.id.backBtn)
        setToolBar()
        setAdapter()

        // The empty-state text stays hidden until the first response, so it does not appear while
        // the list is still loading.
        tvNoScheduledRides.visibility = View.GONE
        getScheduledRidesApi()

        // The empty-state text also acts as a retry button. Tapping it repeats the fetch.
        tvNoScheduledRides.setOnClickListener {
            getScheduledRidesApi()
        }
    }


    private fun setToolBar() {
        backBtn.setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.title).text = getString(R.string.scheduled_rides)
    }

    private fun setAdapter() {
        rvScheduledRides.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        scheduledRidesAdapter = ScheduledRidesAdapter(this)
        rvScheduledRides.adapter = scheduledRidesAdapter
    }

    private fun getScheduledRidesApi() {
        try {
            val params: HashMap<String, String> = HashMap()
            // The request is sent with no ride-specific parameters. Only the response flag decides
            // whether the list is updated.
            ApiCommonKt<ScheduledRidesResponse>(this, true, checkForActionComplete = true).execute(params,
                ApiName.SHOW_DRIVER_SCHEDULES,
                object : APICommonCallbackKotlin<ScheduledRidesResponse>() {
                    override fun onSuccess(
                        t: ScheduledRidesResponse?,
                        message: String?,
                        flag: Int
                    ) {
                        // A null response body skips both branches, so the list and the
                        // empty-state text stay as they were.
                        t?.run {
                            // Only ACTION_COMPLETE replaces the list. Any other flag shows the
                            // server message and keeps the current rows.
                            if (flag == ApiResponseFlags.ACTION_COMPLETE.kOrdinal) {
                                scheduledRidesAdapter?.setList(scheduledRideModels)
                                setNoScheduledRidesText()
                            } else {
                                DialogPopup.alertPopup(this@ScheduledRidesActivity, "", message)
                            }
                        }
                    }

                    override fun onError(
                        t: ScheduledRidesResponse?,
                        message: String?,
                        flag: Int
                    ): Boolean {
                        // On error, the empty-state text appears only when the adapter holds no
                        // rows, so rows from an earlier successful fetch stay visible.
                        setNoScheduledRidesText()
                        return false
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setNoScheduledRidesText() {
        // A null adapter counts as zero rows, which shows the empty-state text.
        if ((scheduledRidesAdapter?.itemCount ?: 0) >0) {
            tvNoScheduledRides.visibility = View.GONE
        }else {
            tvNoScheduledRides.visibility = View.VISIBLE
        }
    }

    /**
     * position is not used, because the list is rebuilt by a refetch after the delete.
     */
    override fun onDeleteScheduleClick(position: Int, scheduledRideModel: ScheduledRideModel) {

        // The delete request is sent only when the driver confirms in the dialog.
        DialogPopup.alertPopupTwoButtonsWithListeners(this, getString(R.string.are_you_sure_you_want_to_delete_this_schedule)) {
            deleteScheduleApi(scheduledRideModel)
        }
    }

    private fun deleteScheduleApi(scheduledRideModel: ScheduledRideModel) {
        val params = HashMap<String, String>()
        // The model's pickupId is sent in its string form.
        params["pickup_id"] = scheduledRideModel.pickupId.toString()
        params["is_driver"] = "1"
        ApiCommonKt<FeedCommonResponseKotlin>(this, true, checkForActionComplete = true)
            .execute(params,
                ApiName.REMOVE_PICKUP_SCHEDULE,
                object : APICommonCallbackKotlin<FeedCommonResponseKotlin>() {
                    override fun onSuccess(
                        t: FeedCommonResponseKotlin?,
                        message: String?,
                        flag: Int
                    ) {
                        t?.run {
                            if (flag == ApiResponseFlags.ACTION_COMPLETE.kOrdinal) {
                                DialogPopup.alertPopup(this@ScheduledRidesActivity, "", message)
                                // The list is refetched so it matches the server, and the
                                // empty-state text is updated if the last ride was removed.
                                getScheduledRidesApi()
                            } else {
                                DialogPopup.alertPopup(this@ScheduledRidesActivity, "", message)
                            }
                        }
                    }

                    override fun onError(
                        t: FeedCommonResponseKotlin?,
                        message: String?,
                        flag: Int
                    ): Boolean {
                        // Errors from the delete call leave the list unchanged.
                        return false
                    }
                })
    }

}
