/*
 * Adapts one stored target object to many callback and helper interfaces, with a kind code
 * recording which role it was built for. Each constructor picks the target: a motion calculator,
 * an array of decoders, a helper from a context or text field, or a per-kind default from the
 * integer constructor. Each method casts target to the one type it needs, so a method works only
 * on an instance whose target has that type. The roles cover HTTP callbacks that complete a future
 * or report to a request, byte and short reads from an InputStream, fling distance and timing
 * math, reconnect results, pattern matching and map filling.
 */
package app.dispatch2


import runtime.*
import d0.*
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import com.google.android.gms.tasks.TaskCompletionSource
import io.socket.client.SocketIOException
import app.earnings.LocationHolder
import v.M_2
import v.T_2
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.widget.EditText
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.exp
import retrofit2.HttpException

/**
 * target is mutable and untyped, and kind only changes behaviour in p and the integer constructor;
 * calling a method whose cast does not match the stored target throws ClassCastException.
 */
class CallbackAdapter(@JvmField var target: Any?, @JvmField val kind: Int) :
    retrofit2.Callback,
    a9.a_2,
    h4.u_2,
    h4.a_2,
    adapters.E_2,
    m.w_2,
    k4.h_2,
    com.bumptech.glide.load.data.g_2,
    n.n_2,
    okhttp3.Callback,
    com.google.android.gms.common.api.internal.m_2,
    v7.c_2,
    w.C_2,
    w.s_2 {

    /**
     * Kind 25 stores a motion calculator that e, m, n and r read for fling duration, distance and
     * velocity.
     */
    constructor(density: p1.c_2) : this(createMotion(density), 25)

    constructor(context: Context) : this(f4.c_2(context, false), 2)

    constructor(text: EditText) : this(s3.e_2(text), 17)

    /**
     * Kind 27 stores one decoder per vector element, which get returns by index.
     */
    constructor(dampingRatio: Float, stiffness: Float, vector: w.r_2) :
        this(createDecoders(dampingRatio, stiffness, vector), 27)

    /**
     * Picks a default target by kind: 7 a PatternCache of 100 for matchesNationalNumber, 10 a
     * LinkedHashMap for putAll, 11 a main-looper handler, 28 leaves target null, and any unlisted
     * kind an AtomicInteger starting at 0.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            7 -> target = PatternCache(100)
            10 -> target = LinkedHashMap<String, Any?>()
            11 -> target = LocationHolder.createAsyncHandler(Looper.getMainLooper())
            20 -> {
                target = Any()
                Handler(Looper.getMainLooper(), n6.j(this, 2))
            }
            28 -> {
            }
            else -> target = AtomicInteger(0)
        }
    }

    companion object {
        @JvmField
        var instance: CallbackAdapter? = null

        private fun createMotion(density: p1.c_2): b7.e_2 {
            val calculator = b7.e_2()
            calculator.s = T_2.a
            // t scales linearly with density; for example, density 2 gives 2 × 386.0878 × 160 ×
            // 0.84, about 103780.
            calculator.t = density.d() * 386.0878f * 160.0f * 0.84f
            return calculator
        }

        private fun createDecoders(dampingRatio: Float, stiffness: Float, vector: w.r_2): Array<w.D_2> {
            val count = vector.b()
            // The array length equals vector.b(), and element i pairs vector.a(i) with the shared
            // damping ratio and stiffness.
            return Array(count) { index ->
                w.D_2(dampingRatio, stiffness, vector.a(index))
            }
        }
    }

    /**
     * The response and its headers are stored on the request before branching, so both paths see
     * them, and finally closes the response even if p9.e_2.y throws.
     */
    override fun a(call: okhttp3.Call, response: okhttp3.Response) {
        val request = target as p9.e_2
        request.y = response
        request.k("responseHeaders", response.x.f())
        try {
            if (response.isSuccessful) {
                p9.e_2.y(request)
            } else {
                // A non-success status becomes an IOException whose message is just the code, for
                // example "404".
                request.k("error", IOException(Integer.toString(response.code)))
            }
        } finally {
            response.close()
        }
    }

    /**
     * Writes the interface token, then a presence flag: 0 when target is null, or 1 followed by
     * the parceled request.
     */
    override fun accept(client: Any, source: Any) {
        val apiClient = client as s6.c_2
        val taskCompletionSource = source as TaskCompletionSource<Any?>
        val service = apiClient.t() as s6.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.f)
        val request = target as q6.p_2?
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            // Code 1 with flag 1 makes a one-way Binder call with no reply parcel; if it throws,
            // the parcel is still recycled and the task result is never set.
            service.e.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        taskCompletionSource.setResult(null)
    }

    override fun b(menu: m.l_2, allMenusAreClosing: Boolean) {
        (target as i.v_2).v(menu)
    }

    /**
     * Returns the number of bytes actually consumed, and 0 for a negative count. When skip returns
     * 0, a single read tells a stalled skip from end of stream; asking for 10 bytes from a 6-byte
     * stream returns 6.
     */
    override fun c(count: Long): Long {
        if (count < 0L) {
            return 0L
        }
        var remaining = count
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        return count - remaining
    }

    override fun d() {
    }

    /**
     * The exponential yields milliseconds, which are truncated to a whole number before being
     * scaled by 1,000,000 to nanoseconds.
     */
    override fun e(velocity: Float): Long {
        return (exp((target as b7.e_2).b(velocity) / (M_2.a - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun g(): Float {
        return 0.0f
    }

    override fun get(index: Int): w.B_2 {
        return (target as Array<w.D_2>)[index]
    }

    override fun h(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    /**
     * Returns the next byte as 0 to 255; end of stream throws EndOfFileException instead of
     * returning -1.
     */
    override fun i(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return read.toShort()
    }

    override fun j(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k(manager, path, 0)
    }

    override fun k(): Any {
        // Rewinds to position 0 so the caller reads from the start; the same buffer object is
        // returned.
        val byteBuffer = target as ByteBuffer
        (byteBuffer as Buffer).position(0)
        return byteBuffer
    }

    override fun l(menu: m.l_2): Boolean {
        val callback = (target as i.v_2).D.callback
        // 108: the action bar window feature
        callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * Adds the fling distance to value in the direction of velocity; a velocity of 0 has signum 0,
     * so value comes back unchanged.
     */
    override fun m(value: Float, velocity: Float): Float {
        val calculator = target as b7.e_2
        val deceleration = calculator.b(velocity)
        val rate = M_2.a.toDouble()
        val coefficient = (calculator.s * calculator.t).toDouble()
        val distance = (exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
        return Math.signum(velocity) * distance + value
    }

    /**
     * Play time is converted to milliseconds to match info.c, and the final × 1000 turns the
     * per-millisecond rate into a per-second velocity.
     */
    override fun n(velocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (target as b7.e_2).a(velocity)
        val duration = info.c
        val result = v.b_2.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
        return Math.signum(info.a) * result.b * info.b / duration * 1000.0f
    }

    /**
     * Reads two bytes big-endian, with the first read as the high byte: 0x12 then 0x34 gives
     * 0x1234.
     */
    override fun o(): Int {
        return (i().toInt() shl 8) or i().toInt()
    }

    override fun onFailure(call: retrofit2.Call, t: Throwable) {
        (target as CompletableFuture<Any?>).completeExceptionally(t)
    }

    /**
     * Every kind takes the same path: success completes the future with the body, which may be
     * null, and anything else fails it with an HttpException carrying the response.
     */
    override fun onResponse(call: retrofit2.Call, response: retrofit2.Response) {
        when (kind) {
            else -> {
                val successful = response.raw().isSuccessful
                val future = target as CompletableFuture<Any?>
                if (successful) {
                    future.complete(response.body())
                } else {
                    future.completeExceptionally(HttpException(response))
                }
                return
            }
        }
    }

    /**
     * Kind 5 builds an asset-backed loader over target as AssetManager; every other kind wraps
     * this adapter in adapters.F_2.
     */
    override fun p(multiFactory: h4.z_2): h4.t_2 {
        return when (kind) {
            5 -> h4.b_2(0, target as AssetManager, this)
            else -> adapters.F_2(this)
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked. A partial read returns the short
     * count, for example 3 when 8 are asked and 3 remain, and only a read that ends the stream
     * before any byte arrives throws.
     */
    override fun q(length: Int, buffer: ByteArray): Int {
        var total = 0
        var read = 0
        while (total < length) {
            read = (target as InputStream).read(buffer, total, length - total)
            if (read == -1) {
                break
            }
            total += read
        }
        if (total == 0 && read == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return total
    }

    override fun r(value: Float, velocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (target as b7.e_2).a(velocity)
        val duration = info.c
        val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        // The position is value plus the signed distance info.b, scaled by the interpolated
        // fraction; when duration is 0 or less, the fraction is 1.
        return Math.signum(info.a) * info.b * v.b_2.a(fraction).a + value
    }

    override fun s(call: okhttp3.Call, e: IOException) {
        (target as p9.e_2).k("error", e)
    }

    /**
     * On error, clears manager.w, calls A() and emits "reconnect_error" with the exception. On
     * success, the attempt count is read before it is reset to 0, so "reconnect" carries the
     * count, for example 3.
     */
    fun onReconnectResult(error: SocketIOException?) {
        val callback = (target as Q6.d0_2).t as m9.e_2
        if (error != null) {
            m9.h_2.K.fine("reconnect attempt error")
            val manager = callback.t as m9.h_2
            manager.w = false
            manager.A()
            (callback.t as m9.h_2).k("reconnect_error", error)
            return
        }
        m9.h_2.K.fine("reconnect success")
        val manager = callback.t as m9.h_2
        val backoff = manager.z
        val attempts = backoff.c
        manager.w = false
        backoff.c = 0
        manager.k("reconnect", attempts)
    }

    /**
     * Only checks the type: throws if target is not a g0.v_2.
     */
    fun checkTarget() {
        target as g0.v_2
    }

    /**
     * An empty pattern never matches; lookingAt first needs a match at the start, and matches then
     * requires the whole number to fit.
     */
    fun matchesNationalNumber(number: CharSequence, description: g9.i_2): Boolean {
        val pattern = description.t
        if (pattern.length != 0) {
            val matcher = (target as PatternCache).getPattern(pattern).matcher(number)
            if (matcher.lookingAt()) {
                return matcher.matches()
            }
        }
        return false
    }

    // Copies the entries into the target map, boxing primitive arrays; unsupported types are rejected.
    fun putAll(values: HashMap<*, *>) {
        for (entry in values.entries) {
            val key = entry.key as String
            var value = entry.value
            val map = target as LinkedHashMap<String, Any?>
            if (value != null) {
                val valueClass = value::class
                val storedAsIs = valueClass == Boolean::class ||
                    valueClass == Byte::class ||
                    valueClass == Int::class ||
                    valueClass == Long::class ||
                    valueClass == Float::class ||
                    valueClass == Double::class ||
                    valueClass == String::class ||
                    valueClass == Array<Boolean>::class ||
                    valueClass == Array<Byte>::class ||
                    valueClass == Array<Int>::class ||
                    valueClass == Array<Long>::class ||
                    valueClass == Array<Float>::class ||
                    valueClass == Array<Double>::class ||
                    valueClass == Array<String>::class
                // Rebuilds primitive arrays as boxed arrays, for example IntArray [1, 2] becomes
                // Array<Int> [1, 2]; null values skip the type check and are stored as null.
                if (!storedAsIs) {
                    value = when (valueClass) {
                        BooleanArray::class -> {
                            val array = value as BooleanArray
                            Array(array.size) { index -> array[index] }
                        }
                        ByteArray::class -> {
                            val array = value as ByteArray
                            Array(array.size) { index -> array[index] }
                        }
                        IntArray::class -> {
                            val array = value as IntArray
                            Array(array.size) { index -> array[index] }
                        }
                        LongArray::class -> {
                            val array = value as LongArray
                            Array(array.size) { index -> array[index] }
                        }
                        FloatArray::class -> {
                            val array = value as FloatArray
                            Array(array.size) { index -> array[index] }
                        }
                        DoubleArray::class -> {
                            val array = value as DoubleArray
                            Array(array.size) { index -> array[index] }
                        }
                        else -> throw IllegalArgumentException("Key $key has invalid type $valueClass")
                    }
                }
            }
            // An existing key is overwritten, and earlier entries stay in the map if a later entry
            // throws.
            map.put(key, value)
        }
    }

    /**
     * Returns the wrapped provider's result and turns a null result into a NullPointerException.
     */
    override fun zza(): Any {
        val result = (target as v7.c_2).zza() as u7.e_2?
        if (result == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return result
    }
}
