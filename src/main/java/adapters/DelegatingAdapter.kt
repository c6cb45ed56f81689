/*
 * Implements eleven callback and adapter interfaces in one class, where the constructor chosen
 * fixes `kind` and the `delegate` object, and each method casts `delegate` to the type it needs.
 * Callers may only invoke the methods that match how the instance was built. A ByteBuffer instance
 * serves the byte-reading methods, a FloatVectorSpec instance serves the animation methods, and so
 * on. A mismatched call fails at the cast. `build(factory)` is the only method that switches on
 * `kind`, and several listener methods are empty no-ops.
 */
package adapters

import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import appbar.PanelCallback
import appbar.ToolbarActionHost
import assets.AssetOpener
import bytes.ByteSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.LocalUriFetcher
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import common.BasicSource
import common.BoundedSource
import deferred.DeferredLifecycle
import deferred.LifecycleDelegate
import engine.EnginePacket
import inject.Providers
import jsonenc.JsonEncoderConfig
import jsonenc.JsonEncoderContext
import kotlinx.coroutines.CoroutineScope
import load.ResultEncoder
import modules.ModuleProvider
import motion.ArcSegment
import motion.MotionAnimations
import motion.MotionVector
import motion.VectorAnimationSpec
import okhttp3.ResponseBody
import parser.HeaderParser
import protocol.Packet
import registry.EncoderEntry
import retrofit2.Converter
import runtime.RuntimeConfig
import socket.SocketManager
import spec.FloatVectorSpec
import stream.UrlLoader
import transport.Transport
import widget.ProgressListener
import widget.StateListener
import wiring.AnchorLinker
import wiring.CombinedProvider
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// One class serving several roles; `kind` selects the role and `delegate` holds its state.
class DelegatingAdapter(
    @JvmField var delegate: Any?, @JvmField val kind: Int,
) : LoaderFactory, UriFetcherFactory, StateListener, MenuBuilder.Callback, ReadOnlyProperty<Any?, Any?>,
    AssetOpener, ByteSource, ProgressListener, OnCompleteListener<Void>,
    VectorAnimationSpec, Converter<ResponseBody, Any> {

    /**
     * Builds a provider chain over one shared BasicSource: two ModuleProviders, one of them linked
     * through AnchorLinker, are merged by CombinedProvider and wrapped in BoundedSource, and each
     * stage passes through Providers.single before the next uses it.
     */
    constructor(config: RuntimeConfig) : this(null, 20) {
        val source = BasicSource(config, 22)
        val first = Providers.single(ModuleProvider(source, 1))
        val linked = Providers.single(AnchorLinker(28, source, first))
        val second = Providers.single(ModuleProvider(source, 0))
        val combined = Providers.single(CombinedProvider(linked, second, source, 20))
        delegate = Providers.single(BoundedSource(combined, 24))
    }

    /**
     * Picks the delegate container from `kind`: kind 25 leaves `delegate` null, and any kind not
     * listed gets a ModelLruCache.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            6 -> delegate = DelegatingAdapter(0)
            15 -> delegate = ArrayDeque<Any>(0)
            17 -> delegate = ArrayList<Any>()
            // The third argument makes the map access-ordered, so iteration runs from the least to
            // the most recently accessed entry.
            19 -> delegate = LinkedHashMap<Any, Any>(0, 0.75f, true)
            25 -> {}
            else -> delegate = ModelLruCache(500L)
        }
    }

    /**
     * Only the TypeAdapter is kept as `delegate`, and `convert` reads through it.
     */
    constructor(gson: Gson, adapter: TypeAdapter<*>) : this(adapter, 23)

    constructor(active: Boolean) : this(AtomicBoolean(active), 8)

    /**
     * Builds one ArcSegment array per gap between consecutive stop points. `modes` needs at least
     * floats.size - 1 entries and `stops` at least floats.size entries, because stops[b + 1] is
     * read.
     */
    constructor(modes: IntArray, floats: FloatArray, stops: Array<FloatArray>) : this(null, 21) {
        val segmentCount = floats.size - 1
        val barStops = arrayOfNulls<Array<ArcSegment>>(segmentCount)
        var width = 1
        var tDash = 1
        for (b in 0 until segmentCount) {
            // `tDash` carries over between iterations, so an unlisted mode reuses the previous
            // value. Mode 3 flips `width` between 1 and 2, so modes [2, 3, 3] give tDash 2, 1, 2.
            when (modes[b]) {
                0 -> tDash = 3
                1 -> {
                    width = 1
                    tDash = width
                }
                2 -> {
                    width = 2
                    tDash = width
                }
                3 -> {
                    width = if (width != 1) 1 else 2
                    tDash = width
                }
                4 -> tDash = 4
                5 -> tDash = 5
            }
            val startColor = stops[b]
            val endColor = stops[b + 1]
            val startStopPoint = floats[b]
            val endStopPoint = floats[b + 1]
            // Each pair of values becomes one segment, rounding up; a startColor of 4 values gives
            // 2 segments read at offsets 0 and 2.
            val count = startColor.size / 2 + startColor.size % 2
            // Copied into a val so the array initializer captures this iteration's mode.
            val mode = tDash
            barStops[b] = Array(count) { index ->
                val offset = index * 2
                ArcSegment(
                    mode,
                    startStopPoint,
                    endStopPoint,
                    startColor[offset],
                    startColor[offset + 1],
                    endColor[offset],
                    endColor[offset + 1]
                )
            }
        }
        delegate = barStops
    }

    /**
     * Only `produceMigrations` is kept as `delegate`.
     */
    constructor(name: String, produceMigrations: (Any?) -> Any?, scope: CoroutineScope) : this(produceMigrations, 7)

    constructor(buffer: ByteBuffer) : this(buffer, 9) {
        // Sets the order used by the buffer's own multi-byte getters; `getUInt16` builds its value
        // high byte first on its own.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    constructor(firstValue: Float, secondValue: Float, threshold: MotionVector?) : this(null, 22) {
        // A non-null threshold selects the bounded animation source; without one, the basic source
        // is used.
        val animations: MotionAnimations =
            if (threshold != null) BoundedSource(firstValue, secondValue, threshold) else BasicSource(firstValue, secondValue)
        delegate = FloatVectorSpec(animations)
    }

    /**
     * Installs the delegate, then replays the actions queued before it existed, in queue order.
     * The queue and saved state are then discarded, so they never run or restore twice.
     */
    fun onDelegateCreated(lifecycleDelegate: LifecycleDelegate) {
        val lifecycle = delegate as DeferredLifecycle
        lifecycle.lifecycleDelegate = lifecycleDelegate
        for (action in lifecycle.pendingActions) {
            action.execute()
        }
        lifecycle.pendingActions.clear()
        lifecycle.savedState = null
    }

    /**
     * Returns a parser to the pool after clearing its data and header, so the pooled object keeps
     * no reference to the last input. Synchronized so that concurrent releases share the deque
     * without interleaving.
     */
    @Synchronized
    fun release(parser: HeaderParser) {
        parser.rawData = null
        parser.header = null
        (delegate as ArrayDeque<HeaderParser>).offer(parser)
    }

    override fun isInfinite(): Boolean {
        return (delegate as FloatVectorSpec).isInfinite()
    }

    override fun getDurationNanos(initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): Long {
        return (delegate as FloatVectorSpec).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * Advances by at most the remaining byte count and returns how far it moved; with 10 bytes
     * remaining and total 25, it moves 10 and returns 10.
     */
    override fun skip(total: Long): Long {
        val buffer = delegate as ByteBuffer
        val toSkip = minOf(buffer.remaining().toLong(), total).toInt()
        (buffer as Buffer).position(buffer.position() + toSkip)
        return toSkip.toLong()
    }

    override fun getEndVelocity(initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector {
        return (delegate as FloatVectorSpec).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    /**
     * Drops the first character before opening the asset, so "/a.png" opens "a.png". A missing
     * asset yields null rather than an exception, while an empty path throws
     * StringIndexOutOfBoundsException.
     */
    override fun open(path: String): InputStream? {
        val name = path.substring(1)
        return try {
            (delegate as AssetManager).open(name)
        } catch (e: IOException) {
            null
        }
    }

    override fun onStateChanged(state: Int) {}

    override fun build(uri: Uri): DataFetcher<*> {
        return LocalUriFetcher(delegate as ContentResolver, uri, 0)
    }

    /**
     * Reads one unsigned byte: masking with 0xff turns a stored -1 into 255. Throws
     * EndOfFileException when no bytes remain.
     */
    override fun getUInt8(): Short {
        val buffer = delegate as ByteBuffer
        if (buffer.remaining() < 1) {
            throw EndOfFileException()
        }
        return (buffer.get().toInt() and 0xff).toShort()
    }

    /**
     * Parses exactly one JSON value in strict mode, and any tokens after it raise JsonIOException.
     * The body is closed in every case, parse failures included.
     */
    override fun convert(value: ResponseBody): Any? {
        val reader = JsonReader(value.charStream())
        reader.isLenient = false
        val result: Any?
        try {
            result = (delegate as TypeAdapter<*>).read(reader)
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            value.close()
        }
        return result
    }

    /**
     * While the overflow menu is showing, the panel is reported closed. Otherwise it is reported
     * opened only if onPreparePanel accepts the menu.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val host = delegate as ToolbarActionHost
        val overflowShowing = host.decorToolbar.toolbar.isOverflowMenuShowing()
        val callback: PanelCallback = host.windowCallback
        if (overflowShowing) {
            callback.onPanelClosed(108, menu)
            return
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun getValueFromNanos(
        playTimeNanos: Long, initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector,
    ): MotionVector {
        return (delegate as FloatVectorSpec).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Big-endian: the first byte read is the high byte, so bytes 0x12 and 0x34 give 0x1234 (4660).
     * This relies on Kotlin evaluating the left operand first.
     */
    override fun getUInt16(): Int {
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    /**
     * Counts the latch down once per completed task, success or failure alike, releasing the
     * threads waiting on it.
     */
    override fun onComplete(task: Task<Void>) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Kind 1 wraps Resources and kind 2 passes this instance itself. Every other kind expects
     * another DelegatingAdapter as `delegate`.
     */
    override fun build(factory: MultiLoaderFactory): Loader {
        return when (kind) {
            1 -> {
                val loader = UnitLoader.instance
                val resources = delegate as Resources
                ResourceIdLoader(resources, loader)
            }
            2 -> ContentUriLoader(this)
            else -> UrlLoader(delegate as DelegatingAdapter)
        }
    }

    /**
     * Copies up to byteCount bytes into the start of buffer. It returns -1 once the source is
     * exhausted, so a byteCount of zero also reports -1.
     */
    override fun read(byteCount: Int, buffer: ByteArray): Int {
        val source = delegate as ByteBuffer
        val count = minOf(byteCount, source.remaining())
        if (count == 0) {
            return -1
        }
        source.get(buffer, 0, count)
        return count
    }

    override fun onSelected(index: Int) {}

    override fun getVelocityFromNanos(
        playTimeNanos: Long, initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector,
    ): MotionVector {
        return (delegate as FloatVectorSpec).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun onProgress(index: Int, fraction: Float) {}

    /**
     * Always throws, because this role does not support property delegation reads.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        throw UnsupportedOperationException()
    }

    /**
     * Writes each encoded entry to the engine as text or binary and ignores any other type. It
     * then clears the encoding flag and sends the oldest buffered packet, if one exists, so queued
     * packets drain one per encoding round.
     */
    fun onEncoded(packets: Array<Any?>) {
        val manager = delegate as SocketManager
        for (packet in packets) {
            if (packet is String) {
                manager.engine.write(packet)
            } else if (packet is ByteArray) {
                manager.engine.write(packet)
            }
        }
        manager.encoding = false
        val buffer = manager.packetBuffer
        if (!buffer.isEmpty() && !manager.encoding) {
            manager.sendPacket(buffer.removeAt(0) as Packet)
        }
    }

    /**
     * Moves readyState from 1 to 2 and emits "open" only when an open packet arrives in state 1. A
     * close packet sets state 3, emits "close" and returns false. Every other packet, including
     * that open one, is re-emitted as "packet" and returns true.
     */
    fun onPacket(packet: EnginePacket): Boolean {
        val transport = delegate as Transport
        if (transport.readyState == 1 && "open" == packet.type) {
            transport.readyState = 2
            transport.writable = true
            transport.emit("open")
        }
        if ("close" == packet.type) {
            transport.readyState = 3
            transport.emit("close")
            return false
        }
        transport.emit("packet", packet)
        return true
    }

    /**
     * Encodes `value` with the configured encoders into a string. On IOException it returns
     * whatever text was written before the failure.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = delegate as JsonEncoderConfig
            val context = JsonEncoderContext(
                writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues
            )
            context.add(value)
            context.close()
            context.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    /**
     * Returns the encoder of the first entry whose class equals, or is a supertype of,
     * resourceClass, so registration order decides among several matches. Returns null when
     * nothing matches.
     */
    @Synchronized
    fun getEncoder(resourceClass: Class<*>): ResultEncoder? {
        val size = (delegate as ArrayList<*>).size
        for (i in 0 until size) {
            val entry = (delegate as ArrayList<*>)[i] as EncoderEntry
            if (entry.resourceClass.isAssignableFrom(resourceClass)) {
                return entry.encoder
            }
        }
        return null
    }
}
