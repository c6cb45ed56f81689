/*
 * Wraps one object in [value] and treats it according to [kind], so one class can serve as many
 * small interface adapters: snapping, scroll callbacks, injected providers, task continuations,
 * property delegates, event receivers and Parcel readers. Each method casts [value] to the type it
 * expects, so calling a method that doesn't match the holder's construction fails with a
 * ClassCastException. The constructors fix both fields, and some build the value themselves.
 * [get], [logEvent] and [toString] branch on [kind]. The other methods rely only on what [value]
 * holds.
 */
package app.holder

import analytics.EventReceiver
import android.location.Location
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import animation.DecaySpec
import animation.createAnimationState
import binder.BaseProxy
import collections.LongKeyMap
import com.example.myapplication.zNetwork.RetrofitClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.yalantis.ucrop.UCropActivity
import connector.DefaultEventConnector
import core.AppInstance
import crash.CrashController
import app.adapter.TypedDelegate
import events.PointerChanges
import gestures.ScrollingScope
import holders.ControllerHolder
import holders.EventHolder
import inject.InstanceHolder
import inject.InstanceProvider
import json.JsonData
import keyboard.FocusRunnable
import layout.PositionMapper
import location.CancelToken
import location.CancelTokenProxy
import metadata.UserMetadataStore
import org.json.JSONException
import pointer.PointerChange
import pointer.PointerState
import pointer.RawPointer
import provide.InstanceSource
import reflect.InstanceConstructor
import reflect.UnsafeInstantiator
import registry.SessionsRegistry
import sessions.SessionStore
import settings.AppSettings
import settings.SettingsParser
import snapping.AnimationOutcome
import snapping.AnimationStepCallback
import snapping.ApproachAnimator
import snapping.SnapOffsetProvider
import snapping.SnapOffsetSource
import snapping.runDecay
import state.StateFactory
import storage.Store
import tracking.DefaultHandler
import tracking.EventRecorder
import tracking.EventTask
import tracking.ServiceBridge
import tracking.TimedHandler
import tracking.TrackingService
import ui.ComponentOwner
import units.UnitTypes
import units.UnitValues
import widget.WheelScrollListener
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.HashSet
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Holds a single value whose meaning depends on [kind].
class ValueHolder : SnapOffsetProvider, InstanceProvider, Continuation<Location, Any?>, OnTokenCanceledListener,
    InstanceConstructor, ReadWriteProperty<Any?, Int>, EventReceiver, SuccessContinuation<AppSettings?, Void?>,
    WheelScrollListener, ApproachAnimator<Float> {
    /**
     * Chosen at construction and never changed. It picks the branch in get, logEvent and toString.
     */
    @JvmField
    val kind: Int
    /**
     * The wrapped object. Its runtime type depends on the constructor used, and it is mutable
     * because buildSnapshot and setValue update it across calls.
     */
    @JvmField
    var value: Any? = null

    constructor(instance: Any?, kindArg: Int) {
        kind = kindArg
        value = instance
    }

    /**
     * Always returns zero whatever the velocity and decay offset.
     */
    override fun approachOffset(velocity: Float, decayOffset: Float): Float {
        return 0.0f
    }

    /**
     * Delegates to the wrapped SnapOffsetSource unchanged.
     */
    override fun snapOffset(velocity: Float): Float {
        return (value as SnapOffsetSource).snapOffset(velocity)
    }

    /**
     * Reads the next long from the wrapped Parcel. A stored 0x52 has low bits 18, so it becomes
     * 0x53, while 0x4F has low bits 15 and comes back unchanged.
     */
    fun readAlignedLong(): Long {
        val parcel = value as Parcel
        val value = parcel.readLong()
        // The low six bits hold an id; ids from 16 upward are stored one lower.
        if ((value and 0x3FL) >= 0x10L) {
            return (value and 0x3FL.inv()) or ((value and 0x3FL) + 0x1L)
        } else {
            return value
        }
    }

    /**
     * The scroll delta is divided by 42 before being passed on.
     */
    override fun onScroll(delta: Float): Unit {
        (value as UCropActivity).E.h(delta / 42f)
    }

    override fun onScrollEnd(): Unit {
        (value as UCropActivity).E.setImageToWrapCropBounds(true)
    }

    override suspend fun approach(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onStep: AnimationStepCallback
    ): AnimationOutcome {
        // Starts the decay from an animation state at 0 carrying the given velocity, using the
        // wrapped DecaySpec.
        return runDecay(scope, offset, createAnimationState(0f, velocity), value as DecaySpec, onStep)
    }

    /**
     * Reads a type byte and then, only for a known type, a float from the wrapped Parcel.
     */
    fun readUnitValue(): Long {
        val parcel = value as Parcel
        val type = parcel.readByte()
        // The unit type is stored as a single byte.
        val unitType: Long = when (type.toInt()) {
            // Type byte 1 maps to 4294967296L and 2 to 8589934592L. Any other byte gives 0, which
            // returns UNSPECIFIED without reading the float, so the parcel position stays just
            // after the byte.
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        if (UnitTypes.equal(unitType, 0L)) {
            return UnitValues.UNSPECIFIED
        }
        return runtime.packTextUnit(parcel.readFloat(), unitType)
    }

    /**
     * Kind 2 looks up the registry for the held app instance. Every other kind builds a fresh
     * SessionStore on each call from the store its source returns.
     */
    override fun get(): Any? {
        when (kind) {
            2 -> {
                val app = (value as InstanceHolder).instance as AppInstance
                return SessionsRegistry.forApp(app)
            }
            else -> {
                val store = (value as InstanceSource).get() as Store
                return SessionStore(store)
            }
        }
    }

    override fun onScrollStart(): Unit {
        (value as UCropActivity).E.f()
    }

    /**
     * A null view is ignored. Otherwise the input method manager hides the soft keyboard for the
     * view's window, with flags 0.
     */
    fun hideKeyboard(): Unit {
        val view = value as View?
        if (view != null) {
            val imm = view.getContext().getSystemService("input_method")
                    as InputMethodManager
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JsonData): AppSettings {
        // Only settings version 3 gets the timed parser. Any other version logs an error and falls
        // back to the default parser rather than failing.
        val version = json.getInt("settings_version")
        val parser: SettingsParser
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.", null)
            parser = DefaultHandler(27)
        } else {
            parser = TimedHandler(28)
        }
        // Parsing is delegated to the chosen parser, with the wrapped TimedHandler passed in as
        // its first argument.
        return parser.parse(value as TimedHandler, json)
    }

    /**
     * Turns the raw pointers of one event into PointerChange entries keyed by id. Each change is
     * paired with the previous state stored in the LongKeyMap held in [value], so the map carries
     * pointer history from one call to the next.
     */
    fun buildSnapshot(event: EventHolder, mapper: PositionMapper): PointerChanges {
        val size = (event.items as ArrayList<*>).size
        val changes = LongKeyMap(size)
        val pointers = event.items as ArrayList<*>
        val count = pointers.size
        for (i in 0 until count) {
            val pointer = pointers[i] as RawPointer
            val id = pointer.id
            val previous = value as LongKeyMap
            val previousState = previous.get(id) as PointerState?
            val previousUptime: Long
            val previousPressed: Boolean
            val previousPosition: Long
            // A pointer with no stored state gets its current uptime and position as the previous
            // ones, and counts as previously not pressed, so its first down shows up as a press.
            if (previousState == null) {
                previousUptime = pointer.uptime
                previousPosition = pointer.position
                previousPressed = false
            } else {
                // Stored positions are kept in screen coordinates and mapped back to local
                // coordinates for the previous position.
                previousPosition = mapper.toLocal(previousState.positionOnScreen)
                previousUptime = previousState.uptime
                previousPressed = previousState.down
            }
            changes.put(
                PointerChange(
                    pointer.id, pointer.uptime, pointer.position, pointer.down, pointer.pressure,
                    previousUptime, previousPosition, previousPressed, pointer.type, pointer.historical,
                    pointer.scrollDelta, pointer.originalPosition
                ),
                pointer.id
            )
            // Only pointers that are still down are remembered for the next event.
            if (pointer.down) {
                previous.put(PointerState(pointer.uptime, pointer.positionOnScreen, pointer.down), pointer.id)
            } else {
                previous.remove(pointer.id)
            }
        }
        return PointerChanges(changes, event)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        // A null value, as kind 12 starts with, throws until setValue has run once.
        return value as Int? ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    /**
     * Creates the class without calling a constructor. Any failure is rethrown as a
     * RuntimeException that keeps the cause.
     */
    override fun construct(): Any? {
        val runtimeClass = value as Class<*>
        try {
            return UnsafeInstantiator.DEFAULT.newInstance(runtimeClass)
        } catch (e: Exception) {
            throw RuntimeException("Unable to create instance of " + runtimeClass + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args" + " constructor may fix this problem.", e)
        }
    }

    fun focusFirstField(): Unit {
        val view = value as View?
        if (view != null) {
            // Views in edit mode and text editors take focus themselves; otherwise use the current focus.
            val findFocusView = if (view.isInEditMode || view.onCheckIsTextEditor()) {
                // The result of requestFocus is ignored, and the view itself is still used as the
                // target.
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            }

            // Fall back to the content root.
            var focusedView = findFocusView
            if (focusedView == null) {
                focusedView = view.rootView.findViewById(android.R.id.content)
            }
            // If we have a target and a window context, post the focus request.
            if (focusedView != null && focusedView.hasWindowFocus()) {
                focusedView.post(FocusRunnable(focusedView, 0))
            }
        }
    }

    /**
     * Kind 15 records an "_err" event with the current time. It accepts only an empty appId and
     * throws otherwise. Other kinds log a warning when appId is empty and the service exists, and
     * post an EventTask to the bridge's worker when appId is present.
     */
    fun logEvent(appId: String?, eventName: String?, params: Bundle?): Unit {
        when (kind) {
            15 -> {
                val empty = TextUtils.isEmpty(appId)
                val recorder = value as EventRecorder
                if (!empty) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                recorder.recordEvent("auto", "_err", params, true, true, System.currentTimeMillis())
            }
            else -> {
                val empty = TextUtils.isEmpty(appId)
                val bridge = value as ServiceBridge
                if (empty) {
                    val service = bridge.service
                    if (service != null) {
                        val logger = service.logger
                        TrackingService.ensureInitialized(logger)
                        logger.warn.log(eventName, "AppId not known when logging event")
                    }
                } else {
                    bridge.worker().post(EventTask(this, appId, eventName, params, 8))
                }
            }
        }
    }

    /**
     * Sends transaction code 2 through the token's binder proxy. The parcel is recycled in finally
     * even when transact throws.
     */
    override fun onCanceled(): Unit {
        val token = value as CancelToken
        try {
            val proxy: BaseProxy = token as CancelTokenProxy
            val parcel = proxy.obtainParcel()
            try {
                proxy.remote.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            // Cancellation is best effort.
        }
    }

    override fun logAnalyticsEvent(newActionBarController: Bundle): Unit {
        (value as DefaultEventConnector).logEvent("clx", "_ae", newActionBarController)
    }

    /**
     * Copies the task's result or exception into the held source. Because trySet is used, a source
     * that is already complete is left unchanged. The returned value is always null.
     */
    override fun then(task: Task<Location>): Any? {
        val successful = task.isSuccessful
        val source = value as TaskCompletionSource<Location?>
        if (successful) {
            source.trySetResult(task.result)
        } else {
            val exception = task.exception
            source.trySetException(exception!!)
        }
        return null
    }

    override fun toString(): String {
        // Only kind 12 describes itself as a not-null property. Every other kind uses the default
        // Object text.
        if (kind != 12) {
            return super.toString()
        }
        val current = value as Int?
        return "NotNullProperty(" + (if (current != null) "value=" + current else "value not initialized yet") + ")"
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        this.value = value
    }

    /**
     * The map is copied into a new HashMap and then wrapped as unmodifiable. Later changes to the
     * delegate's map don't reach this holder, and callers cannot modify the copy.
     */
    constructor(map: TypedDelegate) {
        kind = 28
        value = java.util.Collections.unmodifiableMap(java.util.HashMap(map.instance as HashMap<*, *>))
    }

    /**
     * A null settings object completes at once without sending anything. Otherwise cached reports
     * are prepared, sent on the controller's executor, and the unsent-reports task is completed,
     * with trySetResult ignoring a repeated completion.
     */
    override fun then(settings: AppSettings?): Task<Void?> {
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val holder = value as ControllerHolder
        CrashController.prepareReports(holder.controller as CrashController)
        val controller = holder.controller as CrashController
        controller.reportSender.send(controller.workers.executor, null)
        controller.unsentReportsTask.trySetResult(null)
        return Tasks.forResult(null)
    }

    constructor(userMetadata: UserMetadataStore) {
        kind = 13
        value = userMetadata
    }

    /**
     * Builds its own value from the kind alone. Kinds 12 and 26 start with null, and any kind not
     * listed gets an empty HashSet.
     */
    constructor(kindOnly: Int) {
        kind = kindOnly
        value = when (kindOnly) {
            9   -> LongKeyMap(null)
            10  -> RetrofitClient.getOrCreateApiService()
            12  -> null
            23  -> StateFactory.create(false)
            26  -> null
            else -> HashSet<Any>()
        }
    }

    constructor(others: ComponentOwner) {
        kind = 4
        // Held weakly, so this holder doesn't keep the owner from being collected.
        value = WeakReference<ComponentOwner>(others)
    }

    /**
     * Decodes the Base64 text with default flags into a new Parcel of kind 3. The data position is
     * reset to 0 so that readAlignedLong and readUnitValue start reading from the beginning.
     */
    constructor(encoded: String) {
        kind = 3
        val parcel = Parcel.obtain()
        value = parcel
        val decode = Base64.decode(encoded, 0)
        parcel.unmarshall(decode, 0, decode.size)
        parcel.setDataPosition(0)
    }

    companion object {
        /**
         * Volatile, so a holder assigned on one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: ValueHolder? = null
    }
}
