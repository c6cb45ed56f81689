/*
 * Gathers helpers that share only the volatile instance field and the per-object kind. An object
 * picks one of two SQLite row shapes by kind, binds it and inserts it, while the companion holds
 * static functions. Paired encoders and decoders turn network requests, URI triggers and
 * work-scheduling enums into ints or byte arrays and back, and each decoder must read fields in
 * the order its partner writes them. The composable functions drive the Composer by hand: each
 * opens a restart group, compares or remembers values in the slot table, builds nodes or layouts,
 * and, when endRestartGroup returns a scope, stores a restart object holding its arguments. The
 * rest resolve colours and strings from composition locals, format messages leniently, look up
 * view models, synthesize typefaces, read a font's metadata into a MetadataTable and call
 * functions on script objects.
 */
package app.support2


import runtime.*
import d0.*
import activity.CompatActivity
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.a0
import callbacks.DefaultCallbacks
import checks.Requirements
import clicks.ClickActions
import com.example.myapplication.dialog.IncomingRideDialog
import com.example.myapplication.service.PushDataModels.NewRidePushDataModel
import com.example.myapplication.zNetwork.models.authResponseModel.PushPref
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.k
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.u_2
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.common.util.concurrent.w_2
import composeutil.NodeKeys
import constraints.ConstraintInvalidate
import constraints.ConstraintMeasure
import constraints.ConstraintSemantics
import constraintui.ConstraintScope
import constraintui.InlineConstraintSet
import constraintui.LayoutMeasurer
import controls.Controls
import controls.FieldDefaults
import controls.Fields
import controls.Palette
import controls.PaletteLocals
import controls.Texts
import controls.TypeScale
import controls.TypeScaleLocals
import dialogs.DialogContents
import divider.ColorHolder
import divider.DividerLocals
import divider.DividerRestart
import emoji.MetadataTable
import app.ride3.RideAction
import entities.RideDistance
import flows.FlowStates
import fonts.FontSpec
import fonts.ValueChangeActions
import fonts.Weight
import graphics.Graphics
import graphics.Tints
import runtime.ComposeHelpers
import helpers.SimpleActions
import images.Images
import inputs.NameFieldRestart
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.LinkedHashSet
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.KClass
import labels.TextLambdas
import lambdas.ComposableLambdas
import app.ui.ContentLambda
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.ContentPadding
import layout.RowPolicies
import layout.Spacers
import lists.LazyStates
import listing.ListingModel
import mapview.MapHost
import maps.CameraState
import maps.GoogleMapRestart
import maps.IndoorListener
import maps.MapLifecycleEffect
import maps.MapLifecycleRestart
import maps.MapListeners
import maps.MapOptionsSource
import maps.MapTraitDefaults
import maps.MapTraits
import maps.MapUiPrefs
import maps.MapUpdateEffect
import maps.MapViewActions
import maps.PaddingDefaults
import material.MaterialActions
import measure.LayoutPolicy
import measure.Layouts
import androidx.navigation.NavController
import androidx.navigation.Navigator
import netreq.RequestCompat
import netreq.RequestCompats
import node.NodeSetters
import owners.OwnerLocals
import platform.DensityLocals
import platform.InspectionLocals
import prefs.PrefsModel
import prefs.PrefsState
import restarts.SettingsRestart
import rideui.RideCardContent
import rideui.RideCardRestart
import runtime.Composers
import runtime.Effects
import runtime.MutableValue
import runtime.Sentinels
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import screens.ScreenContents
import screens.ScreenInvalidations
import screens.ScreenMeasures
import screens.ScreenRestarts
import screens.ScreenSemantics
import script.EvalScope
import semantics.Semantics
import shapes.RoundedShapes
import socket.SocketManager
import sql.SqlConnection
import sql.SqlStatement
import status.SocketStatusEffect
import status.SocketStatusRestart
import store.SharedInstance
import text.TextActions
import text.TextStyling
import typography.AppFonts
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import units.Dps
import units.PixelDensity
import viewmodels.Extras
import viewmodels.ExtrasDefaults
import viewmodels.ModelFactory
import window.DialogOptions
import work.BackoffKind
import work.NetworkKind
import work.QuotaPolicy
import work.UriTrigger
import work.WorkStatus
import layouts.Modifiers

/**
 * kind chooses the entity: 0 means RideDistance rows and any other value means RideAction rows.
 * insert picks the SQL by kind and bindValues binds in that SQL's column order, so the two must
 * change together. Passing a value of the other type fails the cast with ClassCastException.
 */
class ColorResources(val kind: Int) {

    /**
     * Binds one row's parameters by 1-based index, in the column order of the statement insert
     * chose for the same kind.
     */
    fun bindValues(statement: SqlStatement, value: Any?) {
        when (kind) {
            0 -> {
                val i = value as RideDistance
                val rydeID = i.rydeId
                // bindText takes a non-null String, so a null rydeId is bound as SQL NULL instead.
                if (rydeID == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, rydeID)
                }
                statement.bindDouble(2, i.startLat)
                statement.bindDouble(3, i.startLng)
                statement.bindDouble(4, i.distance)
                statement.bindLong(5, i.timeStamp)
                // The id goes into the sixth slot, which the kind 0 statement wraps in nullif(?,
                // 0). An id of 0 is therefore stored as NULL, and any other id is stored as given;
                // because of OR REPLACE, a row that clashes with it is replaced.
                statement.bindLong(6, i.id)
            }
            else -> {
                val i = value as RideAction
                // Slot 1 is always bound to 0, and the ride_actions statement wraps it in
                // nullif(?, 0), so the id column receives NULL whatever the RideAction holds.
                statement.bindLong(1, 0)
                statement.bindLong(2, i.rideId)
                statement.bindLong(3, i.rydeState)
                statement.bindLong(4, i.timestamp)
                statement.bindDouble(5, i.lat)
                statement.bindDouble(6, i.lng)
                // stop_id, the seventh column, is always written as NULL.
                statement.bindNull(7)
            }
        }
    }

    /**
     * Prepares the statement for this kind, binds the value and runs it with a single step. use
     * closes the statement even when binding or stepping throws.
     */
    fun insert(connection: SqlConnection, value: Any?) {
        val sql = when (kind) {
            // Placeholder order must match bindValues: for kind 0 the slots run from rydeID in
            // slot 1 to id in slot 6.
            0 -> "INSERT OR REPLACE INTO `ryde_distance_calculator` (`rydeID`,`startLat`,`startLng`,`distance`,`timeStamp`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"
            else -> "INSERT OR REPLACE INTO `ride_actions` (`id`,`ride_id`,`ryde_state`,`timestamp`,`lat`,`lng`,`stop_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        }
        connection.prepare(sql).use { _stmt ->
            bindValues(_stmt, value)
            _stmt.step()
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: SharedInstance? = null

        @JvmStatic
        fun colorResource(id: Int, composer: Composer): Long {
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val resources = composer.consume(AndroidCompositionLocals_androidKt.c) as Resources
            val theme = context.theme
            return Graphics.colorOf(resources.getColor(id, theme))
        }

        @JvmStatic
        fun serializeRequest(requestCompat: RequestCompat): ByteArray {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return ByteArray(0)
            val network = requestCompat.request ?: return ByteArray(0)
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                ObjectOutputStream(byteArrayOutputStream).use { objectOutputStream ->
                    val transportTypes = RequestCompats.transportTypes(network)
                    val capabilities = RequestCompats.capabilities(network)
                    objectOutputStream.writeInt(transportTypes.size)
                    for (t in transportTypes) {
                        objectOutputStream.writeInt(t)
                    }
                    objectOutputStream.writeInt(capabilities.size)
                    for (c in capabilities) {
                        objectOutputStream.writeInt(c)
                    }
                }
                // toByteArray runs only after the inner use has closed the ObjectOutputStream.
                // Closing flushes the stream's buffered block data, and reading earlier could miss
                // the last ints.
                return byteArrayOutputStream.toByteArray()
            }
        }

        @JvmStatic
        fun decodeRequestCompat(bytes: ByteArray): RequestCompat {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || bytes.isEmpty()) {
                return RequestCompat(null)
            }
            ByteArrayInputStream(bytes).use { byteArrayInputStream ->
                ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                    val transportsSize = objectInputStream.readInt()
                    val transports = IntArray(transportsSize)
                    for (i in transports.indices) {
                        transports[i] = objectInputStream.readInt()
                    }
                    val capabilitiesSize = objectInputStream.readInt()
                    val capabilities = IntArray(capabilitiesSize)
                    for (i in capabilities.indices) {
                        capabilities[i] = objectInputStream.readInt()
                    }
                    return RequestCompats.create(capabilities, transports)
                }
            }
        }

        @JvmStatic
        fun stringResource(id: Int, composer: Composer): String {
            composer.consume(AndroidCompositionLocals_androidKt.a)
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            return context.resources.getString(id)
        }

        @JvmStatic
        fun serializeTriggers(triggers: Set<UriTrigger>): ByteArray {
            if (triggers.isEmpty()) {
                return ByteArray(0)
            }
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                ObjectOutputStream(byteArrayOutputStream).use { objectOutputStream ->
                    objectOutputStream.writeInt(triggers.size)
                    for (trigger in triggers) {
                        objectOutputStream.writeUTF(trigger.uri.toString())
                        objectOutputStream.writeBoolean(trigger.triggerForDescendants)
                    }
                }
                return byteArrayOutputStream.toByteArray()
            }
        }

        @JvmStatic
        fun deserializeTriggers(bytes: ByteArray): LinkedHashSet<UriTrigger> {
            val triggers = LinkedHashSet<UriTrigger>()
            if (bytes.isEmpty()) {
                return triggers
            }
            ByteArrayInputStream(bytes).use { byteArrayInputStream ->
                try {
                    ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                        val count = objectInputStream.readInt()
                        for (i in 0 until count) {
                            val uri = Uri.parse(objectInputStream.readUTF())
                            val triggerForDescendants = objectInputStream.readBoolean()
                            triggers.add(UriTrigger(triggerForDescendants, uri))
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return triggers
        }

        @JvmStatic
        fun toNetworkType(networkTypeName: Int): NetworkKind {
            return when (networkTypeName) {
                0 -> NetworkKind.NOT_REQUIRED
                1 -> NetworkKind.CONNECTED
                2 -> NetworkKind.UNMETERED
                3 -> NetworkKind.NOT_ROAMING
                4 -> NetworkKind.METERED
                5 -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        throw IllegalArgumentException("Could not convert $networkTypeName to NetworkType")
                    }
                    NetworkKind.TEMPORARILY_UNMETERED
                }

                else -> throw IllegalArgumentException("Could not convert $networkTypeName to NetworkType")
            }
        }

        @JvmStatic
        fun networkTypeToInt(networkType: NetworkKind): Int {
            when (networkType) {
                NetworkKind.NOT_REQUIRED -> return 0
                NetworkKind.CONNECTED -> return 1
                NetworkKind.UNMETERED -> return 2
                NetworkKind.NOT_ROAMING -> return 3
                NetworkKind.METERED -> return 4
                NetworkKind.TEMPORARILY_UNMETERED -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return 5
                else -> {}
            }
            throw IllegalArgumentException("Could not convert $networkType to int")
        }

        @JvmStatic
        fun toBackoffPolicy(i: Int): BackoffKind {
            return when (i) {
                0 -> BackoffKind.EXPONENTIAL
                1 -> BackoffKind.LINEAR
                else -> throw IllegalArgumentException("Could not convert $i to BackoffPolicy")
            }
        }

        @JvmStatic
        fun toWorkState(intValue: Int): WorkStatus {
            return when (intValue) {
                0 -> WorkStatus.ENQUEUED
                1 -> WorkStatus.RUNNING
                2 -> WorkStatus.SUCCEEDED
                3 -> WorkStatus.FAILED
                4 -> WorkStatus.BLOCKED
                5 -> WorkStatus.CANCELLED
                else -> throw IllegalArgumentException("Could not convert $intValue to State")
            }
        }

        @JvmStatic
        fun stateToInt(state: WorkStatus): Int {
            return when (state) {
                WorkStatus.ENQUEUED -> 0
                WorkStatus.RUNNING -> 1
                WorkStatus.SUCCEEDED -> 2
                WorkStatus.FAILED -> 3
                WorkStatus.BLOCKED -> 4
                WorkStatus.CANCELLED -> 5
            }
        }

        @JvmStatic
        fun toOutOfQuotaPolicy(intValue: Int): QuotaPolicy {
            return when (intValue) {
                0 -> QuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                1 -> QuotaPolicy.DROP_WORK_REQUEST
                else -> throw IllegalArgumentException("Could not convert $intValue to OutOfQuotaPolicy")
            }
        }

        @JvmStatic
        fun formatLenient(vararg args: Any?): String {
            val template = "expected a non-null reference"
            // the arguments are replaced in place by their string forms
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var i = 0
            while (i < values.size) {
                values[i] = lenientToString(values[i])
                i++
            }
            // The capacity allows about 16 characters per argument plus the template, to cut
            // regrowth; the builder still grows past it when needed.
            val builder = StringBuilder(values.size * 16 + template.length)
            // start substituting the arguments into the '%s' placeholders
            var templateStart = 0
            i = 0
            while (i < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i++])
                // Steps over the two characters of "%s", so the next search and the next literal
                // slice start after the placeholder.
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i++])
                while (i < values.size) {
                    builder.append(", ").append(values[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * null becomes "null". When toString throws an Exception, it is logged at WARNING under
         * the com.google.common.base.Strings logger and replaced by "<ClassName@hexIdentityHash
         * threw ExceptionClass>", so one bad argument cannot abort the whole message. An Error
         * thrown from toString is not caught and still propagates.
         */
        private fun lenientToString(o: Any?): String {
            if (o == null) {
                return "null"
            }
            try {
                return o.toString()
            } catch (e: Exception) {
                // Default toString() behavior - see Object.toString()
                val objectToString =
                    o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
                val logger = Logger.getLogger("com.google.common.base.Strings")
                logger.logp(
                    Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for $objectToString", e
                )
                return ("<" + objectToString + " threw "
                        + e.javaClass.name + ">")
            }
        }

        @JvmStatic
        fun obtainViewModel(
            viewModelClass: KClass<out ViewModel>,
            owner: ViewModelStoreOwner,
            factory: ModelFactory?,
            extras: Extras,
            composer: Composer,
        ): ViewModel {
            val provider = if (factory != null) {
                ViewModelProvider(owner.viewModelStore, factory, extras)
            } else if (owner is HasDefaultViewModelProviderFactory) {
                ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            } else {
                a0.v(owner)
            }
            return provider.get(viewModelClass)
        }

        @JvmStatic
        fun drawDivider(
            modifier: Modifier,
            color: Long,
            thickness: Float,
            startIndent: Float,
            composer: Composer,
            changed: Int,
        ) {
            var lineColor = color
            var lineThickness = thickness
            var indent = startIndent
            composer.startRestartGroup(-1249392198)
            // dirty ORs the caller's changed bits with 4 when modifier differs from the last
            // composition (2 when not) and with the constant 0xd90. shouldExecute receives bit 1
            // and whether the masked bits differ from 1170. The else branch's skipToGroupEnd keeps
            // the last output.
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or 0xd90
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.startDefaults()
                // If bit 1 of changed is set and the stored defaults are still valid, the defaults
                // pass is skipped and the caller's values stand. In every other case color,
                // thickness and startIndent are replaced by the content colour at 0.12 alpha, a
                // thickness of 1 and an indent of 0, whatever the caller passed.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    lineColor = Tints.withAlpha(0.12f, (composer.consume(DividerLocals.contentColor) as ColorHolder).color())
                    lineThickness = 1f
                    indent = 0f
                }
                composer.endDefaults()
                var indentModifier: Modifier = Modifier
                // Padding is added only for a non-zero indent, so the zero case keeps the plain
                // Modifier.
                if (indent != 0.0f) {
                    indentModifier = Modifiers.padding(indentModifier, indent, 0.0f, 0.0f, 0.0f, 14)
                }
                // a zero thickness means one physical pixel
                val height: Float
                if (Dps.same(lineThickness, 0.0f)) {
                    composer.startReplaceGroup(-129273423)
                    // Example: at a density scale of 2.0 the height is 1 / 2.0 = 0.5, which is one
                    // pixel once multiplied back by the density. The two branches use replace
                    // groups with different keys, so switching between them does not mix their
                    // slots.
                    height = 1.0f / (composer.consume(DensityLocals.density) as PixelDensity).scale()
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-129206866)
                    composer.endGroup(false)
                    height = lineThickness
                }
                Boxes.box(
                    Modifiers.background(
                        Modifiers.height(
                            androidx.compose.foundation.layout.d_2.c(modifier.then(indentModifier), 1.0f), height
                        ), lineColor, Graphics.rectangle
                    ), composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            // When a scope comes back, DividerRestart is stored so the runtime can recompose this
            // call alone with the values used here.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = DividerRestart(modifier, lineColor, lineThickness, indent, changed)
            }
        }

        @JvmStatic
        fun googleMap(
            modifier: Modifier,
            cameraState: CameraState,
            optionsSource: MapOptionsSource?,
            traits: MapTraits?,
            uiPrefs: MapUiPrefs,
            indoorListener: IndoorListener?,
            onMapClick: Function1<*, *>?,
            contentPadding: ContentPadding?,
            content: ContentLambda,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(-779704634)
            // The dirty word combines changed, fixed bits, and composer.changed results for
            // modifier, cameraState and uiPrefs. Bit 0x20 of defaults later selects
            // MapTraitDefaults.defaults for traits, and bit 0x200 sets the click callback to null.
            val withStatic = changed or 6
            val dirtyBase = (if ((changed and 0x70) == 0) withStatic or (if (composer.changed(modifier)) 32 else 16) else withStatic) or
                (if (composer.changed(cameraState)) 256 else 128)
            val traitsDefault = defaults and 0x20
            val dirtyWithTraits = 0x80000 or (if (traitsDefault != 0) 0x16c00 or dirtyBase else dirtyBase or 0x6c00) or
                (if (composer.changed(uiPrefs)) 8388608 else 4194304)
            val dirtyWithListener = 0x6000000 or dirtyWithTraits
            val clickDefault = defaults and 0x200
            var dirty: Int
            var mapClick: Function1<*, *>?
            if (clickDefault != 0) {
                dirty = dirtyWithTraits or 0x36000000
                mapClick = onMapClick
            } else {
                mapClick = onMapClick
                dirty = dirtyWithListener or (if (composer.changedInstance(onMapClick)) 536870912 else 268435456)
            }
            val currentSource: MapOptionsSource?
            val currentTraits: MapTraits?
            val currentListener: IndoorListener?
            val currentPadding: ContentPadding?
            if ((defaults and 0x60) == 96 && (0x5b6db6db and dirty) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
                currentSource = optionsSource
                currentTraits = traits
                currentListener = indoorListener
                currentPadding = contentPadding
            } else {
                composer.startDefaults()
                // If bit 1 of changed is set and defaults are valid, the caller's values are kept.
                // Otherwise the defaults pass always replaces optionsSource, indoorListener and
                // contentPadding with their standard values, and replaces traits and the click
                // callback only when their bits in defaults are set.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    currentTraits = traits
                    currentListener = indoorListener
                    currentPadding = contentPadding
                    dirty = if (traitsDefault != 0) dirty and 0x70000.inv() else dirty
                    currentSource = optionsSource
                } else {
                    currentSource = MapOptionsSource.standard
                    if (traitsDefault != 0) {
                        currentTraits = MapTraitDefaults.defaults
                        dirty = dirty and 0x70000.inv()
                    } else {
                        currentTraits = traits
                    }
                    currentListener = IndoorListener.standard
                    mapClick = if (clickDefault != 0) null else mapClick
                    currentPadding = PaddingDefaults.none
                }
                composer.endDefaults()
                composer.startReplaceableGroup(1548707133)
                // in inspection mode only an empty box is drawn
                if (composer.consume(InspectionLocals.inspectionMode) as Boolean) {
                    Boxes.box(modifier, composer, (dirty shr 3) and 0xe)
                    composer.endGroup(false)
                    // The early return still closes the replaceable group and the restart group
                    // and registers a restart, which keeps the group structure balanced. The
                    // restart's last argument is 0 here and 1 on the normal path.
                    val scope = composer.endRestartGroup() ?: return
                    scope.updateScope = GoogleMapRestart(
                        modifier, cameraState, currentSource, currentTraits, uiPrefs, currentListener,
                        mapClick, currentPadding, content, changed, defaults, 0
                    )
                    return
                }
                composer.endGroup(false)
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                composer.startReplaceableGroup(-492369756)
                var mapViewValue = composer.rememberedValue()
                val empty = Composers.empty
                // MapHost is built once for this position in the composition, with default
                // GoogleMapOptions and the composition Context. Later recompositions get the same
                // view back from the slot table, so changing arguments does not recreate the map.
                if (mapViewValue === empty) {
                    val options = GoogleMapOptions()
                    mapViewValue = MapHost(context, options)
                    composer.updateRememberedValue(mapViewValue)
                }
                composer.endGroup(false)
                val mapView = mapViewValue as MapHost
                androidx.compose.ui.viewinterop.a_2.a(MapViewActions(mapView, 0), modifier, null, composer, dirty and 0x70)
                // Passing the same remembered MapHost binds the lifecycle effects to this view and
                // no other.
                mapLifecycle(mapView, composer, 8)
                composer.startReplaceableGroup(-492369756)
                var listenersValue = composer.rememberedValue()
                if (listenersValue === empty) {
                    listenersValue = MapListeners()
                    composer.updateRememberedValue(listenersValue)
                }
                composer.endGroup(false)
                val listeners = listenersValue as MapListeners
                // The holder is updated in place on every composition instead of being rebuilt, so
                // the launched effect that captured it sees the current indoor listener and click
                // callback. The other five callbacks are always cleared to null.
                listeners.indoorStateListener.value = currentListener
                listeners.mapClick.value = mapClick
                listeners.mapLongClick.value = null
                listeners.mapLoaded.value = null
                listeners.myLocationButtonClick.value = null
                listeners.myLocationClick.value = null
                listeners.poiClick.value = null
                // Each rememberUpdated reference is refreshed with its argument on every
                // composition. The effect below reads through them because its key Unit gives
                // recomposition no new key to restart on. The first reference always holds null.
                val nullRef = ComposeHelpers.rememberUpdated(null, composer)
                val cameraStateRef = ComposeHelpers.rememberUpdated(cameraState, composer)
                val paddingRef = ComposeHelpers.rememberUpdated(currentPadding, composer)
                val uiPrefsRef = ComposeHelpers.rememberUpdated(uiPrefs, composer)
                val traitsRef = ComposeHelpers.rememberUpdated(currentTraits, composer)
                val parentContext = ComposeHelpers.rememberCompositionContext(composer)
                val contentRef = ComposeHelpers.rememberUpdated(content, composer)
                Effects.launchedEffect(
                    composer, Unit,
                    MapUpdateEffect(
                        mapView, parentContext, listeners, dirty, cameraState, cameraStateRef, paddingRef,
                        nullRef, traitsRef, uiPrefsRef, contentRef, null
                    )
                )
            }
            // On the normal path the restart receives the current source, traits, listener,
            // padding and click callback, with 1 as its last argument.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = GoogleMapRestart(
                    modifier, cameraState, currentSource, currentTraits, uiPrefs, currentListener,
                    mapClick, currentPadding, content, changed, defaults, 1
                )
            }
        }

        @JvmStatic
        fun mapLifecycle(mapView: MapHost, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1013003870)
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val lifecycle = (composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner)
                .lifecycle
            composer.startReplaceableGroup(-492369756)
            var eventValue = composer.rememberedValue()
            if (eventValue === Composers.empty) {
                eventValue = mutableStateOf(Lifecycle.Event.ON_CREATE)
                composer.updateRememberedValue(eventValue)
            }
            composer.endGroup(false)
            val previousEvent = eventValue as MutableValue
            Effects.lifecycleEffect(context, lifecycle, mapView, MapLifecycleEffect(mapView, previousEvent, lifecycle, context), composer)
            Effects.disposableEffect(mapView, MapViewActions(mapView, 1), composer)
            val scope = composer.endRestartGroup() ?: return
            scope.updateScope = MapLifecycleRestart(mapView, changed, 0)
        }

        @JvmStatic
        fun rideCard(
            modifier: Modifier,
            position: Int,
            title: String,
            subtitle: String,
            location: LatLng,
            onAction: Function1<*, *>?,
            onSelect: Function1<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-94551151)
            composer.changed(position)
            composer.changed(title)
            composer.changed(subtitle)
            composer.changedInstance(onSelect)
            composer.startDefaults()
            val empty = Composers.empty
            val action: Function1<*, *>?
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                action = onAction
            } else {
                composer.startReplaceGroup(1164995341)
                var defaultAction = composer.rememberedValue()
                // The fallback callback is created once and remembered, so it keeps one identity
                // across recompositions.
                if (defaultAction === empty) {
                    defaultAction = DefaultCallbacks(9)
                    composer.updateRememberedValue(defaultAction)
                }
                action = defaultAction as Function1<*, *>
                composer.endGroup(false)
            }
            composer.endDefaults()
            val cardModifier = Modifiers.defaultMinSize(
                androidx.compose.foundation.layout.d_2.c(
                    Modifiers.padding(modifier, 26f, 15f), 1.0f
                ), 0.0f, 40f, 1
            )
            ComposeHelpers.startGroups(-1003410150, 212064437, composer, false)
            val density = composer.consume(DensityLocals.density) as PixelDensity
            val measurerValue = composer.rememberedValue()
            val measurer = (if (measurerValue === empty) ComposeHelpers.createMeasurer(density, composer) else measurerValue) as LayoutMeasurer
            val scopeValue = composer.rememberedValue()
            val layoutScope = (if (scopeValue === empty) ComposeHelpers.createScope(composer) else scopeValue) as ConstraintScope
            var remeasureValue = composer.rememberedValue()
            if (remeasureValue === empty) {
                remeasureValue = mutableStateOf(false)
                composer.updateRememberedValue(remeasureValue)
            }
            val remeasureRequested = remeasureValue as MutableValue
            val constraintSetValue = composer.rememberedValue()
            val constraintSet = (if (constraintSetValue === empty) ComposeHelpers.createConstraintSet(layoutScope, composer) else constraintSetValue) as InlineConstraintSet
            var contentTrackerValue = composer.rememberedValue()
            if (contentTrackerValue === empty) {
                neverEqualPolicy()
                // The tracker uses a never-equal policy, so every write to it, even of the same
                // Unit, invalidates whoever reads it. It is shared by the measure policy and the
                // content lambda.
                contentTrackerValue = ComposeHelpers.createState(Unit, Sentinels.neverEqual, composer)
            }
            val contentTracker = contentTrackerValue as MutableValue
            val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
            var policyValue = composer.rememberedValue()
            // The policy is rebuilt whenever the measurer instance changes. This keeps it bound to
            // the current measurer, constraint set, tracker and remeasure flag.
            if (measurerChanged || policyValue === empty) {
                policyValue = ConstraintMeasure(contentTracker, measurer, constraintSet, remeasureRequested, 11)
                composer.updateRememberedValue(policyValue)
            }
            val measurePolicy = policyValue as LayoutPolicy
            var invalidateValue = composer.rememberedValue()
            if (invalidateValue === empty) {
                // Created once with no key, because the remeasure flag and constraint set it holds
                // are themselves remembered.
                invalidateValue = ConstraintInvalidate(remeasureRequested, constraintSet, 11)
                composer.updateRememberedValue(invalidateValue)
            }
            val onHelpersChanged = invalidateValue as Function0<*>
            val measurerInstanceChanged = composer.changedInstance(measurer)
            var semanticsValue = composer.rememberedValue()
            if (measurerInstanceChanged || semanticsValue === empty) {
                semanticsValue = ConstraintSemantics(measurer, 11)
                composer.updateRememberedValue(semanticsValue)
            }
            // The layout receives the semantics-wrapped card modifier, a content lambda stored
            // under key 1200550679, and the measure policy built above.
            Layouts.layout(
                Semantics.semantics(cardModifier, false, semanticsValue as Function1<*, *>),
                ComposableLambdas.lambda(
                    1200550679,
                    RideCardContent(contentTracker, layoutScope, onHelpersChanged, position, title, subtitle, action, location, onSelect),
                    composer
                ), measurePolicy, composer, 48
            )
            composer.endGroup(false)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = RideCardRestart(modifier, position, title, subtitle, location, action, onSelect, changed)
            }
        }

        @JvmStatic
        fun listingScreen(router: NavController, model: ListingModel?, composer: Composer, changed: Int) {
            composer.startRestartGroup(673433534)
            composer.startDefaults()
            val screenModel: ListingModel?
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                screenModel = model
            } else {
                // Without a model from the skip path, one is fetched from the ViewModelStoreOwner
                // composition local, and a missing owner throws IllegalStateException. Extras come
                // from the owner's defaults when it has a default factory, otherwise they are the
                // empty extras.
                val owner = OwnerLocals.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else ExtrasDefaults.empty
                screenModel = obtainViewModel(ListingModel::class, owner, null, extras, composer) as ListingModel
            }
            composer.endDefaults()
            // On the skip path the model comes straight from the argument, so a null model there
            // fails the !! with NullPointerException.
            val uiState = FlowStates.collect(screenModel!!.uiState, composer)
            val listState = LazyStates.rememberListState(0, composer, 3)
            val screenModifier = Modifiers.background(
                Modifiers.fillMaxSize, colorResource(2131099770, composer), Graphics.rectangle
            )
            ComposeHelpers.startGroups(-1003410150, 212064437, composer, false)
            val density = composer.consume(DensityLocals.density) as PixelDensity
            val measurerValue = composer.rememberedValue()
            val empty = Composers.empty
            val measurer = (if (measurerValue === empty) ComposeHelpers.createMeasurer(density, composer) else measurerValue) as LayoutMeasurer
            val scopeValue = composer.rememberedValue()
            val layoutScope = (if (scopeValue === empty) ComposeHelpers.createScope(composer) else scopeValue) as ConstraintScope
            var remeasureValue = composer.rememberedValue()
            if (remeasureValue === empty) {
                remeasureValue = mutableStateOf(false)
                composer.updateRememberedValue(remeasureValue)
            }
            val remeasureRequested = remeasureValue as MutableValue
            val constraintSetValue = composer.rememberedValue()
            val constraintSet = (if (constraintSetValue === empty) ComposeHelpers.createConstraintSet(layoutScope, composer) else constraintSetValue) as InlineConstraintSet
            var contentTrackerValue = composer.rememberedValue()
            if (contentTrackerValue === empty) {
                neverEqualPolicy()
                contentTrackerValue = ComposeHelpers.createState(Unit, Sentinels.neverEqual, composer)
            }
            val contentTracker = contentTrackerValue as MutableValue
            val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
            var policyValue = composer.rememberedValue()
            if (measurerChanged || policyValue === empty) {
                val policy = ScreenMeasures(contentTracker, measurer, constraintSet, remeasureRequested, 0)
                composer.updateRememberedValue(policy)
                policyValue = policy
            }
            val measurePolicy = policyValue as LayoutPolicy
            var invalidateValue = composer.rememberedValue()
            if (invalidateValue === empty) {
                invalidateValue = ScreenInvalidations(remeasureRequested, constraintSet, 0)
                composer.updateRememberedValue(invalidateValue)
            }
            val onHelpersChanged = invalidateValue as Function0<*>
            val measurerInstanceChanged = composer.changedInstance(measurer)
            var semanticsValue = composer.rememberedValue()
            if (measurerInstanceChanged || semanticsValue === empty) {
                semanticsValue = ScreenSemantics(measurer, 0)
                composer.updateRememberedValue(semanticsValue)
            }
            Layouts.layout(
                Semantics.semantics(screenModifier, false, semanticsValue as Function1<*, *>),
                ComposableLambdas.lambda(
                    1200550679,
                    ScreenContents(contentTracker, layoutScope, onHelpersChanged, listState, uiState, router, screenModel),
                    composer
                ), measurePolicy, composer, 48
            )
            composer.endGroup(false)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = ScreenRestarts(router, changed, 0, screenModel)
            }
        }

        @JvmStatic
        fun notificationItem(notificationItemModel: PushPref, onClick: Function1<*, *>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1947236834)
            val base = Modifier
            val clickable = Modifiers.clickable(
                Modifiers.wrapContentHeight(base, 3), null,
                ClickActions(18, notificationItemModel, onClick), 15
            )
            val background = colorResource(2131101144, composer)
            val corner = 10f
            val card = androidx.compose.foundation.layout.d_2.c(
                Modifiers.background(clickable, background, RoundedShapes.rounded(corner)), 1.0f
            )
            val endPadding = 20f
            val cardPadded = Modifiers.padding(card, 0.0f, 0.0f, endPadding, 0.0f, 11)
            val top = Arrangements.top
            val start = Alignment.Start

            // outer column
            val outerPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
            // The compound key hash is compared with the remembered slot value, so the node's key
            // hash is written only on insertion or when it changed.
            val outerHash = composer.compoundKeyHash.hashCode()
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = composer.materialize(cardPadded)
            val constructor = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            ComposeHelpers.setNodeValue(composer, outerPolicy, setPolicy)
            val setLocals = NodeSetters.setLocalMap
            ComposeHelpers.setNodeValue(composer, outerLocals, setLocals)
            val setHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != outerHash) {
                NodeKeys.updateKeyHash(outerHash, composer, outerHash, setHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeHelpers.setNodeValue(composer, outerModifier, setModifier)

            // row
            val centerVertically = Alignment.CenterVertically
            val rowModifier = Modifiers.padding(base, corner, 0.0f, 2)
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48)
            val rowHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeValue(composer, rowPolicy, setPolicy)
            ComposeHelpers.setNodeValue(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                NodeKeys.updateKeyHash(rowHash, composer, rowHash, setHash)
            }
            ComposeHelpers.setNodeValue(composer, rowMaterialized, setModifier)

            // text column
            val textColumnModifier = Modifiers.padding(base, 0.0f, 0.0f, endPadding, 0.0f, 11)
            val textColumnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
            val textColumnHash = composer.compoundKeyHash.hashCode()
            val textColumnLocals = composer.currentCompositionLocalMap
            val textColumnMaterialized = composer.materialize(textColumnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setNodeValue(composer, textColumnPolicy, setPolicy)
            ComposeHelpers.setNodeValue(composer, textColumnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                NodeKeys.updateKeyHash(textColumnHash, composer, textColumnHash, setHash)
            }
            ComposeHelpers.setNodeValue(composer, textColumnMaterialized, setModifier)

            val title = notificationItemModel.title.toString()
            val titleColor = colorResource(2131100025, composer)
            val titleTint = Tints.ink
            val family = AppFonts.family
            val titleWeight = Weight(600)
            val titleSize = runtime.TextUnits.sp(14)
            Texts.text(
                title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                TextStyling(titleTint, titleSize, titleWeight, family, 0L, 0, 0L, 16777176), composer, 0, 0, 65530
            )
            val content = notificationItemModel.content.toString()
            val contentColor = colorResource(2131100025, composer)
            val contentModifier = Modifiers.padding(base, 0.0f, corner, 1)
            val contentTint = Tints.mutedInk
            val contentWeight = Weight(400)
            Texts.text(
                content, contentModifier, contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                TextStyling(contentTint, 0L, contentWeight, family, 0L, 0, 0L, 16777178), composer, 48, 0, 65528
            )
            // endGroup(true) closes the text column node. The next two such calls close the row
            // and then the outer column, which places the divider inside the column after the row.
            composer.endGroup(true)
            // The check tests the constant weight 1.0 against zero, following the rule that a
            // layout weight must be positive. With 1.0 it always passes.
            if (!(1.0f > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero")
            }
            Spacers.spacer(composer, LayoutWeightElement(1.0f, true).then(Modifiers.fillMaxHeight))
            val gap = 16f
            Spacers.spacer(composer, Modifiers.width(base, gap))
            val checkedColor = colorResource(2131100694, composer)
            val uncheckedColor = colorResource(2131100034, composer)
            val paletteLocal = PaletteLocals.local
            val switchColors = Controls.switchColors(
                checkedColor, uncheckedColor,
                (composer.consume(paletteLocal) as Palette).checkedTone,
                (composer.consume(paletteLocal) as Palette).uncheckedTone,
                composer
            )
            val status = notificationItemModel.status
            // The switch is checked only when status is exactly 1, and enabled only when
            // isEditable is exactly 1. null or any other value gives unchecked and disabled.
            val checked = status != null && status == 1
            val editable = notificationItemModel.isEditable
            val enabled = editable != null && editable == 1
            composer.startReplaceGroup(1635042686)
            var checkedChangeValue = composer.rememberedValue()
            if (checkedChangeValue === Composers.empty) {
                // The switch gets the same remembered MaterialActions(18) handler on each
                // recomposition; it is built without the item or onClick.
                checkedChangeValue = MaterialActions(18)
                composer.updateRememberedValue(checkedChangeValue)
            }
            val onCheckedChange = checkedChangeValue as Function1<*, *>
            composer.endGroup(false)
            androidx.compose.material3.a_2.a(checked, onCheckedChange, null, enabled, switchColors, composer, 48, 76)
            Spacers.spacer(composer, Modifiers.width(base, gap))
            composer.endGroup(true)
            Controls.divider(
                androidx.compose.foundation.layout.d_2.c(
                    Modifiers.background(
                        Modifiers.height(base, 1f),
                        colorResource(2131100025, composer), Graphics.rectangle
                    ), 1.0f
                ), 0.0f, 0L, composer, 0, 6
            )
            composer.endGroup(true)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart re-runs with the same item and onClick.
                scope.updateScope = ScreenRestarts(notificationItemModel, changed, 18, onClick)
            }
        }

        @JvmStatic
        fun notificationSettingsScreen(navController: Navigator<*>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1442516212)
            val owner = OwnerLocals.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else ExtrasDefaults.empty
            val model = obtainViewModel(PrefsModel::class, owner, null, extras, composer) as PrefsModel
            val uiState = FlowStates.collect(model.uiState, composer)
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            // The dialog branch has its own replace group, so showing or hiding it does not shift
            // the slots of the layout that follows.
            composer.startReplaceGroup(150937951)
            val showDialog = (uiState.value as PrefsState).showDialog
            val empty = Composers.empty
            if (showDialog) {
                composer.startReplaceGroup(150939807)
                var dismissValue = composer.rememberedValue()
                // The dismiss handler is remembered inside the dialog's group. Hiding the dialog
                // drops that group, so the next showing creates a new handler.
                if (dismissValue === empty) {
                    dismissValue = SimpleActions(18)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                composer.endGroup(false)
                com.google.common.util.concurrent.v_2.a(onDismiss, DialogOptions(4, false, false), DialogContents.progress, composer, 438, 0)
            }
            composer.endGroup(false)
            val screenModifier = Modifiers.background(
                Modifier, colorResource(2131099686, composer), Graphics.rectangle
            ).then(Modifiers.fillMaxSize)
            composer.startReplaceGroup(-1003410150)
            composer.startReplaceGroup(212064437)
            composer.endGroup(false)
            val density = composer.consume(DensityLocals.density) as PixelDensity
            val measurerValue = composer.rememberedValue()
            val measurer = (if (measurerValue === empty) ComposeHelpers.createMeasurer(density, composer) else measurerValue) as LayoutMeasurer
            val scopeValue = composer.rememberedValue()
            val layoutScope = (if (scopeValue === empty) ComposeHelpers.createScope(composer) else scopeValue) as ConstraintScope
            var remeasureValue = composer.rememberedValue()
            if (remeasureValue === empty) {
                remeasureValue = mutableStateOf(false)
                composer.updateRememberedValue(remeasureValue)
            }
            val remeasureRequested = remeasureValue as MutableValue
            val constraintSetValue = composer.rememberedValue()
            val constraintSet = (if (constraintSetValue === empty) ComposeHelpers.createConstraintSet(layoutScope, composer) else constraintSetValue) as InlineConstraintSet
            var contentTrackerValue = composer.rememberedValue()
            if (contentTrackerValue === empty) {
                neverEqualPolicy()
                contentTrackerValue = ComposeHelpers.createState(Unit, Sentinels.neverEqual, composer)
            }
            val contentTracker = contentTrackerValue as MutableValue
            val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
            var policyValue = composer.rememberedValue()
            if (measurerChanged || policyValue === empty) {
                policyValue = ScreenMeasures(contentTracker, measurer, constraintSet, remeasureRequested, 20)
                composer.updateRememberedValue(policyValue)
            }
            val measurePolicy = policyValue as LayoutPolicy
            var invalidateValue = composer.rememberedValue()
            if (invalidateValue === empty) {
                invalidateValue = ScreenInvalidations(remeasureRequested, constraintSet, 20)
                composer.updateRememberedValue(invalidateValue)
            }
            val onHelpersChanged = invalidateValue as Function0<*>
            val measurerInstanceChanged = composer.changedInstance(measurer)
            var semanticsValue = composer.rememberedValue()
            if (measurerInstanceChanged || semanticsValue === empty) {
                semanticsValue = ScreenSemantics(measurer, 20)
                composer.updateRememberedValue(semanticsValue)
            }
            Layouts.layout(
                Semantics.semantics(screenModifier, false, semanticsValue as Function1<*, *>),
                ComposableLambdas.lambda(
                    1200550679,
                    ScreenContents(contentTracker, layoutScope, onHelpersChanged, uiState, navController, model, context),
                    composer
                ), measurePolicy, composer, 48
            )
            composer.endGroup(false)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = SettingsRestart(navController, model, changed, 5)
            }
        }

        @JvmStatic
        fun socketStatusIcon(modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(477703116)
            // Skips only when the combined bits masked with 0xb equal 2 and the composer is
            // skipping. Example: changed = 0 and an unchanged modifier give 2 | 0 = 2, and 2 and
            // 0xb = 2, so the body is skipped.
            if ((((if (composer.changed(modifier)) 4 else 2) or changed) and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-1406084044)
                var managerValue = composer.rememberedValue()
                val empty = Composers.empty
                val managerCompanion = SocketManager.companion
                if (managerValue === empty) {
                    managerValue = managerCompanion.instance()
                    composer.updateRememberedValue(managerValue)
                }
                val manager = managerValue as SocketManager
                // endAndStartGroup closes the previous replace group and opens the next one with
                // the given key, so each remembered value sits in its own group.
                var connectedValue = ComposeHelpers.endAndStartGroup(composer, false, -1406081977)
                if (connectedValue === empty) {
                    connectedValue = mutableStateOf(manager.connected.value)
                    composer.updateRememberedValue(connectedValue)
                }
                val connected = connectedValue as MutableValue
                var reconnectingValue = ComposeHelpers.endAndStartGroup(composer, false, -1406079311)
                if (reconnectingValue === empty) {
                    reconnectingValue = mutableStateOf(managerCompanion.instance().reconnecting)
                    composer.updateRememberedValue(reconnectingValue)
                }
                val reconnecting = reconnectingValue as MutableValue
                composer.endGroup(false)
                // The key is Unit, which never differs between compositions, so recomposition
                // gives no new key to restart the effect on.
                Effects.launchedEffect(composer, Unit, SocketStatusEffect(manager, connected, reconnecting, null))
                composer.startReplaceGroup(-1406067268)
                var disposeValue = composer.rememberedValue()
                if (disposeValue === empty) {
                    disposeValue = TextActions(28)
                    composer.updateRememberedValue(disposeValue)
                }
                val disposeEffect = disposeValue as Function1<*, *>
                composer.endGroup(false)
                Effects.disposableEffect(Unit, disposeEffect, composer)
                // Connected takes priority: when connected is true the first drawable is shown
                // whatever reconnecting holds. Only when not connected does reconnecting select
                // the second, and the third appears when both are false.
                val icon = if (connected.value as Boolean) 2131231226
                else if (reconnecting.value as Boolean) 2131231480 else 2131231443
                val boxModifier = Modifiers.wrapContentHeight(modifier, 3)
                val boxPolicy = Boxes.boxPolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val constructor = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                ComposeHelpers.setNodeValue(composer, locals, NodeSetters.setLocalMap)
                val setHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeKeys.updateKeyHash(keyHash, composer, keyHash, setHash)
                }
                ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
                Images.image(
                    ComposeHelpers.painterResource(icon, composer, 0), "Socket Status",
                    Modifiers.size(Modifier, 10f), null, null, 0.0f, null, composer, 56, 120
                )
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = SocketStatusRestart(modifier, changed, 0)
            }
        }

        @JvmStatic
        fun nameField(
            label: String?,
            placeholder: String,
            modifier: Modifier,
            onValueChange: Function1<*, *>,
            showLabel: Boolean,
            initialValue: String,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1516706321)
            // The dirty word is 32 or 16 for placeholder, 2048 or 1024 for onValueChange, and
            // 131072 or 65536 for initialValue, each depending on whether the composer saw a
            // change, plus the caller's bits and 6.
            val dirty = changed or 6 or (if (composer.changed(placeholder)) 32 else 16) or
                (if (composer.changedInstance(onValueChange)) 2048 else 1024) or
                (if (composer.changed(initialValue)) 131072 else 65536)
            val currentLabel: String?
            if ((0x5b6db and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
                currentLabel = label
            } else {
                val typeScaleLocal = TypeScaleLocals.local
                val bodyStyle = (composer.consume(typeScaleLocal) as TypeScale).bodyStyle
                val family = AppFonts.family
                val fieldWeight = Weight(500)
                val fieldSize = runtime.TextUnits.sp(16)
                val letterSpacing = runtime.packTextUnit(0.0f, 4294967296L)
                val lineHeight = runtime.packTextUnit(20.0f, 4294967296L)
                // The field style copies the type scale's body style and overrides colour, size 16
                // sp, weight 500, the app font family, letter spacing and line height.
                val fieldStyle = TextStyling.copyOf(
                    bodyStyle, colorResource(2131100024, composer), fieldSize, fieldWeight, family,
                    letterSpacing, 0, lineHeight, null, null, 16645976
                )
                composer.startReplaceGroup(-59477047)
                var textValue = composer.rememberedValue()
                val empty = Composers.empty
                if (textValue === empty) {
                    textValue = mutableStateOf(initialValue)
                    composer.updateRememberedValue(textValue)
                }
                val text = textValue as MutableValue
                composer.endGroup(false)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val constructor = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.setNodeValue(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                ComposeHelpers.setNodeValue(composer, locals, NodeSetters.setLocalMap)
                val setHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeKeys.updateKeyHash(keyHash, composer, keyHash, setHash)
                }
                ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
                composer.startReplaceGroup(-434741368)
                val base = Modifier
                if (showLabel) {
                    val labelBase = (composer.consume(typeScaleLocal) as TypeScale).bodyStyle
                    val labelWeight = Weight(600)
                    val labelSize = runtime.TextUnits.sp(14)
                    val labelSpacing = runtime.packTextUnit(0.0f, 4294967296L)
                    val labelLineHeight = runtime.packTextUnit(19.6f, 4294967296L)
                    val labelStyle = TextStyling.copyOf(
                        labelBase, colorResource(2131100024, composer), labelSize, labelWeight, family,
                        labelSpacing, 3, labelLineHeight, null, null, 16613208
                    )
                    Texts.text(
                        "Name", Modifiers.height(base, 20f), 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, labelStyle, composer, 54, 0, 65532
                    )
                    Spacers.spacer(composer, Modifiers.height(base, 6f))
                }
                composer.endGroup(false)
                val value = text.value as String
                val fieldModifier = Modifiers.height(
                    androidx.compose.foundation.layout.d_2.c(base, 1.0f), 48f
                )
                val focusedTone = colorResource(2131100032, composer)
                val unfocusedTone = colorResource(2131100032, composer)
                val clear = Tints.clear
                val colors = FieldDefaults.colors(
                    0L, 0L, 0L, focusedTone, unfocusedTone, 0L, colorResource(2131100024, composer), 0L, clear, clear,
                    0L, 0L, clear, clear, 0L, 0L, composer, 2122311375, 4095
                )
                val shape = RoundedShapes.rounded(8f)
                composer.startReplaceGroup(-434717999)
                // The onValueChange part of dirty is 2048 when changedInstance reported a change
                // and 1024 when not, and the 0x1c00 mask keeps just those bits plus any the caller
                // set there. Equality with 2048 rebuilds the handler for a new callback; otherwise
                // the remembered handler holding the earlier callback is reused.
                val callbackChanged = (dirty and 0x1c00) == 2048
                var changeValue = composer.rememberedValue()
                if (callbackChanged || changeValue === empty) {
                    changeValue = ValueChangeActions(6, onValueChange, text)
                    composer.updateRememberedValue(changeValue)
                }
                val onChange = changeValue as Function1<*, *>
                composer.endGroup(false)
                Fields.outlinedField(
                    value, onChange, fieldModifier, false, false, fieldStyle,
                    ComposableLambdas.lambda(1036973890, TextLambdas(placeholder, 4), composer), null, null, null,
                    null, true, 0, 0, shape, colors, composer, 12583296, 12582912, 1965912
                )
                composer.endGroup(true)
                // The label passed to the restart after the body has run is the literal "Name". On
                // a skip it is the label that was passed in.
                currentLabel = "Name"
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = NameFieldRestart(currentLabel, placeholder, modifier, onValueChange, showLabel, initialValue, changed)
            }
        }

        @JvmStatic
        fun createTypeface(
            synthesis: Int,
            typeface: Any,
            font: FontSpec,
            requestedWeight: Weight,
            requestedStyle: Int,
        ): Any {
            if (typeface !is Typeface) {
                return typeface
            }
            val synthesizeWeight = (synthesis and 1) != 0 && font.weight != requestedWeight &&
                requestedWeight.compareWith(Weight.threshold) >= 0 && font.weight.value < Weight.threshold.value
            val synthesizeStyle = (synthesis and 2) != 0 && requestedStyle != 0
            if (!synthesizeStyle && !synthesizeWeight) {
                return typeface
            }
            // Before API 28 only the Typeface style constants are available, so weight can only
            // become bold. Italic plus weight gives 3 (BOLD_ITALIC), weight alone 1 (BOLD), italic
            // alone 2 (ITALIC), and neither 0 (NORMAL). Example: synthesis 3 with requestedStyle 1
            // and a weight to synthesize gives 3. A non-zero requestedStyle other than 1 turns on
            // style synthesis but not italic, giving 0 or 1.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val italic = synthesizeStyle && requestedStyle == 1
                val style = if (italic && synthesizeWeight) {
                    3
                } else if (synthesizeWeight) {
                    1
                } else if (italic) {
                    2
                } else {
                    0
                }
                return Typeface.create(typeface, style)
            }
            // From API 28 the exact weight is passed: the requested weight when synthesizing,
            // otherwise the font's own. Italic is set only for requestedStyle 1.
            val weight = if (synthesizeWeight) requestedWeight.value else font.weight.value
            return Typeface.create(typeface, weight, synthesizeStyle && requestedStyle == 1)
        }

        @JvmStatic
        fun throwMissingSavedState(key: String) {
            throw IllegalArgumentException(
                "No valid saved state was found for the key '$key'. " +
                    "It may be missing, null, or not of the expected type. " +
                    "This can occur if the value was saved with a different type or " +
                    "if the saved state was modified unexpectedly."
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(mappedByteBuffer: MappedByteBuffer): MetadataTable {
            val buffer = mappedByteBuffer.duplicate()
            buffer.order(ByteOrder.BIG_ENDIAN)

            // Skips the 4-byte version at the start of the header.
            buffer.position(buffer.position() + 4)

            // The table count is an unsigned 16-bit value, so masking with 0xffff keeps counts
            // above 32767 from going negative. More than 100 tables is rejected.
            val tableCount = buffer.getShort().toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }

            // Skips the 6 bytes that follow the count in the header.
            buffer.position(buffer.position() + 6)

            // look up the 'meta' table in the table directory
            var metaTableOffset: Long = -1
            // Each directory entry is 16 bytes: the tag, a 4-byte field skipped, the offset, and a
            // final 4-byte field skipped. The offset is read as unsigned through the 0xffffffff
            // mask.
            for (i in 0..<tableCount) {
                val tag = buffer.getInt()
                buffer.position(buffer.position() + 4)
                val tableOffset = buffer.getInt().toLong() and 0xffffffffL

                buffer.position(buffer.position() + 4)
                // Stops at the first entry whose tag matches the constant.
                if (1835365473 == tag) {
                    metaTableOffset = tableOffset
                    break
                }
            }

            if (metaTableOffset == -1L) {
                throw IOException("Cannot read metadata.")
            }

            // Adding (offset - position) to the position moves to metaTableOffset measured from
            // the buffer start. The next 12 bytes of the table header are skipped to reach the
            // record count.
            buffer.position(buffer.position() + (metaTableOffset - buffer.position()).toInt())
            buffer.position(buffer.position() + 12)

            val numRecords = buffer.getInt().toLong() and 0xffffffffL

            // find the 'Emji' or 'emji' record
            for (i in 0..<numRecords) {
                val tag = buffer.getInt()
                // Each record is 12 bytes: the tag, an offset from the start of the table found
                // above, and a length read only to advance the buffer.
                val dataOffset = buffer.getInt().toLong() and 0xffffffffL
                @Suppress("UNUSED_VARIABLE")
                val dataLength = buffer.getInt()

                // Either tag constant accepts the record, and the first match wins.
                if (1164798569 == tag || 1701669481 == tag) {
                    buffer.position((metaTableOffset + dataOffset).toInt())
                    val metadata = MetadataTable()
                    // From here the data is little-endian, unlike the big-endian header fields,
                    // and this order on the duplicate governs every later read through
                    // metadata.buffer.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)

                    val tableStartPosition = buffer.position()
                    val mapTableOffset = buffer.getInt(tableStartPosition)
                    // Example: if the int at the record start is 12, the root table begins 12
                    // bytes after that start. vtableStart is then that position minus the int
                    // stored there, so a stored 8 puts the vtable 8 bytes earlier, and the
                    // vtable's first short gives its size.
                    val firstEntryOffset = tableStartPosition + mapTableOffset

                    metadata.buffer = buffer
                    metadata.position = firstEntryOffset
                    metadata.vtableStart = metadata.position - buffer.getInt(metadata.position)

                    metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(metadata.vtableStart)

                    return metadata
                }
            }

            // Running out of records without a match also throws, so the caller never gets a
            // half-filled table.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun callObjectFunction(o: k, functionName: r_2, context: EvalScope, functionArgs: java.util.ArrayList<*>): o_2 {
            val name = functionName.s
            if (o.a(name)) {
                val function = o.d(name)
                if (function !is i_2) {
                    throw IllegalArgumentException(
                        "$name is not a function"
                    )
                }
                return function.b(context, functionArgs)
            }
            if ("hasOwnProperty" != name) {
                throw IllegalArgumentException(
                    "Object has no function $name"
                )
            }
            // For hasOwnProperty, w_2.I is called with the name, 1 and the arguments before the
            // first argument is read. That argument is evaluated through context.evaluator, its
            // zzi() result is tested with o.a, and the answer is o_2.h when it holds and o_2.i
            // otherwise.
            w_2.I("hasOwnProperty", 1, functionArgs)
            val property = functionArgs[0] as o_2
            if (o.a((context.evaluator as u_2).a(context, property).zzi())) {
                return o_2.h
            }
            return o_2.i
        }
    }
}
