/*
 * Lists scheduled rides in a RecyclerView and reports delete taps through a Callback. setList
 * replaces the backing list and triggers a full rebind. bind fills in the pickup id, the
 * addresses, the optional stops, the local pickup time and the required services, and hides each
 * optional row when its text is empty. There is no timer here, and the RecyclerView's own
 * visibility is never changed.
 */
package product.clicklabs.mivevex.driver.scheduleride.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import product.clicklabs.jugnoo.driver.Data
import product.clicklabs.mivevex.driver.R
import product.clicklabs.mivevex.driver.databinding.ListItemScheduledRideBinding
import product.clicklabs.jugnoo.driver.scheduleride.model.ScheduledRideModel
import product.clicklabs.jugnoo.driver.utils.DateOperations

class ScheduledRidesAdapter(private val callback : Callback?) : RecyclerView.Adapter<ScheduledRidesAdapter.ViewHolderScheduledRide>() {

    private var scheduledRideModels : ArrayList<ScheduledRideModel>? = null

    fun setList(scheduledRideModels : ArrayList<ScheduledRideModel>?){
        this.scheduledRideModels = scheduledRideModels
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderScheduledRide {
        val binding = ListItemScheduledRideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderScheduledRide(binding)
    }

    override fun getItemCount(): Int {
        return scheduledRideModels?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolderScheduledRide, position: Int) {
        // The !! relies on getItemCount returning 0 while the list is null, so a bind is only
        // requested after a list has been set.
        holder.bind(position, scheduledRideModels!![position])
    }

    inner class ViewHolderScheduledRide(private val binding : ListItemScheduledRideBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.ivDeleteSchedule.setOnClickListener {
                // The position is checked against NO_POSITION and the list size at tap time, so a
                // tap during a pending update, or after the list has shrunk, does nothing.
                scheduledRideModels?.takeIf { adapterPosition != RecyclerView.NO_POSITION && adapterPosition < it.size }?.apply {
                    callback?.onDeleteScheduleClick(adapterPosition, get(adapterPosition))
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(position : Int, scheduledRideModel: ScheduledRideModel){

            binding.tvPickupId.text = binding.root.context.getString(R.string.id) + ": " + scheduledRideModel.pickupId
            binding.tvPickupAddress.text = scheduledRideModel.pickupLocationAddress

            if(!TextUtils.isEmpty(scheduledRideModel.dropLocationAddress)){
                binding.tvDropAddress.visibility = View.VISIBLE
                binding.tvDropAddress.text = scheduledRideModel.dropLocationAddress
            } else {
                binding.tvDropAddress.visibility = View.GONE
            }

            val multipleDestinationsString = scheduledRideModel.getMultipleDestinationsString(binding.root.context)
            if(!TextUtils.isEmpty(multipleDestinationsString)){
                binding.tvMultipleStops.visibility = View.VISIBLE
                binding.tvMultipleStops.text = multipleDestinationsString
            } else {
                binding.tvMultipleStops.visibility = View.GONE
            }

            // The UTC pickup time is converted to local time, formatted, then placed into the
            // pickup_time_format string.
            binding.tvPickupTime.text = binding.root.context.getString(R.string.pickup_time_format, DateOperations.convertDateViaFormat(DateOperations.utcToLocalWithTZFallback(scheduledRideModel.pickupTime)))
            // Data.userData is dereferenced directly here, so it must be non-null whenever a row
            // is bound.
            val vehicleServicesString = scheduledRideModel.getVehicleServicesString(binding.root.context, Data.userData.vehicleServices)
            if(!TextUtils.isEmpty(vehicleServicesString)){
                binding.tvServicesRequired.visibility = View.VISIBLE
                binding.tvServicesRequired.text = binding.root.context.getString(R.string.services_required) + "\n" + vehicleServicesString
            } else {
                binding.tvServicesRequired.visibility = View.GONE
            }

        }
    }

    /**
     * Receives the tapped position and the ride at that index, and is only called after the bounds
     * check in the view holder passes.
     */
    interface Callback {
        fun onDeleteScheduleClick(position: Int, scheduledRideModel: ScheduledRideModel)
    }
}
