package com.example.myapplication.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.example.myapplication.service.PushDataModels.NewRidePushDataModel
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.zNetwork.BackgroundCallsHelper
import com.google.gson.Gson
import json.JsonConverter

/** The ride offered to the driver, with accept and reject as the notification's actions send them. */
class IncomingRideDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Its own ride, from its arguments, so a restored dialog keeps it after a later ride.
        val ride = requireArguments().getString("ride_data")?.let { JsonConverter().fromJson(NewRidePushDataModel::class.java, it) }
        val engagementId = ride?.engagementId.toString()
        val customerId = ride?.userId.toString()
        return AlertDialog.Builder(requireContext())
            .setTitle(ride?.pickupAddress ?: ride?.address)
            .setMessage(ride?.dropAddress)
            .setPositiveButton("Accept") { _, _ ->
                // Home shows the accepted ride at once, refreshed as on its resume.
                val home = activity as? HomeActivity
                BackgroundCallsHelper.acceptRequest(engagementId, customerId) { accepted, _ ->
                    if (accepted) home?.viewModel?.fetchCurrentUserState()
                }
            }
            .setNegativeButton("Reject") { _, _ -> BackgroundCallsHelper.rejectRide(engagementId, customerId) { _, _ -> } }
            .create()
    }

    companion object {
        var incomingRide: NewRidePushDataModel? = null
        var current: IncomingRideDialog? = null

        /**
         * The dialog reads its ride from its arguments; incomingRide keeps the latest ride. Each
         * call replaces IncomingRideDialog.current, and the previous dialog is not dismissed here.
         */
        @JvmStatic
        fun showIncomingRideDialog(incomingRidePushModel: NewRidePushDataModel, context: AppCompatActivity) {
            IncomingRideDialog.incomingRide = incomingRidePushModel
            val dialog = IncomingRideDialog().apply { arguments = bundleOf("ride_data" to Gson().toJson(incomingRidePushModel)) }
            IncomingRideDialog.current = dialog
            dialog.show(context.supportFragmentManager, "")
        }
    }
}
