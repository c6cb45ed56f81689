/*
 * Runs one of many unrelated small jobs on whatever thread executes it, choosing the job by the
 * kind given at construction and casting target to the type that job expects. The branches cover
 * measurement upload setup and backgrounding, trigger registration, touch and hover replay,
 * wake-lock timeouts, bottom-sheet settling, auto-scroll, reference cleanup, data-binding
 * rebinding, task-queue draining, panel menus, socket reconnect, transport upgrade and RPC
 * timeouts. The secondary constructors fix the kind for their argument types and do not store
 * their second arguments. Some branches remove or re-post this same instance, so one object can
 * run many times. A target whose type does not match its kind fails with a ClassCastException when
 * run.
 */
package app.dispatch

import android.content.ComponentName
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import app.binding.AttachListenerView
import app.bottomsheet.BottomSheetHolder
import app.bundle.DrainableSink
import app.cache2.BitmapCache
import app.checks.Checks
import app.cleanup.CleanupReferenceCleaner
import app.client.ClientHolder
import app.connection.ConnectionHolder
import app.coroutines.CoroutineDispatchers
import app.coroutines.CoroutineLauncher
import app.drag.ScrollerHolder
import app.driver.util.DriverUtils
import app.events.EventLoop
import app.init.StartupToken
import app.menu.DispatchingMenu
import app.packets.UpgradePacket
import app.panel.PanelPresenter
import app.reference.CleanupReference
import app.scroll.FlingAnimator
import app.shared.DelegateRunnable
import app.socket.SocketHolder
import app.socket.SocketSession
import app.status.ConnectionStatus
import app.tasklog.TaskLog
import app.tasks.TaskDispatcher
import app.text.StringUtils
import app.touch.TouchDelegateView
import app.transport.PacketHolder
import app.transport.TransportSession
import app.transport.UpgradeState
import app.transport.UpgradeTask
import app.views.LockedHolder
import app.wakelock.WakeLockHolder
import app.widget.DropdownView
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Runnable whose work is picked by [kind]; [target] is the object it acts on.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Ignores flag and selects kind 0, which reaches the controller through the factory and asks
     * it to schedule an upload.
     */
    constructor(factory: PreferenceDataSourceFactory?, flag: Boolean) : this(factory, 0)

    /**
     * Ignores token and selects kind 4, the full upload-controller setup in run.
     */
    constructor(controller: UploadController?, token: StartupToken?) : this(controller, 4)

    /**
     * Only the cache is kept, as target with kind 16; the first argument is not stored.
     */
    constructor(pending: com.google.android.gms.common.api.internal.p_2?, cache: BitmapCache?) : this(cache, 16)

    /**
     * Target and kind must agree, because most branches cast target to their own type first. Kinds
     * with no branch of their own, such as 9, fall through to the last branch and need a
     * DrainableSink. Some branches return from run early.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as PreferenceDataSourceFactory
                holder.controller.scheduleUpload()
            }

            1 -> {
                // Kind 1 builds a component name for the measurement service class in the host's
                // context. It then reports that component as disconnected through the connector.
                val measurementServiceConnection = (target as ServiceBinder).connector
                val appMeasurementService: Context =
                    (measurementServiceConnection.host as MeasurementApp).context
                MeasurementConnector.handleServiceDisconnected(
                    measurementServiceConnection,
                    ComponentName(
                        appMeasurementService,
                        "com.google.android.gms.measurement.AppMeasurementService",
                    ),
                )
            }

            // Kind 2 does not act on the connector directly. It makes sure the host's worker is
            // ready, then posts a ScheduledAction with mode 2 to that worker, so the work runs
            // there.
            2 -> {
                val connectionHolder = target as ConnectionHolder
                val connector = (connectionHolder.binder as ServiceBinder).connector
                val worker = (connector.host as MeasurementApp).worker
                MeasurementApp.ensureReady(worker)
                worker.post(ScheduledAction(connector, 2))
            }

            // Kind 3 handles the app going to the background. It sets the persisted and in-memory
            // background flags and closes engagement timing. It logs the timestamp and sends app
            // info unless the version check skips it. When enabled, it also schedules a batch
            // upload.
            3 -> {
                val event = target as BackgroundEvent
                val sessionTracker = event.owner.tracker as SessionTracker
                // The worker-thread check runs before any state is written and again before
                // inBackground is set.
                sessionTracker.checkOnWorkerThread()
                val app = sessionTracker.host as MeasurementApp
                val logger = app.logger
                MeasurementApp.ensureReady(logger)
                logger.debug.log("Application going to the background")
                val prefs = app.prefs
                MeasurementApp.ensureInitialized(prefs)
                prefs.appBackgrounded.set(true)
                sessionTracker.checkOnWorkerThread()
                sessionTracker.inBackground = true
                val config = app.config
                // When engagement is enabled, the final engagement is recorded with the event's
                // uptime before the engagement timer is cancelled.
                if (!config.isEngagementDisabled()) {
                    val uptimeMillis = event.uptimeMillis
                    val engagement = sessionTracker.engagement
                    engagement.recordEngagement(false, false, uptimeMillis)
                    (engagement.timer as EngagementTimer).cancel()
                }
                val logger2 = app.logger
                MeasurementApp.ensureReady(logger2)
                val timestampMillis = event.timestampMillis
                logger2.verbose.logValue(timestampMillis, "Application backgrounded at: timestamp_millis")
                val service = app.service
                MeasurementApp.ensureServiceInitialized(service)
                service.checkOnWorkerThread()
                service.checkInitialized()
                val serviceApp = service.host as MeasurementApp
                val connector = serviceApp.connector()
                connector.checkOnWorkerThread()
                connector.checkInitialized()
                // Skipped while connected to a service older than version 242600.
                run sendAppInfo@{
                    if (connector.isConnected()) {
                        val utils = (connector.host as MeasurementApp).utils
                        MeasurementApp.ensureInitialized(utils)
                        if (utils.clientVersion() < 242600) {
                            return@sendAppInfo
                        }
                    }
                    val connector2 = serviceApp.connector()
                    connector2.checkOnWorkerThread()
                    connector2.checkInitialized()
                    // The app info comes from a freshly fetched connector. It is wrapped in a
                    // TriggerAction with mode 2 and handed to runOrQueue rather than sent
                    // directly.
                    val appInfo = connector2.buildAppInfo(true)
                    connector2.runOrQueue(
                        TriggerAction(
                            connector2,
                            appInfo,
                            2,
                        ),
                    )
                }
                if (config.isEnabled(
                        null,
                        ConfigKeys.SGTM_BATCH_UPLOAD,
                    )
                ) {
                    val utils = app.utils
                    MeasurementApp.ensureInitialized(utils)
                    val context = app.context
                    // Example: if matchesPackage returns true for the package name and server URL,
                    // the latency stays 1000 ms. Otherwise it is read from SGTM_UPLOAD_MIN_LATENCY
                    // for this package.
                    var minLatency = 1000L
                    if (!utils.matchesPackage(context.packageName, config.serverUrl)) {
                        minLatency = config.getLong(
                            context.packageName,
                            ConfigKeys.SGTM_UPLOAD_MIN_LATENCY,
                        )
                    }
                    MeasurementApp.ensureReady(logger2)
                    logger2.info.logValue(minLatency, "[sgtm] Scheduling batch upload with minimum latency in millis")
                    // The scheduler is checked for creation before schedule is called on it.
                    MeasurementApp.ensureCreated(app.uploadScheduler)
                    app.uploadScheduler.schedule(minLatency)
                }
            }

            4 -> {
                // Kind 4 builds each upload component in a fixed order and stores each one in the
                // controller after its initialize call. It then compares the counts, sets the
                // initialized flag and runs the first maintenance and scheduling.
                val uploadController = target as UploadController
                uploadController.worker().checkOnWorkerThread()
                uploadController.retryPolicy = UploadRetryPolicy(uploadController)
                // Each component is initialized before it is assigned, so the controller only
                // holds a component whose initialize call has returned.
                val uploadStore = UploadStore(uploadController)
                uploadStore.initialize()
                uploadController.store = uploadStore
                val config = uploadController.config()
                val settings = uploadController.settings
                Checks.checkNotNull(settings)
                config.provider = settings
                val uploadScheduler = UploadScheduler(uploadController)
                uploadScheduler.initialize()
                uploadController.scheduler = uploadScheduler
                val uploadNetwork = UploadNetwork(uploadController)
                uploadNetwork.initialize()
                uploadController.network = uploadNetwork
                val uploadTracker = UploadTracker(uploadController, 1)
                uploadTracker.initialize()
                uploadController.tracker = uploadTracker
                val uploadCallbacks = UploadCallbacks(uploadController)
                uploadCallbacks.initialize()
                uploadController.callbacks = uploadCallbacks
                uploadController.dataSourceFactory = PreferenceDataSourceFactory(uploadController)
                // A count mismatch is only logged. Setup continues and the initialized flag is
                // still set.
                if (uploadController.initializedCount != uploadController.expectedCount) {
                    uploadController.logger().error.logValues(
                        uploadController.initializedCount,
                        uploadController.expectedCount,
                        "Not all upload components initialized",
                    )
                }
                uploadController.initialized.set(true)
                uploadController.logger().info.log("UploadController is now fully initialized")
                uploadController.worker().checkOnWorkerThread()
                val store2 = uploadController.store
                UploadController.checkComponent(store2)
                // Pruning and stale-row deletion run only after the initialized flag is set. Each
                // step re-reads the store from the controller and checks it first.
                store2.prune()
                val store3 = uploadController.store
                UploadController.checkComponent(store3)
                store3.checkOnWorkerThread()
                store3.checkInitialized()
                // Stale trigger rows are removed only when a database exists and
                // TRIGGER_URI_MAX_AGE is not zero; a value of zero turns the cleanup off.
                if (store3.hasDatabase()) {
                    val maxAge = ConfigKeys.TRIGGER_URI_MAX_AGE
                    if ((maxAge.get(null) as Long) != 0L) {
                        val database: SQLiteDatabase = store3.getDatabase()
                        val storeApp = store3.host as MeasurementApp
                        // A row is deleted when its timestamp lies further than the max age from
                        // now, in either direction. Example: with max age 86400000 and now at
                        // 1000000000, a row at 900000000 differs by 100000000 and is deleted. A
                        // row at 950000000 differs by 50000000 and stays.
                        val rowsDeleted =
                            database.delete(
                                "trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                arrayOf(
                                    System.currentTimeMillis().toString(),
                                    java.lang.String.valueOf(maxAge.get(null)),
                                ),
                            )
                        if (rowsDeleted > 0) {
                            val logger = storeApp.logger
                            MeasurementApp.ensureReady(logger)
                            logger.info.logValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }
                // firstRunTime is written only while it is still zero, so later runs keep the
                // first value stored.
                if (uploadController.scheduler.firstRunTime.get() == 0L) {
                    val firstRunTime = uploadController.scheduler.firstRunTime
                    firstRunTime.set(System.currentTimeMillis())
                }
                // Upload scheduling comes last, after every component above has been set on the
                // controller.
                uploadController.scheduleUpload()
            }

            5 -> {
                // Kind 5: when triggerEligibility returns 1, any pending trigger is cancelled and
                // a new TriggerRunner with mode 3 starts on its own thread. Any other value only
                // logs a warning.
                val app = target as MeasurementApp
                val utils = app.utils
                MeasurementApp.ensureInitialized(utils)
                utils.checkOnWorkerThread()
                if (utils.triggerEligibility() == 1L) {
                    val service = app.service
                    MeasurementApp.ensureServiceInitialized(service)
                    service.checkOnWorkerThread()
                    val pendingTrigger = service.pendingTrigger
                    // The ?. call skips cancelling when no trigger is pending.
                    pendingTrigger?.cancel()
                    MeasurementApp.ensureServiceInitialized(service)
                    val triggerRunner = TriggerRunner(service, 3)
                    Thread(triggerRunner).start()
                } else {
                    val logger = app.logger
                    MeasurementApp.ensureReady(logger)
                    logger.warn.log("registerTrigger called but app not eligible")
                }
            }

            6 -> {
                // Kind 6 schedules an upload after the UPLOAD_INITIAL_DELAY value, which is read
                // with a null key and cast to Long.
                val app = (target as ListenerHolder).app as MeasurementApp
                MeasurementApp.ensureCreated(app.uploadScheduler)
                app.uploadScheduler.schedule(ConfigKeys.UPLOAD_INITIAL_DELAY.get(null) as Long)
            }

            7 -> {
                val t = target as TouchDelegateView
                // Removing this runnable from the view first drops any other queued post of it, so
                // only this run resends the event.
                t.removeCallbacks(this)
                val event = t.lastMotionEvent
                if (event != null) {
                    // The last event is resent only if the pointer is still active. For a mouse,
                    // that means the action is neither hover exit nor up. For other tools, it
                    // means the action is not up.
                    val isMouse = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val eventActionMasked = event.actionMasked
                    if (if (isMouse) {
                            eventActionMasked != MotionEvent.ACTION_HOVER_EXIT && eventActionMasked != MotionEvent.ACTION_UP
                        } else {
                            eventActionMasked != MotionEvent.ACTION_UP
                        }
                    ) {
                        // Hover enter and hover move are resent as hover move, and every other
                        // action as move. For example, a stored ACTION_DOWN is replayed as
                        // ACTION_MOVE.
                        val action =
                            if (eventActionMasked != MotionEvent.ACTION_HOVER_MOVE && eventActionMasked != MotionEvent.ACTION_HOVER_ENTER) {
                                MotionEvent.ACTION_MOVE
                            } else {
                                MotionEvent.ACTION_HOVER_MOVE
                            }
                        val t2 = target as TouchDelegateView
                        // The stored last event time is passed, not the current time.
                        t2.resendMotionEvent(event, action, t2.lastEventTime, false)
                    }
                }
            }

            8 -> {
                val wakeLock = target as WakeLockHolder
                // Kind 8 checks and releases under wakeLock.lock, so both steps hold together for
                // any code that takes the same lock.
                synchronized(wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", "${wakeLock.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                        // If the lock is still held after releaseAll, count is set to 1 before one
                        // more release call.
                        wakeLock.releaseAll()
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1
                            wakeLock.release()
                        }
                    }
                }
            }

            10 -> {
                val t = target as BottomSheetHolder
                // Kind 10 clears settlingPosted before anything else, whichever path follows.
                t.settlingPosted = false
                val bottomSheetBehavior = t.behavior as BottomSheetBehavior<*>
                val dragHelper = bottomSheetBehavior.M
                // While the drag helper reports that it is still settling, the holder continues
                // toward targetState. Otherwise, when the behavior's L equals 2, M is called with
                // targetState.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    t.continueSettlingToState(t.targetState)
                } else if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.M(t.targetState)
                }
            }

            11 -> {
                val t = target as FlingAnimator
                // Kind 11 runs one frame only while animating. On the first frame after a reset,
                // the scroller's times are restarted from now.
                if (t.animating) {
                    val needsReset = t.needsReset
                    val s = t.scroller
                    if (needsReset) {
                        t.needsReset = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        s.startTime = startTime
                        s.stopTime = -1L
                        // deltaTime starts equal to startTime, so the first scroll step measures
                        // from the reset.
                        s.deltaTime = startTime
                        s.stopValue = 0.5f
                    }
                    // The animation ends once a set stop time plus rampDownDuration has passed, or
                    // when shouldAnimate returns false. A reset leaves stopTime at -1, so only
                    // shouldAnimate can end it then.
                    if (s.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > s.stopTime + s.rampDownDuration || !t.shouldAnimate()) {
                        t.animating = false
                    } else {
                        val needsCancel = t.needsCancel
                        val u = t.targetView
                        // A one-off ACTION_CANCEL is delivered to the target view and recycled
                        // before the scroll step runs.
                        if (needsCancel) {
                            t.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cancelEvent =
                                MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                            u.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // After a reset, deltaTime holds a current time, so it is zero only if
                        // neither a reset nor an earlier frame set it.
                        if (s.deltaTime == 0L) {
                            throw RuntimeException(
                                "Cannot compute scroll delta before calling start()",
                            )
                        }
                        val currentAnimationTimeMillis2 =
                            AnimationUtils.currentAnimationTimeMillis()
                        val coef = s.computeValue(currentAnimationTimeMillis2)
                        val time = currentAnimationTimeMillis2 - s.deltaTime
                        s.deltaTime = currentAnimationTimeMillis2
                        // The factor coef*4 - 4*coef*coef is 4c(1-c), which peaks at 1 when coef
                        // is 0.5. Example: 16 ms elapsed, coef 0.25 gives 0.75, and a velocity of
                        // 2.0 gives a scroll of 24.
                        val delta = (time * (coef * 4.0f + -4.0f * coef * coef) * s.targetVelocityY).toInt()
                        t.listView.scrollListBy(delta)
                        // Posting again for the next animation frame keeps the loop going until
                        // the end check above clears animating.
                        u.postOnAnimation(this)
                    }
                }
            }

            12 -> {
                val t = target as com.bumptech.glide.j
                t.u.d(t)
            }

            13 -> {
                val t = target as com.google.android.gms.common.api.internal.r_2
                t.h()
            }

            14 -> {
                val connectionHolder = target as ClientHolder
                val signInClient = connectionHolder.client as com.google.android.gms.common.api.internal.r_2
                val apiClient = signInClient.e
                // The disconnect reason is the client's class name followed by the signed-out
                // text.
                apiClient.disconnect(apiClient.javaClass.name.plus(" disconnecting because it was signed out."))
            }

            15 -> {
                val t = target as com.google.android.gms.common.api.internal.A_2
                t.k.a(ConnectionStatus(4))
            }

            16 -> {
                throw NullPointerException()
            }

            17 -> {
                // Kind 17 blocks on the reference queue and hands each dequeued reference to
                // cleanupReference. An interrupt restores the thread's interrupt flag and the loop
                // carries on. The branch returns only if some other exception escapes.
                val t = target as CleanupReferenceCleaner
                while (true) {
                    try {
                        while (true) {
                            t.cleanupReference((t.referenceQueue as ReferenceQueue<*>).remove() as CleanupReference)
                        }
                    } catch (e1: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }

            18 -> {
                val t = target as ScrollerHolder
                t.setDragState(0)
            }

            19 -> {
                // Kind 19 clears pendingRebind under this runnable's monitor and drains the shared
                // reference queue. It rebinds only if the root view is attached; otherwise it
                // waits for attach through the shared listener.
                val t = target as AttachListenerView
                synchronized(this) {
                    t.pendingRebind = false
                }
                // The empty loop discards every queued reference without using any.
                while (AttachListenerView.referenceQueue.poll() != null) {
                }
                if (!t.root.isAttachedToWindow) {
                    val view = t.root
                    val o = AttachListenerView.attachListener
                    // Removing the listener before adding it keeps the shared listener on the root
                    // only once.
                    view.removeOnAttachStateChangeListener(o)
                    t.root.addOnAttachStateChangeListener(o)
                } else {
                    // If a rebind is already in progress, requestRebind is called again instead of
                    // entering the rebind path.
                    if (t.rebinding) {
                        t.requestRebind()
                    } else {
                        val locked = t as LockedHolder
                        synchronized(locked) {
                            // When no dirty flags are set there is nothing to rebind, so run
                            // returns here.
                            if (locked.dirtyFlags == 0L) {
                                return
                            }
                        }
                        // rebinding is true only while dirtyFlags is cleared under the lock.
                        t.rebinding = true
                        synchronized(locked) {
                            locked.dirtyFlags = 0L
                        }
                        t.rebinding = false
                    }
                }
            }

            20 -> {
                // Kind 20 drains tasks until nextTask returns null. Each task is taken under the
                // dispatcher's lock and run outside it.
                val taskRunner = target as TaskDispatcher
                while (true) {
                    val task = synchronized(taskRunner) { taskRunner.nextTask() } ?: return
                    // Each task taken here must have a queue; a null queue throws.
                    val taskQueue = task.queue!!
                    // Loggability is read once per task, so its start time and messages belong
                    // together.
                    val loggable: Boolean = TaskDispatcher.logger.isLoggable(Level.FINE)
                    var startNanos = -1L
                    if (loggable) {
                        startNanos = System.nanoTime()
                        TaskLog.log(task, taskQueue, "starting")
                    }
                    try {
                        try {
                            TaskDispatcher.runTask(taskRunner, task)
                        } catch (e: Throwable) {
                            // Keeps the runner going on another thread before the failure propagates.
                            (taskRunner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        }
                    } catch (e: Throwable) {
                        // Failures are logged with the elapsed time only when FINE logging is on.
                        // The failure is then rethrown, ending this run of the loop.
                        if (loggable) {
                            TaskLog.log(
                                task,
                                taskQueue,
                                "failed a run in ".plus(TaskLog.formatDuration(System.nanoTime() - startNanos)),
                            )
                        }
                        throw e
                    }
                    if (loggable) {
                        TaskLog.log(
                            task,
                            taskQueue,
                            "finished run in ".plus(TaskLog.formatDuration(System.nanoTime() - startNanos)),
                        )
                    }
                }
            }

            21 -> {
                // Kind 21 rebuilds the panel menu with updates paused. The menu is cleared and
                // filled by onCreatePanelMenu, then cleared again if either create or prepare
                // returns false. Updates resume in finally, even when a callback throws.
                val presenter = target as PanelPresenter
                val presenter2 = presenter.windowCallback
                val menu = presenter.getMenu()
                // Only a DispatchingMenu can pause updates; any other menu is rebuilt without
                // pausing.
                val menuBuilder = menu as? DispatchingMenu
                menuBuilder?.pauseUpdates()
                try {
                    menu.clear()
                    if (!presenter2.onCreatePanelMenu(0, menu) || !presenter2.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    menuBuilder?.resumeUpdates()
                }
            }

            22 -> {
                // Kind 22 emits reconnect_attempt with the backoff attempt count. skipReconnect is
                // checked again after the emit, and only a still-false value queues the reconnect
                // on the event loop.
                val t = target as SocketHolder
                val socketSession = t.manager as SocketSession
                if (!socketSession.skipReconnect) {
                    SocketSession.logger.fine("attempting reconnect")
                    socketSession.emit("reconnect_attempt", socketSession.backoff.attempts)
                    if (!socketSession.skipReconnect) {
                        val callback = DelegateRunnable(this, 14)
                        EventLoop.exec(com.google.common.util.concurrent.C_2(4, socketSession, callback, false))
                    }
                }
            }

            23 -> {
                val t = target as DropdownView
                // Kind 23 clears the stored hover runnable before refreshing the drawable state.
                t.resolveHoverRunnable = null
                t.drawableStateChanged()
            }

            24 -> {
                val target = target as SearchAutoComplete
                // Kind 24 runs only when x is true. It shows the soft input for this view, then
                // clears x, so later runs do nothing until x is set again.
                if (target.x) {
                    val inputMethodManager = target.context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.showSoftInput(target, 0)
                    target.x = false
                }
            }

            25 -> {
                val t = target as Toolbar
                t.v()
            }

            26 -> {
                // Kind 26 fails the task with IOException("TIMEOUT"). The warning is logged only
                // when trySetException succeeds, which means the task had no result yet.
                val t = target as TaskCompletionSource<*>
                val iOException = IOException("TIMEOUT")
                if (t.trySetException(iOException)) {
                    Log.w("Rpc", "No response")
                }
            }

            27 -> {
                val t = target as PacketHolder
                val transportSession = t.session
                // Kind 27 closes the session with "ping timeout" unless readyState is already 4.
                if (transportSession.readyState != 4) {
                    transportSession.onClose("ping timeout", null)
                }
            }

            28 -> {
                val t = target as UpgradeTask
                val b = t.state as UpgradeState
                // Kind 28 runs only if the upgrade has not failed and readyState is not 4. It runs
                // the first cleanup and switches the session to the new transport. It sends an
                // upgrade packet on the event loop and emits upgrade with the transport. Then it
                // clears the slot, ends upgrading and flushes.
                if (!b.failed[0] && 4 != b.session.readyState) {
                    TransportSession.logger.fine("changing transport and sending upgrade packet")
                    val args = arrayOfNulls<Any>(1)
                    val b1 = t.state as UpgradeState
                    b1.cleanup[0].run()
                    TransportSession.setTransport(b1.session, b1.transports[0])
                    val packets = arrayOf(UpgradePacket("upgrade", null))
                    val upgradeTransport = b1.transports[0]
                    EventLoop.exec(com.google.common.util.concurrent.C_2(12, upgradeTransport, packets, false))
                    val session = b1.session
                    args[0] = b1.transports[0]
                    session.emit("upgrade", *args)
                    // The transport slot is cleared only after the emit, so listeners still
                    // receive the transport object.
                    b1.transports[0] = null
                    val session2 = b1.session
                    session2.upgrading = false
                    session2.flush()
                }
            }

            else -> {
                // Kinds with no branch of their own, including 9, mark the sink writable before
                // emitting drain, so drain listeners see it writable.
                val t = target as DrainableSink
                t.writable = true
                t.emit("drain")
            }
        }
    }
}
