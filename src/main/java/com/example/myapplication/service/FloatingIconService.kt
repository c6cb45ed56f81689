/*
 * Floats an overlay view over other apps and, once a second, checks the session's ongoing ride:
 * while its status is 2 the metrics container is shown and a RideMetricsLoader runs on an IO
 * scope, otherwise the container is hidden. onCreate builds the view and window parameters, wires
 * the touch and click listeners, adds the view and starts the repeating check. onDestroy undoes
 * this in reverse: it stops the check, removes the view and cancels the scope.
 */
package com.example.myapplication.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.driver.util.DriverUtils
import app.overlay.FloatingTouchListener
import app.overlay.RideMetricsLoader
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The app's icon floating over other apps while the app is in the background; during a started
 * ride it shows the ride's time and distance. Dragging moves it, a tap brings the app back.
 */
class FloatingIconService : Service() {
    /**
     * SupervisorJob keeps one failed metrics load from cancelling the scope for later loads;
     * onDestroy cancels it.
     */
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Main-looper handler, because the runnable changes view visibility.
     */
    val handler = Handler(Looper.getMainLooper())
    lateinit var windowManager: WindowManager
    lateinit var floatingView: View
    lateinit var rideMetricsContainer: View
    lateinit var overlayTimeValue: TextView
    lateinit var overlayDistanceValue: TextView
    var layoutParams: WindowManager.LayoutParams? = null
    var initialX = 0
    var initialY = 0
    var initialTouchX = 0f
    var initialTouchY = 0f

    /**
     * Both branches re-post this runnable after 1000 ms, so it runs until onDestroy removes it.
     * Each status-2 tick launches a new load without waiting for the previous one, so loads can
     * overlap.
     */
    private val metricsUpdater = object : Runnable {
        override fun run() {
            val fl = this@FloatingIconService
            val lastRide: LastRide? = DriverUtils.session.ongoingRide
            val engagementId = lastRide?.engagementId?.toString()
            // A null ride or a null or blank engagement id falls through and hides the container.
            if (engagementId != null && engagementId.isNotBlank() && lastRide != null) {
                val currentState = lastRide.status
                if (currentState != null && currentState == 2) {
                    fl.rideMetricsContainer.visibility = View.VISIBLE
                    val metricsLoader = RideMetricsLoader(engagementId, fl)
                    fl.serviceScope.launch { with(metricsLoader) { loadMetrics() } }
                    fl.handler.postDelayed(this, 1_000L)
                    return
                }
            }
            fl.rideMetricsContainer.visibility = View.GONE
            fl.handler.postDelayed(this, 1_000L)
        }
    }

    override fun onCreate() {
        super.onCreate()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_icon, null)
        rideMetricsContainer = floatingView.findViewById(R.id.ride_metrics_container)
        overlayTimeValue = floatingView.findViewById(R.id.overlay_time_value)
        overlayDistanceValue = floatingView.findViewById(R.id.overlay_distance_value)
        // TYPE_APPLICATION_OVERLAY draws above other apps; FLAG_NOT_FOCUSABLE leaves key input to
        // the window below. TOP or START gravity measures x and y from the top-left corner.
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.START }
        floatingView.setOnTouchListener(FloatingTouchListener(this, 0))
        floatingView.setOnClickListener {
            val service = this
            val intent = Intent().setClassName(service, "com.example.myapplication.ui.home.HomeActivity")
            // NEW_TASK is required to start an activity from a service context. REORDER_TO_FRONT
            // brings an existing home screen forward.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            service.startActivity(intent)
            // Stopping the service runs onDestroy, which removes the overlay.
            service.stopSelf()
        }
        windowManager.addView(floatingView, layoutParams)
        handler.post(metricsUpdater)
    }

    override fun onDestroy() {
        // Removed first, so no pending tick touches the view after it leaves the window.
        handler.removeCallbacks(metricsUpdater)
        windowManager.removeView(floatingView)
        serviceScope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
