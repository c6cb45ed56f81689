/*
 * Wraps one object behind many interfaces and picks its behavior by an integer tag set at
 * construction. Each constructor fixes delegateType and stores the matching delegate. Most
 * interface methods cast delegate to the type they expect, so calling one on an instance built for
 * another role fails at the cast. The roles cover crop-view callbacks, query binding, building a
 * transport uploader, forwarding task failures and upload results, delivering responses through a
 * handler, scheduling crash reports once settings arrive, and turning analytics events into
 * breadcrumbs. A companion singleton holds the sign-in store role for the whole process.
 */
package app.adapter

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.ContentInfo
import android.view.animation.AccelerateInterpolator

import androidx.lifecycle.j0_2

import analytics.AnalyticsEventListener
import app.dispatch.DeliveryTask
import app.dispatch.UploadCallback
import app.dispatch.UploadController
import app.task.Producer
import breadcrumb.BreadcrumbProvider
import compat.ContentInfoSource
import connection.ConnectionHolder
import crash.BreadcrumbHandler
import crash.CrashController
import crash.LogTask
import crash.ReportTrigger
import cropview.TransformListener
import events.EventReceiver
import exec.HandlerExecutor
import flow.StateStore
import holder.ValueHolder
import inject.ValueSource
import json.JsonBuilder
import request.NetRequest
import request.NetResponse
import room.BoundQuery
import runtime.AnchorLinker
import runtime.TimeSource
import settings.AppSettings
import sqlite.SqlProgram
import sqlite.SqlQuery
import transport.TransportComponent
import transport.TransportUploader

import com.example.myapplication.zNetwork.RetrofitClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.measurement.Y_2
import com.google.android.gms.internal.measurement.i0_2
import com.google.android.gms.internal.measurement.l0_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropFragment

import java.io.IOException
import java.util.HashMap
import java.util.Locale
import java.util.Objects

import org.json.JSONException

// One class serving several roles: delegateType selects the behavior, delegate holds the wrapped object.
class TypedDelegate : OnCompleteListener<Any?>, SqlQuery, UploadCallback, BreadcrumbProvider,
    EventReceiver, SuccessContinuation<Any?, Void?>, ContentInfoSource, TransformListener, Producer<Any> {
    /**
     * Fixed once per instance. Tags set here are 0, 5, 13, 15, 17, 19, 22 and 28; any other value
     * comes only through the constructors that take it as an argument.
     */
    @JvmField
    val delegateType: Int

    /**
     * Mutable because registerHandler replaces it. Its runtime type must match what the methods
     * for delegateType cast it to.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The caller must pair delegateType with a delegate of the type that role's methods cast to;
     * for example, type 20 needs a UCropActivity.
     */
    constructor(delegate: Any?, delegateType: Int) : super() {
        this.delegateType = delegateType
        this.delegate = delegate
    }

    /**
     * Builds the type-0 sign-in role. It loads the default account into the store and, if an
     * account id is stored, reads the options saved under a key derived from that id.
     */
    constructor(context: Context) {
        delegateType = 0
        val store = SignInStore.getInstance(context)
        this.delegate = store
        store.loadDefaultAccount()
        val accountId = store.getFromStore("defaultGoogleSignInAccount")
        // An empty or null id means there is no default account, so the options lookup is skipped.
        if (!TextUtils.isEmpty(accountId)) {
            val optionsJson = store.getFromStore(SignInStore.storageKey("googleSignInOptions", accountId))
            if (optionsJson != null) {
                // A malformed options string is swallowed, so construction still succeeds.
                try {
                    // Parsed only to validate the stored options; the result is not kept.
                    GoogleSignInOptions.c(optionsJson)
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * Type 19 routes response delivery through the given handler, and enqueueResponse depends on
     * this.
     */
    constructor(handler: Handler) {
        delegateType = 19
        delegate = HandlerExecutor(handler, 2)
    }

    /**
     * Type 15 acts as the continuation in then(), which reads the controller from this trigger.
     */
    constructor(trigger: ReportTrigger, sessionId: String) {
        delegateType = 15
        delegate = trigger
    }

    override fun handleError(e: Exception) {
        when (delegateType) {
            // Type 20 passes the error to the activity and then finishes it, so the crop screen
            // closes on any transform error.
            20 -> {
                val activity = delegate as UCropActivity
                activity.g(e)
                activity.finish()
            }

            else -> {
                val resultCode = UCropFragment.y
                val intent = Intent()
                intent.putExtra("com.yalantis.ucrop.Error", e)
                throw null as Throwable
            }
        }
    }

    /**
     * Shows the scale as a whole percent. For example, 1.254 gives 125.4, which toInt truncates to
     * 125 and prints as 125%. Tags other than 20 ignore the call.
     */
    override fun updateProgressText(scale: Float) {
        when (delegateType) {
            20 -> {
                val view = (delegate as UCropActivity).O
                // If the text view is absent, the update is dropped.
                if (view != null) {
                    view.setText(
                        String.format(
                            Locale.getDefault(),
                            "%d%%", (scale * 100f).toInt()
                        )
                    )
                }
            }

            else -> {
            }
        }
    }


    /**
     * Type 5 registers a listener on source, whose delegate must be the l0_2 that addEventListener
     * casts to. The new listener is given this instance.
     */
    constructor(source: TypedDelegate, linker: AnchorLinker) {
        delegateType = 5
        this.delegate = linker
        source.addEventListener(AnalyticsEventListener(this, 1))
    }


    /**
     * Prints the angle with one decimal and a degree sign in the default locale. For example,
     * 12.345 becomes 12.3° where the decimal separator is a point.
     */
    override fun updateAngleText(angle: Float) {
        when (delegateType) {
            20 -> {
                val view = (delegate as UCropActivity).N
                if (view != null) {
                    view.setText(String.format(Locale.getDefault(), "%.1f°", angle))
                }
            }

            else -> {
            }
        }
    }

    private fun setProgress(animatorValue: Float) {
    }

    private fun setAngle(animatorValue: Float) {
    }

    override fun showView() {
        val delegate = this.delegate
        when (delegateType) {
            20 -> {
                val activity = delegate as UCropActivity
                // Fades the D view to full opacity over 300 ms with an accelerating curve before P
                // and C are updated.
                activity.D.animate().alpha(1.0f).setDuration(300L)
                    .setInterpolator(AccelerateInterpolator())
                activity.P.setClickable(false)
                activity.C = false
                // Rebuilds the options menu after C changes so the menu reflects the new value.
                activity.supportInvalidateOptionsMenu()
            }

            else -> {
                val uCropFragment = delegate as UCropFragment
                uCropFragment.v.animate().alpha(1.0f).setDuration(300L)
                    .setInterpolator(AccelerateInterpolator())
                throw null as Throwable
            }
        }
    }

    /**
     * Tag-only constructor. Tag 22 gets an empty map, tag 28 chooses between two
     * androidx.lifecycle objects by SDK level, and any other tag except 13 gets the result of
     * RetrofitClient.getOrCreateApiService.
     */
    constructor(delegateType: Int) {
        this.delegateType = delegateType
        when (delegateType) {
            // Type 13 keeps no delegate.
            13 -> {
            }

            22 -> {
                this.delegate = HashMap<Any?, Any?>()
            }

            28 -> {

                // This checks the running device's SDK, so the same build stores different
                // delegate types on older devices.
                if (Build.VERSION.SDK_INT >= 28) {
                    this.delegate = androidx.lifecycle.a0(13)
                } else {
                    this.delegate = j0_2()
                }
            }

            else -> {
                this.delegate = RetrofitClient.getOrCreateApiService()
            }
        }
    }

    /**
     * Forwards upload failures unchanged to the controller's handleUploadResult, which receives
     * the status, error, body and headers together.
     */
    override fun notifyFailure(
        appId: String,
        status: Int,
        error: IOException,
        body: ByteArray,
        headers: Map<*, *>
    ) {
        (delegate as UploadController).handleUploadResult(appId, status, error, body, headers)
    }


    /**
     * These accessors read straight from the wrapped platform ContentInfo, which exists only from
     * API 31, so they need the type-17 constructor.
     */
    override fun getSource2(): Int {
        return (delegate as ContentInfo).source
    }

    override fun getClip2(): ClipData {
        return (delegate as ContentInfo).clip
    }

    override fun getFlags2(): Int {
        return (delegate as ContentInfo).flags
    }

    override fun getContentInfo(): ContentInfo {
        return (delegate as ContentInfo)
    }

    constructor(contentInfo: ContentInfo) {
        delegateType = 17
        this.delegate = contentInfo
    }

    /**
     * Only type 17 gets custom text, which embeds the wrapped ContentInfo's own string. Other tags
     * fall back to the default class-and-hash form.
     */
    override fun toString(): String {
        when (delegateType) {
            17 -> return "ContentInfoCompat{" + (delegate as ContentInfo) + "}"

            else -> return super.toString()
        }
    }


    /**
     * Binds each recorded argument by position. Slot i of bindingTypes says which array holds the
     * value: 1 long, 2 double, 3 string, 4 blob, 5 null. Any other code binds nothing at that
     * position.
     */
    override fun bindStatement(statement: SqlProgram) {
        val query = delegate as BoundQuery
        val length = query.bindingTypes.size
        // Slot 0 is never read, and slot i binds to position i, which fits SQLite's 1-based
        // parameter numbering.
        var i = 1
        while (i < length) {
            val type = query.bindingTypes[i]
            if (type == 1) {
                statement.bindLong(i, query.longBindings[i])
            } else if (type == 2) {
                statement.bindDouble(i, query.doubleBindings[i])
            } else if (type == 3) {
                // String and blob slots must be filled whenever their type code is set; a null
                // there throws at the !!.
                val str = query.stringBindings[i]
                statement.bindString(i, str!!)
            } else if (type == 4) {
                val bArr = query.blobBindings[i]
                statement.bindBlob(i, bArr!!)
            } else if (type == 5) {
                statement.bindNull(i)
            }
            i++
        }
    }

    override fun getSqlText(): String {
        return (delegate as BoundQuery).sql
    }

    /**
     * Builds a new TransportUploader on every call. The holder's slots are read out of order but
     * passed in slot order, first through seventh. Each cast must match the type stored in that
     * slot, or the call throws.
     */
    override fun produce(): Any {
        val componentMapping = delegate as ValueHolder

        val netRegistry = componentMapping.first as ValueSource
        val storage = componentMapping.fifth as TransportComponent
        val codec = componentMapping.sixth as TransportComponent
        val netRuntime = componentMapping.second as ValueSource
        val netLifecycleComponent = componentMapping.third as ValueSource
        val netFactory = componentMapping.fourth as ValueSource
        val decoder = componentMapping.seventh as TimeSource

        return TransportUploader(
            netRegistry,
            netRuntime,
            netLifecycleComponent,
            netFactory,
            storage,
            codec,
            decoder
        )
    }


    /**
     * Forwards only failures. A successful task leaves the completion source untouched, so success
     * is not propagated here.
     */
    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            val exception = task.exception
            // A failed task must carry an exception; a null one throws here before the source is
            // touched.
            Objects.requireNonNull(exception)
            val taskCompletionSource = delegate as TaskCompletionSource<Any?>
            taskCompletionSource.trySetException(exception!!)
        }
    }

    /**
     * Marks the request as delivered and records the marker on the caller's thread, before the
     * delivery task runs on the handler. This requires the type-19 delegate.
     */
    fun enqueueResponse(
        request: NetRequest,
        response: NetResponse,
        onDelivered: ConnectionHolder
    ) {
        request.markDelivered()
        request.addMarker("post-response")
        val executor = delegate as HandlerExecutor
        executor.execute(DeliveryTask(request, response, onDelivered, 10))
    }

    /**
     * Continuation for type 15. When settings are present, it starts two tasks: one logs app
     * exception events, and the other sends reports on the controller worker's executor. The
     * returned task completes when both have finished.
     */
    override fun then(settings: Any?): Task<Void?> {
        if (settings as AppSettings? == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null
            )

            // Null settings still yield a completed task, so the chain continues without sending
            // reports.
            return Tasks.forResult(null)
        }
        val sessionResult = arrayOfNulls<Task<*>>(2)
        val controller = (delegate as ReportTrigger).controller
        sessionResult[0] = CrashController.logAppExceptionEvents(controller)
        sessionResult[1] = controller.reportCoordinator.sendReports(controller.worker.executor, null)
        return Tasks.whenAll(*sessionResult)
    }


    /**
     * Replaces whatever delegate was held before. logEvent later reads the handler set here.
     */
    override fun registerHandler(handler: BreadcrumbHandler) {
        this.delegate = handler
        // Level 3 is Log.DEBUG, so this message is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }


    /**
     * Registers each listener at most once. Duplicates are found by comparing against the first
     * element of each stored pair while holding the list's lock. A wrapper is created and stored
     * only for a new listener.
     */
    fun addEventListener(listener: AnalyticsEventListener) {
        val sdk = delegate as l0_2
        val listeners = sdk.e

        val wrapper = synchronized(listeners) {
            for (i in 0 until listeners.size) {
                if (listener == (listeners[i] as Pair<*, *>).first) {
                    Log.w(sdk.a, "OnEventListener already registered.")
                    return
                }
            }
            val created = i0_2(listener)
            listeners.add(Pair(listener, created))
            created
        }
        // Registration is first tried directly on h when it is set. The listed exception types are
        // logged and fall through to sdk.b; any other exception propagates.
        if (sdk.h != null) {
            try {
                sdk.h.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                if (e is RemoteException || e is BadParcelableException || e is IllegalArgumentException ||
                    e is IllegalStateException || e is NetworkOnMainThreadException ||
                    e is NullPointerException || e is SecurityException || e is UnsupportedOperationException
                ) {
                    Log.w(
                        sdk.a,
                        "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                    )
                } else {
                    throw e
                }
            }
        }
        // Reached when h is null or when the direct call failed with one of the listed exceptions.
        sdk.b(Y_2(sdk, wrapper, 3))
    }

    /**
     * Does nothing when no handler is registered. Otherwise it prefixes the serialized JSON with
     * $A$:, computes elapsed time as milliseconds since the core's startTime, and submits the
     * write to the workers' queue.
     */
    override fun logEvent(name: String, parameters: Bundle) {
        val handler = delegate as BreadcrumbHandler?
        if (handler != null) {
            try {
                val str = "\$A\$:" + serializeEvent(name, parameters)
                val core = handler.core
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.queue.submit(LogTask(core, elapsed, str, 0))
            } catch (e: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }

        }
    }

    /**
     * Holds both this object's monitor and the store's lock, so clearing cannot interleave with
     * other code using that lock.
     */
    @Synchronized
    fun clearStore() {
        val store = delegate as SignInStore
        val lock = store.lock
        lock.lock()
        try {
            store.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    companion object {
        @JvmField
        var instance: TypedDelegate? = null

        /**
         * Lazily creates the process-wide instance from the application context, so the stored
         * object does not hold an activity. Later calls return the same instance whatever context
         * is passed.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TypedDelegate {
            val applicationContext = context.applicationContext
            var current: TypedDelegate?
            synchronized(TypedDelegate::class.java) {
                // The method lock and the class lock both guard creation, so only one instance is
                // ever built.
                current = instance
                if (current == null) {
                    current = TypedDelegate(applicationContext)
                    instance = current
                }
            }
            return current!!
        }

        /**
         * Produces a JSON object with name and parameters. For example, event tap with key x set
         * to 1 yields name tap and a parameters object holding x: 1. JsonBuilder.put takes the
         * value first and the key second.
         */
        @JvmStatic
        fun serializeEvent(name: String, parameters: Bundle): String {
            val event = JsonBuilder()
            val eventParameters = JsonBuilder()
            for (key in parameters.keySet()) {
                // The untyped Bundle getter passes every value through regardless of its type.
                eventParameters.put(parameters[key], key)
            }
            event.put(name, "name")
            event.put(eventParameters, "parameters")
            return event.toString()
        }
    }
}
