/*
 * Handles accept and reject actions for a new ride request. The ride arrives as JSON under the
 * "ride_data" extra. The JSON is parsed into a NewRidePushDataModel, and its engagement and user
 * ids are passed as strings to BackgroundCallsHelper. An ActionCallback built from this receiver
 * and the context goes with them. bringAppToFront brings the app forward and reuses an existing
 * HomeActivity task when it finds one.
 */
package com.example.myapplication.alarms

import app.alerts.ActionCallback
import json.JsonConverter
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.myapplication.service.PushDataModels.NewRidePushDataModel
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.zNetwork.BackgroundCallsHelper

class RideActionReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent?
    ) {
        // A null intent or a missing ride_data extra ends the call before any parsing. An action
        // other than the two handled below is logged and otherwise ignored.
        if (intent == null) return

        val rideJson = intent.getStringExtra("ride_data") ?: return
        val ride = JsonConverter().fromJson(
            NewRidePushDataModel::class.java,
            rideJson,
        )

        android.util.Log.d(
            "RideActionReceiver",
            "$rideJson action ${intent.action}"
        )
        when (intent.action) {

            "ACTION_REJECT_RIDE" -> {
                BackgroundCallsHelper.rejectRide(
                    ride.engagementId.toString(),
                    ride.userId.toString(),
                    ActionCallback(this, context, 1)
                )
            }

            "ACTION_ACCEPT_RIDE" -> {
                BackgroundCallsHelper.acceptRequest(
                    ride.engagementId.toString(),
                    ride.userId.toString(),
                    ActionCallback(this, context, 0)
                )
            }

        }

    }
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Searches the app's own tasks for one whose root component class name contains
         * "HomeActivity". The match is case-sensitive because ignoreCase is false, and the first
         * match ends the search.
         */
        fun bringAppToFront(context: Context) {
            // بررسی آیا HomeActivity در back stack وجود دارد یا خیر
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val taskList = am.appTasks
            var homeTaskExists = false

            if (taskList.isNotEmpty()) {
                // بررسی کنیم که آیا HomeActivity در tasks وجود دارد یا نه
                for (appTask in taskList) {
                    val baseActivity = appTask.taskInfo.baseIntent.component
                    if (baseActivity != null
                        && baseActivity.className != null
                        && baseActivity.className.contains(
                            "HomeActivity",
                            false,
                        )
                    ) {
                        homeTaskExists = true
                        break
                    }
                }
            }

            // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward and delivers the
            // intent to it instead of creating a new instance. NEW_TASK is required because the
            // context may not be an activity.
            val intent = if (homeTaskExists) {
                // اگر HomeActivity در back stack یا task stack هست، به جای ساختن اکتیویتی جدید، به آن برگشت داده شود
                Intent(context, HomeActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                }
            } else {
                // همانجایی که خودش میداند برو
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }

            intent?.let { context.startActivity(it) }
        }
    }
}
