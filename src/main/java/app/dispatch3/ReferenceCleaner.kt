/*
 * Keeps three untyped slots (payload, companion, delegate) whose meaning is fixed by the
 * constructor that filled them and the kind number it stored. Each method casts those slots to the
 * types it needs, so a method only works on an instance built by the matching constructor; any
 * other pairing fails with a ClassCastException. The roles include: finishing a measurement batch
 * upload, tracking resources through weak references drained on a background thread, reading image
 * headers from a ByteBuffer, transcoding drawables, storing work tags, and clearing pending
 * requests. Other roles are logging throttled telemetry, building schedulers from providers,
 * handling HTTP results for a tracking view model, building and posting a push notification, and
 * starting an app update check. Methods of one role share state only through the three slots, and
 * attachActivity must run before checkForUpdate.
 */
package app.dispatch3

import app.coroutines.ActionLambda
import app.coroutines.FailureListener
import app.coroutines.Guards
import app.coroutines.ResultLambda

import app.session.LambdaSuccessListener
import app.session.TipItemBinding

import lambdas.SupplierLambda

import common.DaylightState
import common.ShapeValue

import database.BaseDatabase
import database.BoundQuery

import app.dispatch.ConfigFlags
import app.dispatch.MeasurementContext
import app.dispatch.MeasurementService
import app.dispatch.QueueRunnable
import app.dispatch.UploadBatch
import app.dispatch.UploadCallback

import app.util2.DbUtils

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.j0_2
import androidx.work.impl.WorkDatabase_Impl

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import com.google.firebase.messaging.FirebaseMessagingService

import engine.CachedResource
import engine.HomeViewModel
import engine.JobFactory
import engine.ResourceEngine
import engine.ResourceKey
import engine.ResourceReference

import app.dispatch2.TilesCallback

import imaging.BitmapReader
import imaging.BitmapResource

import http.HttpCall
import http.HttpResponse
import http.ResponseCallback

import inject.InstanceHolder
import inject.ValueProvider

import transcode.DrawableTranscoder
import transcode.Transcoder

import buffers.BufferInputStream
import buffers.BufferUtils

import decoding.DecodeOptions
import decoding.HeaderParser

import app.cache2.BitmapCache
import pools.ByteArrayCache

import bitmaps.BitmapTranscoder

import gif.AnimatedDrawable

import playcore.PlayLogger

import appupdate.UpdateManager
import appupdate.UpdateService
import appupdate.UpdateTask

import scheduling.TaskScheduler

import upload.EventUploader
import upload.SchedulerConfig
import upload.UploadJobScheduler
import upload.WorkInitializer

import persistence.EventRepository

import runtime.DeliveryRuntime

import providers.SingletonProvider

import di.LazyProvider

import messaging.ImageDownload
import messaging.NotificationHelper

import tasks.TaskRunnable

import compat.ChannelCompat

import alerts.AudioAttributesHelper
import alerts.NotificationBuilder
import alerts.PictureStyle
import alerts.TextStyle

import telemetry.LoggingOptions
import telemetry.MethodInvocation
import telemetry.Require
import telemetry.TelemetryData

import reporting.TelemetryClient

import settings.ClientSettings

import threads.NamedThreadFactory

import support.SupportHelper

import backnav.AnimatedBackHandler
import backnav.BackCallback
import backnav.BackHandler

import views.ViewController

import pooling.ObjectPool

import updates.UpdateManagerFactory

import ui.CompatActivity

import cancellation.PendingRequests

import tracking.TrackingState
import tracking.TrackingViewModel

import text.Strings

import animation.ShapeAnimation

import model.Mask

import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.net.MalformedURLException
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicLong

import org.json.JSONException

/**
 * Shared implementation whose active members depend on [kind].
 */
open class ReferenceCleaner : UploadCallback, ValueProvider, ResponseCallback, BitmapReader, OnCompleteListener<Any?>, Transcoder {

    /**
     * Fixed at construction. The kind(Int) constructor and get() branch on it, and toString only
     * formats a request when it is 1.
     */
    @JvmField
    val kind: Int

    /**
     * First slot. Depending on the constructor it holds a session string, a ByteBuffer, the
     * resource map, a database, an executor, an update manager and so on.
     */
    @JvmField
    var payload: Any? = null
    /**
     * Second slot, used as the partner object of the role: an upload batch, a parser list, a
     * reference queue, an insert adapter, the messaging service or the activity.
     */
    @JvmField
    var companion: Any? = null
    /**
     * Third slot, usually the service, engine or view model that results are reported to.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Two static slots for shared instances. No method of this class reads or writes them.
     */
    companion object {
        @JvmField
        var mainInstance: ReferenceCleaner? = null
        @JvmField
        var fallbackInstance: ReferenceCleaner? = null
    }

    /**
     * Only the kind is kept. The flag is not stored, and all three slots stay null until assigned
     * directly.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 4 role, the upload result callback: session → payload, batch → companion and service →
     * delegate, matching the casts in onUploadComplete.
     */
    constructor(service: MeasurementService, session: String, batch: UploadBatch) {
        kind = 4
        payload = session
        this.companion = batch
        delegate = service
    }

    /**
     * Generic constructor that places the arguments in slot order. It serves roles such as kind 1
     * (uri, action, mimetype for toString) or a PendingRequests, key and future triple for
     * onComplete.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        payload = first
        this.companion = second
        delegate = third
    }

    /**
     * Kind 3 role, throttled telemetry. An AtomicLong of -1 means no event time has been recorded
     * yet, which sendThrottledEvent treats as "log now".
     */
    constructor(context: Context, measurement: MeasurementContext) {
        kind = 3
        delegate = AtomicLong(-1L)
        val l = LoggingOptions("measurement:api")
        this.companion = TelemetryClient(context, TelemetryClient.API, l, ClientSettings.DEFAULT)
        payload = measurement
    }

    /**
     * Kind 2 role. It builds two parallel lists in which index i of each belongs to masks[i]: the
     * path animation in payload and the opacity animation in companion. Three masks give two lists
     * of three entries each, and any element that is not a Mask throws.
     */
    constructor(masks: List<*>) {
        kind = 2
        delegate = masks
        payload = ArrayList<Any?>(masks.size)
        this.companion = ArrayList<Any?>(masks.size)
        var index = 0
        while (index < masks.size) {
            val animations = payload as ArrayList<Any?>
            val shape: ShapeValue = (masks[index] as Mask).path
            animations.add(ShapeAnimation(shape.keyframes as List<*>))
            val opacity = (masks[index] as Mask).opacity
            (companion as ArrayList<Any?>).add(opacity.createAnimation())
            index++
        }
    }

    /**
     * For kind 9 the constructor sets up resource tracking: a key-to-reference map, a reference
     * queue, and a single worker thread that runs a QueueRunnable over this instance. Every other
     * kind only gets a SupportHelper in delegate.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                val executor: Executor = Executors.newSingleThreadExecutor(NamedThreadFactory(1))
                payload = HashMap<ResourceKey, ResourceReference>()
                this.companion = ReferenceQueue<Any?>()
                // Both the map and the queue are assigned before execute, so the runnable already
                // sees both when it starts on the worker thread.
                executor.execute(QueueRunnable(this, 17))
            }
            else -> {
                delegate = SupportHelper(this)
            }
        }
    }

    /**
     * Kind 0 role, work tag storage. The insert adapter and the delete statement are bound to the
     * same database kept in payload, which updateProgress and getTagsForWorkSpec cast back.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        payload = database
        this.companion = InsertAdapter(database, 6)
        delegate = DeleteStatement(database, 19)
    }

    /**
     * Kind 13 picks a back handler by platform level: SDK 34 or higher gets AnimatedBackHandler,
     * exactly 33 gets BackHandler, and lower levels leave payload null. For example, a device on
     * 33 gets the plain BackHandler.
     */
    constructor(callback: BackCallback, view: View) {
        kind = 13
        val sdk = Build.VERSION.SDK_INT
        payload = if (sdk >= 34) AnimatedBackHandler() else if (sdk >= 33) BackHandler() else null
        this.companion = callback
        delegate = view
    }

    /**
     * Kind 17 holds the inputs of showNotification: the executor for the image download, the
     * service used as Context, and the message parameters.
     */
    constructor(service: FirebaseMessagingService, params: TilesCallback, executor: ExecutorService) {
        kind = 17
        payload = executor
        this.companion = service
        delegate = params
    }

    /**
     * Kind 11. The lazy value in companion is computed on first access with
     * LazyThreadSafetyMode.NONE, so it has no locking and must only be read from one thread.
     */
    constructor(view: View) {
        kind = 11
        payload = view
        this.companion = lazy(LazyThreadSafetyMode.NONE, SupplierLambda(this, 27))
        delegate = ViewController(view)
    }

    /**
     * Kind 12 keeps a fresh DaylightState together with the context and location manager it is
     * computed from.
     */
    constructor(context: Context, locationManager: LocationManager) {
        kind = 12
        delegate = DaylightState()
        payload = context
        this.companion = locationManager
    }

    /**
     * Kind 10 keeps the engine, the pool and the job factory. This order differs from the generic
     * constructor's slot order.
     */
    constructor(engine: ResourceEngine, pool: ObjectPool, factory: JobFactory) {
        kind = 10
        delegate = engine
        this.companion = pool
        payload = factory
    }

    /**
     * The buffer is rewound first, so decoding starts at byte 0 even if an earlier header read
     * moved its position.
     */
    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val t = BufferUtils.rewind(payload as ByteBuffer)
        return BitmapFactory.decodeStream(BufferInputStream(t), null, options)
    }

    /**
     * A BitmapDrawable's bitmap is wrapped with the BitmapCache from payload and passed to the
     * BitmapTranscoder in companion; a null bitmap is passed on as null. An AnimatedDrawable goes
     * to the transcoder in delegate, and any other drawable yields null.
     */
    override fun transcode(
        w: HomeViewModel<*>,
        i: DecodeOptions
    ): HomeViewModel<*>? {
        val t = w.get() as Drawable
        if (t is BitmapDrawable) {
            val d = t.bitmap
            return (companion as BitmapTranscoder).transcode(
                if (d == null) null else BitmapResource(
                    d,
                    payload as BitmapCache
                ), i
            )
        } else if (t is AnimatedDrawable)
            return (delegate as DrawableTranscoder).transcode(w, i)
        return null
    }

    /**
     * Synchronized on this, like the map section of releaseResource, so the map is never changed
     * by both at once. An earlier reference under the same key is replaced, and then its resource
     * field is nulled and it is cleared, so it no longer holds the resource.
     */
    @Synchronized
    fun trackResource(key: ResourceKey, q: CachedResource) {
        val a = ResourceReference(key, q, companion as ReferenceQueue<Any?>)
        val previous = (payload as HashMap<ResourceKey, ResourceReference>).put(key, a)
        previous?.let {
            it.resource = null
            it.clear()
        }
    }

    /**
     * Success means status 200 or 204 with no exception. The batch is then deleted, and if the
     * upload queue flag is on, the network is connected and the session still has queued batches,
     * the next upload starts at once; otherwise an upload is scheduled. On failure the batch is
     * marked for retry and scheduled. The finally block resets the uploading flag and notifies the
     * service even when one of these calls throws.
     */
    override fun onUploadComplete(str: String?, i: Int, e: IOException?, bs: ByteArray?, map: Map<String, List<String>>?) {
        val service = delegate as MeasurementService
        Guards.checkNotNull(service)
        // A null body becomes an empty array, so the failure preview is then an empty string
        // rather than an exception.
        val n = bs ?: ByteArray(0)
        val atomic = (companion as UploadBatch).rowId
        val session = payload as String
        try {
            if ((i == 200 || i == 204) && e == null) {
                val store = service.store
                MeasurementService.checkInitialized(store)
                store.deleteQueuedBatch(atomic)
                service.logger().verbose.logPair(
                    session, i,
                    "Successfully uploaded batch from upload queue. appId, status"
                )
                if (service.config().isEnabled(null as String?, ConfigFlags.UPLOAD_QUEUE_ENABLED)) {
                    val network = service.network
                    MeasurementService.checkInitialized(network)
                    if (network.isConnected()) {
                        val queue = service.store
                        MeasurementService.checkInitialized(queue)
                        if (queue.hasQueuedBatches(session)) {
                            service.uploadDataForApp(session)
                            return
                        }
                    }
                }
                service.scheduleUpload()
                return
            }

            val data2 = String(n, StandardCharsets.UTF_8)
            // The preview is capped at 32 characters: a 100-character body logs its first 32, and
            // a 10-character body logs all 10. When an exception was given, it is logged instead
            // of the preview.
            val preview = data2.substring(0, Math.min(32, data2.length))

            service.logger().warning.logTriple(
                "Network upload failed. Will retry later. appId, status, error",
                session,
                i, if (e == null) preview else e
            )
            val store = service.store
            MeasurementService.checkInitialized(store)
            store.markBatchRetry(atomic)
            service.scheduleUpload()
        } finally {
            service.uploading = false
            service.onUploadFinished()
        }
    }

    /**
     * Each tag is inserted as a WorkTag in its own transaction. If one insert throws,
     * endTransaction runs without the success mark, so only that insert is rolled back; the loop
     * stops there and tags inserted earlier stay committed.
     */
    fun updateProgress(id: String, tags: LinkedHashSet<String>) {
        for (tag in tags) {
            val workTag = WorkTag(tag, id)

            val database: BaseDatabase = payload as WorkDatabase_Impl
            // The main-thread check runs before the transaction is opened, so a call from the main
            // thread fails before any write.
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                (companion as InsertAdapter).insert(workTag)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * For kind 1 only the parts that are present are printed. A uri with a null action and a
     * mimetype of image/png gives "NavDeepLinkRequest{ uri=<uri> mimetype=image/png }"; every
     * other kind uses the default object string.
     */
    override fun toString(): String {
        if (kind == 1) {
            var builder = StringBuilder("NavDeepLinkRequest{")
            var uri = payload as Uri?
            if (uri != null) {
                builder.append(" uri=")
                builder.append(uri.toString())
            }
            if (companion as String? != null) {
                builder.append(" action=")
                builder.append(companion as String?)
            }
            if (delegate as String? != null) {
                builder.append(" mimetype=")
                builder.append(delegate as String?)
            }
            builder.append(" }")
            return builder.toString()
        }
        return super.toString()
    }

    /**
     * Parsers are tried in list order, and the first result other than -1 is returned. The finally
     * block resets the buffer to position 0 after each attempt, even when a parser throws, so the
     * next parser reads from the start. A null rewound buffer, or no parser with an answer, gives
     * -1.
     */
    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val buffer = BufferUtils.rewind(payload as ByteBuffer)
        val byteArrayPool = delegate as ByteArrayCache

        if (buffer != null) {
            val parsers = companion as ArrayList<HeaderParser>
            val i = parsers.size
            for (index in 0 until i) {
                val type = parsers[index]
                var rotation = -1
                try {
                    rotation =
                        type.getOrientation(buffer, byteArrayPool)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (rotation != -1)
                    return rotation
            }
        }
        return -1
    }

    /**
     * Runs on every completion outcome, success or failure. The key is removed under the lock of
     * the pending map, and the scheduled future is cancelled with false, so a task that is already
     * running is not interrupted.
     */
    override fun onComplete(task: Task<Any?>) {
        val requests = payload as PendingRequests
        val key = companion as String
        val future: Future<*> = delegate as ScheduledFuture<*>
        synchronized(requests.pending) {
            requests.pending.remove(key)
        }
        future.cancel(false)
    }

    /**
     * The map entry is removed under the lock of this. The method then returns without notifying
     * the engine if the reference is not cacheable or its resource was already nulled, for example
     * by trackResource. The engine callback runs outside the lock.
     */
    fun releaseResource(a: ResourceReference) {
        val c = synchronized(this) {
            (payload as HashMap<Any?, Any?>).remove(a.key)
            if (!a.isCacheable) return
            a.resource ?: return
        }
        val q = CachedResource(c, true, false, a.key, delegate as ResourceEngine)
        (delegate as ResourceEngine).onResourceReleased(a.key, q)
    }

    /**
     * Returns each distinct tag once, in cursor order, or an empty list when the spec has none.
     * The cursor is closed and the bound query released in finally, even when reading fails.
     */
    fun getTagsForWorkSpec(workSpecId: String): ArrayList<String> {
        val sqLiteQuery3 = BoundQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        sqLiteQuery3.bindString(1, workSpecId)
        val workDatabase_Impl: BaseDatabase = payload as WorkDatabase_Impl
        workDatabase_Impl.assertNotMainThread()
        val cursor = DbUtils.query(workDatabase_Impl, sqLiteQuery3)
        return try {
            val arrayList = ArrayList<String>(cursor.getCount())
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0))
            }
            arrayList
        } finally {
            cursor.close()
            sqLiteQuery3.release()
        }
    }

    /**
     * The activity is stored before the update manager is created, so the catch block always has
     * it to show the toast. Any exception from creating the manager or from checkForUpdate is
     * printed and shown as a long toast with its message.
     */
    fun attachActivity(activity: CompatActivity) {
        try {
            this.companion = activity
            payload = UpdateManagerFactory.create(activity)

            checkForUpdate()
        } catch (e: Exception) {
            e.printStackTrace()
            val current = companion as CompatActivity?
                ?: throw UninitializedPropertyAccessException("lateinit property mActivity has not been initialized")
            Toast.makeText(current, e.message.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Synchronized, so concurrent callers test the stored time one at a time. For example, a last
     * time of 1000000 ms and a current time of 2900000 ms differ by 1900000 ms, which is more than
     * 1800000, so the event is logged. The time read at entry is handed to the failure listener.
     */
    @Synchronized
    fun sendThrottledEvent(i: Int, i2: Int, j: Long, j2: Long) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastTime = delegate as AtomicLong
        // Logs only when no time is recorded or the recorded one is more than 30 minutes old
        if (lastTime.get() == -1L || elapsedRealtime - lastTime.get() > 1800000L) {
            (companion as TelemetryClient)
                .log(
                    TelemetryData(
                        0, Arrays.asList(
                            *arrayOf(
                                MethodInvocation(
                                    36301, i, 0, j, j2, null, null, 0, i2
                                )
                            )
                        )
                    )
                )
                .addOnFailureListener(FailureListener(this, elapsedRealtime, 1))
        }
    }

    /**
     * Deliberately empty: this object keeps nothing that needs resetting.
     */
    override fun reset() {}

    /**
     * Each call builds a new object from the current values of its providers. Kind 6 gives a
     * DeliveryRuntime, and every other kind gives an UploadJobScheduler from the held context, the
     * lazily provided repository and the scheduler config.
     */
    override fun get(): Any {
        return when (kind) {
            6 -> {
                val owner = j0_2()
                DeliveryRuntime(
                    owner,
                    androidx.lifecycle.a0(14),
                    (payload as TipItemBinding).get() as TaskScheduler,
                    (companion as SingletonProvider).get() as EventUploader,
                    (delegate as InitializerProvider).get() as WorkInitializer
                )
            }
            else -> {
                val applicationContext = (payload as InstanceHolder).instance as Context
                val executor = (companion as LazyProvider).get() as EventRepository
                val blockingExecutor = (delegate as j0_2).get() as SchedulerConfig
                UploadJobScheduler(applicationContext, executor, blockingExecutor)
            }
        }
    }

    /**
     * The action in payload always runs first. The view model refreshes only when the request id
     * in companion still equals its current id, so replies to older requests change nothing.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (payload as ActionLambda).invoke()
        if ((companion as String?) == (delegate as TrackingViewModel).currentId) {
            (delegate as TrackingViewModel).refresh()
        }
    }

    /**
     * The same id check as onResponse applies, so a failure of an outdated request only runs the
     * action. For the current request, the state is copied with false and an "Error: " message
     * built from the throwable, and the remaining fields are handled by TrackingState.copyOf.
     */
    override fun onFailure(call: HttpCall, t: Throwable) {
        (payload as ActionLambda).invoke()
        val viewModel = delegate as TrackingViewModel
        if ((companion as String?) != viewModel.currentId) {
            return
        }
        val state = viewModel.state
        val updated = TrackingState.copyOf(
            state.value as TrackingState,
            false,
            Strings.appendMessage(t, StringBuilder("Error: ")), null, null, null, 122
        )
        state.updateState(null, updated)
    }

    /**
     * The buffer is rewound before the parser list in companion inspects it, as in the other
     * header reads.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageType? {
        val t = BufferUtils.rewind(payload as ByteBuffer)
        return com.bumptech.glide.c_2.v((companion as ArrayList<*>), t)
    }

    /**
     * Builds and posts a notification from the message parameters. Returns false only when
     * the message allows UI and this process is in the foreground.
     */
    fun showNotification(): Boolean {
        // When the message sets the noui flag, nothing is built or posted, and the method still
        // returns true.
        if (!(delegate as TilesCallback).getBoolean("gcm.n.noui")) {
            val service: Context = companion as FirebaseMessagingService
            // The foreground check is skipped while the keyguard restricts input, so a locked
            // device gets the notification even if this process is in the foreground.
            if (!(service.getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
                val myPid = android.os.Process.myPid()
                val runningAppProcesses =
                    (service.getSystemService("activity") as ActivityManager).runningAppProcesses
                if (runningAppProcesses != null) {
                    // Only this process's own entry is checked, and the loop stops at it. If the
                    // entry is missing or has another importance, the notification is built.
                    for (processesInfo in runningAppProcesses) {
                        if (processesInfo.pid == myPid) {
                            if (processesInfo.importance == 100) {
                                return false
                            }
                            break
                        }
                    }
                }
            }

            // The image download is submitted here, before the rest of the notification is built,
            // so it runs in parallel and is only awaited at the end. A malformed URL is logged and
            // the notification goes out without an image.
            val imageUrl = (delegate as TilesCallback).getString("gcm.n.image")
            val imageDownload: ImageDownload? = if (!TextUtils.isEmpty(imageUrl)) {
                try {
                    ImageDownload(URL(imageUrl))
                } catch (e: MalformedURLException) {
                    Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl)
                    null
                }
            } else {
                null
            }
            if (imageDownload != null) {
                val executor = payload as ExecutorService
                val source = TaskCompletionSource<Any?>()
                imageDownload.future = executor.submit(TaskRunnable(21, imageDownload, source))
                imageDownload.task = source.task
            }

            val context: Context = companion as FirebaseMessagingService
            val params = delegate as TilesCallback
            val packageManager = context.packageManager
            val packageName = context.packageName
            var appMetaData: Bundle? = null
            try {
                val applicationInfo = packageManager.getApplicationInfo(packageName, 128)
                if (applicationInfo != null) {
                    appMetaData = applicationInfo.metaData
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("FirebaseMessaging", "Couldn't get own application info: " + e)
            }
            // When the application metadata cannot be read, an empty bundle stands in, so every
            // manifest default lookup below returns its fallback value.
            val metaData: Bundle = appMetaData ?: Bundle.EMPTY

            var channelId: String? = params.getString("gcm.n.android_channel_id")
            // The channel is chosen in this order: the requested channel if it exists, then the
            // manifest default if it exists, then the fallback channel, which is created when
            // missing. Below SDK 26, or when the app targets below 26, the id is null.
            channelId = run resolve@{
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        if (context.packageManager.getApplicationInfo(context.packageName, 0).targetSdkVersion < 26) {
                            return@resolve null
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        return@resolve null
                    }
                    val notificationManager = context.getSystemService(NotificationManager::class.java)
                    if (!TextUtils.isEmpty(channelId)) {
                        if (notificationManager.getNotificationChannel(channelId) != null) {
                            return@resolve channelId
                        }
                        Log.w(
                            "FirebaseMessaging",
                            "Notification Channel requested (" + channelId
                                    + ") has not been created by the app. Manifest configuration, or default, value will be used."
                        )
                    }
                    val defaultChannelId =
                        metaData.getString("com.google.firebase.messaging.default_notification_channel_id")
                    if (!TextUtils.isEmpty(defaultChannelId)) {
                        if (notificationManager.getNotificationChannel(defaultChannelId) != null) {
                            return@resolve defaultChannelId
                        }
                        Log.w(
                            "FirebaseMessaging",
                            "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used."
                        )
                    } else {
                        Log.w(
                            "FirebaseMessaging",
                            "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used."
                        )
                    }
                    // The fallback channel's name comes from the string resource when it exists;
                    // otherwise "Misc" is used.
                    if (ChannelCompat.findFallbackChannel(notificationManager) == null) {
                        val identifier = context.resources
                            .getIdentifier("fcm_fallback_notification_channel_label", "string", context.packageName)
                        val channelName: String
                        if (identifier == 0) {
                            Log.e(
                                "FirebaseMessaging",
                                "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name."
                            )
                            channelName = "Misc"
                        } else {
                            channelName = context.getString(identifier)
                        }
                        notificationManager.createNotificationChannel(ChannelCompat.createFallbackChannel(channelName))
                    }
                    "fcm_fallback_notification_channel"
                } else {
                    null
                }
            }

            val packageName1 = context.packageName
            val resources = context.resources
            val packageManager1 = context.packageManager
            val builder = NotificationBuilder(context, channelId)
            val title = params.getLocalizedString(resources, packageName1, "gcm.n.title")
            // Title and body are only set when the localized lookup returns a non-empty value. The
            // body also feeds a big-text style, so long bodies can expand.
            if (!TextUtils.isEmpty(title)) {
                builder.contentTitle = NotificationBuilder.limitLength(title)
            }
            val body = params.getLocalizedString(resources, packageName1, "gcm.n.body")
            if (!TextUtils.isEmpty(body)) {
                builder.contentText = NotificationBuilder.limitLength(body)
                val textStyle = TextStyle(1)
                textStyle.bigText = NotificationBuilder.limitLength(body)
                builder.setStyle(textStyle)
            }

            val iconName = params.getString("gcm.n.icon")
            // The icon is chosen in this order: a drawable with the given name, a mipmap with that
            // name, the manifest default icon, the application icon, and finally the system
            // default app icon. Each candidate must be nonzero and pass isValidIcon.
            val icon: Int = run icon@{
                if (!TextUtils.isEmpty(iconName)) {
                    var id = resources.getIdentifier(iconName, "drawable", packageName1)
                    if (id != 0 && NotificationHelper.isValidIcon(resources, id)) {
                        return@icon id
                    }
                    id = resources.getIdentifier(iconName, "mipmap", packageName1)
                    if (id != 0 && NotificationHelper.isValidIcon(resources, id)) {
                        return@icon id
                    }
                    Log.w(
                        "FirebaseMessaging",
                        "Icon resource " + iconName + " not found. Notification will use default icon."
                    )
                }
                var id = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0)
                if (id == 0 || !NotificationHelper.isValidIcon(resources, id)) {
                    try {
                        id = packageManager1.getApplicationInfo(packageName1, 0).icon
                    } catch (e: PackageManager.NameNotFoundException) {
                        Log.w("FirebaseMessaging", "Couldn't get own application info: " + e)
                    }
                }
                if (id == 0 || !NotificationHelper.isValidIcon(resources, id)) {
                    id = android.R.drawable.sym_def_app_icon
                }
                id
            }
            builder.notification.icon = icon

            var sound = params.getString("gcm.n.sound2")
            if (TextUtils.isEmpty(sound)) {
                sound = params.getString("gcm.n.sound")
            }
            val soundUri: Uri?
            if (TextUtils.isEmpty(sound)) {
                soundUri = null
            } else if ("default" != sound && resources.getIdentifier(sound, "raw", packageName1) != 0) {
                soundUri = Uri.parse("android.resource://" + packageName1 + "/raw/" + sound)
            } else {
                soundUri = RingtoneManager.getDefaultUri(2)
            }
            if (soundUri != null) {
                val notification = builder.notification
                notification.sound = soundUri
                notification.audioStreamType = -1
                notification.audioAttributes = AudioAttributesHelper.build(
                    AudioAttributesHelper.setUsage(
                        AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), 4), 5
                    )
                )
            }

            // The click target is chosen in this order: a click action, sent as an intent with
            // that action in this package; then link_android, then link, opened with a VIEW
            // intent; then the app's launch intent. Without any of these the notification has no
            // content intent.
            val clickAction = params.getString("gcm.n.click_action")
            val intent: Intent?
            if (!TextUtils.isEmpty(clickAction)) {
                intent = Intent(clickAction)
                intent.setPackage(packageName1)
                intent.setFlags(268435456)
            } else {
                var link = params.getString("gcm.n.link_android")
                if (TextUtils.isEmpty(link)) {
                    link = params.getString("gcm.n.link")
                }
                val linkUri: Uri? = if (!TextUtils.isEmpty(link)) Uri.parse(link) else null
                if (linkUri != null) {
                    intent = Intent("android.intent.action.VIEW")
                    intent.setPackage(packageName1)
                    intent.setData(linkUri)
                } else {
                    intent = packageManager1.getLaunchIntentForPackage(packageName1)
                    if (intent == null) {
                        Log.w("FirebaseMessaging", "No activity found to launch app")
                    }
                }
            }

            val requestCode = NotificationHelper.requestCode
            val contentIntent: PendingIntent?
            if (intent == null) {
                contentIntent = null
            } else {
                intent.addFlags(67108864)
                // Extras copy the message data without keys that start with google.c., gcm.n. or
                // gcm.notification. For example, gcm.n.title is dropped and orderId is kept.
                val data = params.data as Bundle
                val extras = Bundle(data)
                for (key in data.keySet()) {
                    if (!key.startsWith("google.c.") && !key.startsWith("gcm.n.")
                        && !key.startsWith("gcm.notification.")
                    ) {
                        continue
                    }
                    extras.remove(key)
                }
                intent.putExtras(extras)
                if (params.getBoolean("google.c.a.e")) {
                    intent.putExtra("gcm.n.analytics_data", params.analyticsData())
                }
                // Each PendingIntent takes a fresh request code from the shared counter, so it
                // does not replace an intent made for an earlier notification.
                contentIntent = PendingIntent.getActivity(context, requestCode.incrementAndGet(), intent, 1140850688)
            }
            builder.contentIntent = contentIntent

            // A delete intent exists only when the analytics flag is set. It wraps the dismiss
            // intent as an extra of a RECEIVE broadcast sent to this package.
            val deleteIntent: PendingIntent?
            if (!params.getBoolean("google.c.a.e")) {
                deleteIntent = null
            } else {
                val dismissIntent =
                    Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.analyticsData())
                deleteIntent = PendingIntent.getBroadcast(
                    context, requestCode.incrementAndGet(),
                    Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.packageName)
                        .putExtra("wrapped_intent", dismissIntent), 1140850688
                )
            }
            if (deleteIntent != null) {
                builder.notification.deleteIntent = deleteIntent
            }

            val colorName = params.getString("gcm.n.color")
            // The color is chosen in this order: the parsed message color, then the manifest color
            // resource. An invalid string or a missing resource is logged and leads to the next
            // option or to no color.
            val color: Int? = run color@{
                if (!TextUtils.isEmpty(colorName)) {
                    try {
                        return@color Color.parseColor(colorName)
                    } catch (e: IllegalArgumentException) {
                        Log.w(
                            "FirebaseMessaging",
                            "Color is invalid: " + colorName + ". Notification will use default color."
                        )
                    }
                }
                val colorRes = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0)
                if (colorRes != 0) {
                    try {
                        context.getColor(colorRes)
                    } catch (e: Resources.NotFoundException) {
                        Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.")
                        null
                    }
                } else {
                    null
                }
            }
            if (color != null) {
                builder.color = color
            }

            // Flag 16 is set unless the message is marked sticky.
            builder.setFlag(16, !params.getBoolean("gcm.n.sticky"))
            builder.localOnly = params.getBoolean("gcm.n.local_only")
            val ticker = params.getString("gcm.n.ticker")
            if (ticker != null) {
                builder.notification.tickerText = NotificationBuilder.limitLength(ticker)
            }

            // Priority is accepted only in -2..2, visibility only in -1..1 and the count only at 0
            // or above; anything else is logged and skipped. For example, a priority of 3 leaves
            // the builder's default.
            var priority = params.getInteger("gcm.n.notification_priority")
            if (priority != null) {
                if (priority < -2 || priority > 2) {
                    Log.w(
                        "FirebaseMessaging",
                        "notificationPriority is invalid " + priority + ". Skipping setting notificationPriority."
                    )
                    priority = null
                }
            }
            if (priority != null) {
                builder.priority = priority
            }

            var visibility = params.getInteger("gcm.n.visibility")
            if (visibility != null) {
                if (visibility < -1 || visibility > 1) {
                    Log.w("NotificationParams", "visibility is invalid: " + visibility + ". Skipping setting visibility.")
                    visibility = null
                }
            }
            if (visibility != null) {
                builder.visibility = visibility
            }

            var count = params.getInteger("gcm.n.notification_count")
            if (count != null) {
                if (count < 0) {
                    Log.w(
                        "FirebaseMessaging",
                        "notificationCount is invalid: " + count + ". Skipping setting notificationCount."
                    )
                    count = null
                }
            }
            if (count != null) {
                builder.number = count
            }

            val eventTime = params.getString("gcm.n.event_time")
            var time: Long? = null
            // A valid event time also turns on showWhen; text that is not a number is logged and
            // ignored.
            if (!TextUtils.isEmpty(eventTime)) {
                try {
                    time = java.lang.Long.parseLong(eventTime)
                } catch (e: NumberFormatException) {
                    Log.w(
                        "NotificationParams",
                        "Couldn't parse value of " + TilesCallback.displayKey("gcm.n.event_time") + "(" + eventTime + ") into a long"
                    )
                    time = null
                }
            }
            if (time != null) {
                builder.showWhen = true
                builder.notification.`when` = time
            }

            // At least two timings are required: [0, 200] is accepted and [300] is rejected. Any
            // entry that cannot be read as a long discards the whole pattern.
            val vibrateTimings = params.getJsonArray("gcm.n.vibrate_timings")
            var pattern: LongArray? = null
            if (vibrateTimings != null) {
                val values = vibrateTimings.values
                try {
                    if (values.size <= 1) {
                        throw JSONException("vibrateTimings have invalid length")
                    }
                    val size = values.size
                    val timings = LongArray(size)
                    for (index in 0 until size) {
                        timings[index] = vibrateTimings.getLong(index)
                    }
                    pattern = timings
                } catch (e: JSONException) {
                    Log.w(
                        "NotificationParams",
                        "User defined vibrateTimings is invalid: " + vibrateTimings + ". Skipping setting vibrateTimings."
                    )
                    pattern = null
                } catch (e: NumberFormatException) {
                    Log.w(
                        "NotificationParams",
                        "User defined vibrateTimings is invalid: " + vibrateTimings + ". Skipping setting vibrateTimings."
                    )
                    pattern = null
                }
            }
            if (pattern != null) {
                builder.notification.vibrate = pattern
            }

            val lightSettings = params.getJsonArray("gcm.n.light_settings")
            var lights: IntArray? = null
            if (lightSettings != null) {
                // Exactly three entries are required: a color string, then the on time, then the
                // off time. A parsed color equal to -16777216 is rejected, and any JSON or parse
                // error skips the light settings.
                val settings = IntArray(3)
                try {
                    if (lightSettings.values.size != 3) {
                        throw JSONException("lightSettings don't have all three fields")
                    }
                    val values = lightSettings.values
                    val first: Any? = if (values.size <= 0) null else values[0]
                    val parseColor = Color.parseColor(if (first != null) first.toString() else "")
                    if (parseColor == -16777216) {
                        throw IllegalArgumentException("Transparent color is invalid")
                    }
                    settings[0] = parseColor
                    settings[1] = lightSettings.getInt(1)
                    settings[2] = lightSettings.getInt(2)
                    lights = settings
                } catch (e: JSONException) {
                    Log.w("NotificationParams", "LightSettings is invalid: " + lightSettings + ". Skipping setting LightSettings")
                    lights = null
                } catch (e: IllegalArgumentException) {
                    Log.w(
                        "NotificationParams",
                        "LightSettings is invalid: " + lightSettings + ". " + e.message
                                + ". Skipping setting LightSettings"
                    )
                    lights = null
                }
            }
            if (lights != null) {
                val argb = lights[0]
                val onMs = lights[1]
                val offMs = lights[2]
                val notification = builder.notification
                notification.ledARGB = argb
                notification.ledOnMS = onMs
                notification.ledOffMS = offMs
                // Bit 1 of the flags is set only when both durations are nonzero, and all other
                // bits are kept. For example, on 500 with off 0 clears it.
                notification.flags = (if (onMs != 0 && offMs != 0) 1 else 0) or (1.inv() and notification.flags)
            }

            // Default bits are combined: 1 for sound, 2 for vibration and 4 for lights, so all
            // three give 7.
            var defaults = if (params.getBoolean("gcm.n.default_sound")) 1 else 0
            if (params.getBoolean("gcm.n.default_vibrate_timings")) {
                defaults = defaults or 2
            }
            builder.setDefaults(if (params.getBoolean("gcm.n.default_light_settings")) defaults or 4 else defaults)

            val tag = params.getString("gcm.n.tag")
            // An untagged message gets a tag built from uptime. Since notify replaces a
            // notification with the same tag and id 0, this keeps untagged notifications from
            // replacing each other.
            val notificationTag = if (TextUtils.isEmpty(tag)) "FCM-Notification:" + SystemClock.uptimeMillis() else tag

            if (imageDownload != null) {
                try {
                    val task = imageDownload.task
                    Require.checkNotNull(task)
                    // Waits at most 5 seconds for the image. On timeout or interrupt the download
                    // is closed, and an interrupt also restores the thread's interrupt status. In
                    // every failure case the notification is still posted, just without the
                    // picture.
                    val bitmap = Tasks.await(task, 5L, TimeUnit.SECONDS) as Bitmap?
                    builder.setLargeIcon(bitmap)
                    val pictureStyle = PictureStyle(1)
                    val compat: IconCompat?
                    if (bitmap == null) {
                        compat = null
                    } else {
                        compat = IconCompat(1)
                        compat.b = bitmap
                    }
                    pictureStyle.picture = compat
                    pictureStyle.bigLargeIcon = null
                    pictureStyle.bigLargeIconSet = true
                    builder.setStyle(pictureStyle)
                } catch (e: ExecutionException) {
                    Log.w("FirebaseMessaging", "Failed to download image: " + e.cause)
                } catch (e: InterruptedException) {
                    Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it")
                    imageDownload.close()
                    Thread.currentThread().interrupt()
                } catch (e: TimeoutException) {
                    Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
                    imageDownload.close()
                }
            }

            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Showing notification")
            }
            ((companion as FirebaseMessagingService).getSystemService("notification") as NotificationManager)
                .notify(notificationTag, 0, builder.build())
        }
        return true
    }

    /**
     * Requests the app update info and registers a success listener on the result.
     */
    fun checkForUpdate() {
        // Needs the manager set by attachActivity; otherwise the exception is thrown, which
        // attachActivity turns into a toast.
        val appUpdateManager = payload as UpdateManager?
            ?: throw UninitializedPropertyAccessException("lateinit property appUpdateManager has not been initialized")
        val packageName = appUpdateManager.context.packageName
        val logger = UpdateService.LOGGER
        val updateService = appUpdateManager.service
        val connector = updateService.connection
        val appUpdateInfoTask: Task<Any?>
        // Without a service connection the task fails at once with InstallException(-9), which is
        // also logged when error logging is enabled. Otherwise the request is posted to the
        // connection's handler and completes through the shared TaskCompletionSource.
        if (connector == null) {
            val args = arrayOf<Any>(-9)
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.prefix, "onError(%d)", args))
            }
            appUpdateInfoTask = Tasks.forException(InstallException(-9))
        } else {
            logger.info("requestUpdateInfo(%s)", packageName)
            val source = TaskCompletionSource<Any?>()
            val request = UpdateTask(updateService, source, packageName, source)
            val dispatch = UpdateTask(connector, source, source, request)
            connector.handler().post(dispatch)
            appUpdateInfoTask = source.task
        }
        // The listener is only attached for success, so a failed task, including the case with no
        // connection, triggers no callback from here.
        appUpdateInfoTask.addOnSuccessListener(LambdaSuccessListener(ResultLambda(this, 27), 13))
    }
}
