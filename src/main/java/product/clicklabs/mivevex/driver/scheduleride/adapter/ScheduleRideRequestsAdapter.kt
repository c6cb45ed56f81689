/*
 * Shows pending scheduled ride requests in a RecyclerView, each with a live countdown to its
 * timeout, and passes accept and cancel taps to a Callback. setList stores the list, shows or
 * hides the RecyclerView, restarts a one-second Handler loop and rebinds all rows. On each tick,
 * updateProgress recomputes the remaining seconds for the view holders that are currently bound.
 * It then drops requests whose time has run out and calls setList again, which stops the loop once
 * the list is empty. onBindViewHolder adds holders to the bound set and onViewRecycled removes
 * them, so only bound rows get their countdown refreshed.
 */
package product.clicklabs.mivevex.driver.scheduleride.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import product.clicklabs.jugnoo.driver.Data
import product.clicklabs.mivevex.driver.R
import product.clicklabs.mivevex.driver.databinding.ListItemScheduleRideRequestBinding
import product.clicklabs.jugnoo.driver.scheduleride.model.ScheduleRideRequest
import product.clicklabs.jugnoo.driver.utils.DateOperations
import product.clicklabs.jugnoo.driver.utils.Log

class ScheduleRideRequestsAdapter(private val rvScheduleRideRequests : RecyclerView, private val callback : Callback?) : RecyclerView.Adapter<ScheduleRideRequestsAdapter.ViewHolderScheduleRideRequest>() {

    private val TAG = "ScheduleRideRequestsAdapter"
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * adapter, and the countdown loop runs there.
     */
    private val handler = Handler()
    // Refreshes the countdowns every second while there are requests to show
    private val runnable = object : Runnable {
        override fun run() {
            // Reschedules itself only while the list is non-null and non-empty; a null or empty
            // list ends the loop.
            scheduleRideRequests?.takeIf { it.isNotEmpty() }?.let {
                updateProgress()
                handler.postDelayed(this, 1000)
            } ?: run {
                handler.removeCallbacks(this)
            }
        }
    }
    /**
     * Same list instance the caller passed in; updateProgress removes expired entries from it in
     * place.
     */
    private var scheduleRideRequests : ArrayList<ScheduleRideRequest>? = null
    /**
     * Holders that currently carry a binding; updateProgress walks only these, so requests in rows
     * that were never bound are not checked for expiry.
     */
    private val mBoundViewHolders = HashSet<ViewHolderScheduleRideRequest>()
    fun setList(scheduleRideRequests : ArrayList<ScheduleRideRequest>?){
        this.scheduleRideRequests = scheduleRideRequests
        // Cleared because notifyDataSetChanged below rebinds the rows, which adds the holders back
        // through onBindViewHolder.
        mBoundViewHolders.clear()
        rvScheduleRideRequests.visibility = scheduleRideRequests?.takeIf { it.isNotEmpty() }?.let { View.VISIBLE } ?: run { View.GONE }
        // Removing first keeps at most one pending tick, even when setList is called repeatedly,
        // including from updateProgress itself.
        handler.removeCallbacks(runnable)
        scheduleRideRequests?.takeIf { it.isNotEmpty() }?.let {
            handler.postDelayed(runnable, 1000)
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderScheduleRideRequest {
        val binding = ListItemScheduleRideRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderScheduleRideRequest(binding)
    }

    override fun getItemCount(): Int {
        return scheduleRideRequests?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolderScheduleRideRequest, position: Int) {
        scheduleRideRequests?.get(position)?.let {
            holder.bind(position, it)
            mBoundViewHolders.add(holder)
        }
    }

    override fun onViewRecycled(holder: ViewHolderScheduleRideRequest) {
        super.onViewRecycled(holder)
        mBoundViewHolders.remove(holder)
    }

    /**
     * Remaining time is timeoutLimit minus the milliseconds since startTime, with null read as 0.
     * For example, a startTime 12,500 ms ago and a timeoutLimit of 30,000 give 17,500, shown as 17
     * after integer division. Expired requests are only collected during the loop, because setList
     * clears mBoundViewHolders and must not run while that set is being iterated.
     */
    fun updateProgress() {
        Log.i(TAG, "updateProgress")
        val pickupIdsToRemove = arrayListOf<Long>()
        mBoundViewHolders.forEach {
            it.scheduleRideRequest?.let { model ->
                val ts = (System.currentTimeMillis() - (model.startTime?:0))
                val remaining = (model.timeoutLimit ?: 0).toLong() - ts
                if (remaining > 0) {
                    it.binding.tvTimeout.text = ((remaining / 1000).toInt()).toString()
                } else {
                    model.pickupId?.let {
                        pickupIdsToRemove.add(it)
                    }
                }
            }
        }
        // Any expiry calls setList, which rebinds all rows and restarts or ends the tick loop
        // depending on what is left.
        if(pickupIdsToRemove.isNotEmpty()){
            scheduleRideRequests?.removeAll {
                pickupIdsToRemove.contains(it.pickupId)
            }
            setList(scheduleRideRequests)
        }
    }

    inner class ViewHolderScheduleRideRequest(val binding : ListItemScheduleRideRequestBinding) : RecyclerView.ViewHolder(binding.root) {

        var position : Int? = null
        /**
         * Set in bind and read by updateProgress to compute this row's countdown.
         */
        var scheduleRideRequest : ScheduleRideRequest? = null

        init {

            binding.tvAccept.setOnClickListener {
                // adapterPosition is read at tap time rather than the bound position. NO_POSITION
                // (-1), or a position beyond a shrunken list, fails the check, so the tap is
                // ignored.
                val pos = adapterPosition
                if(scheduleRideRequests.isNullOrEmpty() || pos < 0 || pos >= scheduleRideRequests!!.size){

                } else {
                    callback?.onScheduleRideRequestAcceptClick(pos, scheduleRideRequests?.get(pos))
                }
            }

            binding.tvCancel.setOnClickListener {
                val pos = adapterPosition
                if(scheduleRideRequests.isNullOrEmpty() || pos < 0 || pos >= scheduleRideRequests!!.size){

                } else {
                    callback?.onScheduleRideRequestCancelClick(pos, scheduleRideRequests?.get(pos))
                }
            }

        }

        @SuppressLint("SetTextI18n")
        fun bind(position : Int, scheduleRideRequest: ScheduleRideRequest){
            this.scheduleRideRequest = scheduleRideRequest
            this.position = position

            binding.tvPickupId.text = binding.root.context.getString(R.string.id) + ": " + scheduleRideRequest.pickupId
            binding.tvPickupAddress.text = scheduleRideRequest.pickupAddress
            binding.tvDropAddress.text = scheduleRideRequest.dropAddress

            if(!TextUtils.isEmpty(scheduleRideRequest.multipleDestinations)){
                binding.tvMultipleStops.visibility = View.VISIBLE
                binding.tvMultipleStops.text = scheduleRideRequest.getMultipleDestinationsString(binding.root.context)
            } else {
                binding.tvMultipleStops.visibility = View.GONE
            }

            // The UTC pickup time is converted to local time, formatted, then placed into the
            // pickup_time_format string.
            binding.tvPickupTime.text = binding.root.context.getString(R.string.pickup_time_format, DateOperations.convertDateViaFormat(DateOperations.utcToLocalWithTZFallback(scheduleRideRequest.pickupTime)))
            if(!TextUtils.isEmpty(scheduleRideRequest.vehicleServices)){
                binding.tvServicesRequired.visibility = View.VISIBLE
                binding.tvServicesRequired.text = binding.root.context.getString(R.string.services_required) + "\n" + scheduleRideRequest.getVehicleServicesString(binding.root.context, Data.userData.vehicleServices)
            } else {
                binding.tvServicesRequired.visibility = View.GONE
            }

            val ts = (System.currentTimeMillis() - (scheduleRideRequest?.startTime?:0))
            val remaining = (scheduleRideRequest?.timeoutLimit ?: 0).toLong() - ts
            binding.tvTimeout.text = if(remaining > 0){
                ((remaining / 1000).toInt()).toString()
            } else {
                "0"
            }

        }
    }

    /**
     * Receives the tapped position and the request at that index in the adapter's current list.
     */
    interface Callback {
        fun onScheduleRideRequestAcceptClick(position: Int?, scheduleRideRequest: ScheduleRideRequest?)
        fun onScheduleRideRequestCancelClick(position: Int?, scheduleRideRequest: ScheduleRideRequest?)
    }
}
