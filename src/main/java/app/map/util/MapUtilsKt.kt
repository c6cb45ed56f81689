/*
 * Packs float and int pairs into Long values, emits three Compose layout nodes, walks
 * modifier-node ancestors to hand a bring-into-view request to the nearest matching node, builds a
 * request body from a String, looks up cursor columns, resolves theme attributes, computes point
 * bounds and copies map state between Bundles. getMapStateParcelable and putMapStateParcelable
 * share one layout: a nested "map_state" Bundle read with this object's class loader.
 * copyMapOptions chains those two calls for each copied key. The rounded-rectangle helpers share a
 * packing rule: one Long with x bits in the high word and y bits in the low word.
 */
package app.map.util


import runtime.*
import d0.*
import A.I_2
import D4.w_2
import P0.U_2
import P0.r0_2
import R0.N_2
import S0.x0_2
import Z0.p_2
import android.content.Context
import android.database.Cursor
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.DragEvent
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ca.E_2
import ca.x_2
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.maps.model.LatLng
import g0.f0_2
import app.support.Q_2
import app.support.S_2
import app.support.T_2
import java.nio.charset.Charset
import kotlin.math.max
import kotlin.math.min
import q6.B_2
import v1.o_2
import node.NodeSetters
import layouts.FoundationLayouts
import layouts.Modifiers
import graphics.Shapes

object MapUtils {
    @JvmField
    var sharedInstance: F0.f_2? = null
}

/**
 * Pack two Float values into a Long using bit transfer
 */
public fun packTwoFloats(first: Float, second: Float): Long {
    // Get the raw bit representations as Long values
    val firstBits = first.toRawBits().toLong()
    // A negative second float sign-extends here (for -1.0f the bits 0xBF800000 become
    // 0xFFFFFFFFBF800000), which is why only its low 32 bits are kept when combining. firstBits
    // needs no mask because the shift drops its upper half.
    val secondBits = second.toRawBits().toLong()

    // Pack them into a Long: first in high 32 bits, second in low 32 bits
    return (firstBits shl 32) or (secondBits and 0xFFFFFFFFL)
}

/**
 * Packs an Int into the high 32 bits of a Long, leaving the low 32 bits zero.
 */
public fun packIntToLong(value: Int): Long {
    J0.a_2.p
    // The masked zero adds nothing, so the result is value shifted left by 32; 3 gives
    // 0x0000000300000000, and -1 gives 0xFFFFFFFF00000000.
    return (value.toLong() shl 32) or (0L and 0xFFFFFFFFL)
}

/**
 * Emits a box node that fills the width, wraps its height and has a rounded background and
 * padding. Inside it sits a constraint layout whose content receives the model. Remembered slots
 * keep the measurer, scope, constraint set and callbacks across recompositions.
 */
@Suppress("UNCHECKED_CAST")
public fun NotificationItem(notificationItemModel: s5.a_2, composer: Composer, changed: Int) {
    composer.startRestartGroup(-430210356)
    // Worked flags: with changed=0 and an unchanged model, 2 and 0xb is 2, so the body is skipped
    // while skipping. A changed model gives 4, and 4 and 0xb is 0, so the body recomposes. A
    // caller bit of 1 gives 3, which also recomposes.
    if ((((if (composer.changed(notificationItemModel)) 4 else 2) or changed) and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val sizeModifier = Modifiers.wrapContentHeight(
            Modifier.fillMaxWidth(1.0f), 3
        )
        val backgroundColor = ComposeHelpers.colorResource(2131099686, composer)
        // The same 12 serves as both corner radius and padding, so the content is inset exactly as
        // far as the corners round.
        val spacing = 12f
        val boxModifier = Modifiers.padding(
            Modifiers.background(sizeModifier, backgroundColor, Shapes.RoundedCornerShape(spacing)), spacing
        )
        val boxPolicy = Published.boxPolicy(Alignment.TopStart, false)
        val compositeKeyHash = composer.compositeKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(boxModifier)
        val factory = NodeSetters.factory
        composer.startReusableNode()
        // On first composition a new node is built from the factory; later passes reuse the node
        // already in the slot table.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeHelpers.setNodeValue(composer, boxPolicy, NodeSetters.setMeasurePolicy)
        ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
        val setCompositeKeyHash = NodeSetters.setKeyHash
        // The key-hash setter runs only on insertion or when the stored hash differs from the
        // current one.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
        val fillModifier: FillElement = Modifiers.fillMaxSize
        A.h_2.p(-1003410150, 212064437, composer, false)
        // The value read from composition local x0_2.h is only used to build the measurer on first
        // composition.
        val density = composer.consume(x0_2.h) as p1.c_2
        // Slots are read with rememberedValue() in a fixed order across compositions. Reordering or adding
        // remembered values here would make each read return another value.
        val measurerSlot = composer.rememberedValue()
        val empty = Composer.Empty
        // A.h_2.n runs only when the slot is empty; otherwise the stored measurer is reused.
        val measurer = (if (measurerSlot == empty) A.h_2.n(density, composer) else measurerSlot) as o_2
        val scopeSlot = composer.rememberedValue()
        val layoutScope = (if (scopeSlot == empty) A.h_2.l(composer) else scopeSlot) as ConstraintLayoutScope
        var remeasureSlot = composer.rememberedValue()
        if (remeasureSlot == empty) {
            // Starts false and is handed to both the measure policy Q_2 and the helpers callback
            // S_2, so they share one state object.
            remeasureSlot = mutableStateOf(false)
            composer.updateRememberedValue(remeasureSlot)
        }
        val remeasureState = remeasureSlot as MutableState
        val constraintSetSlot = composer.rememberedValue()
        val constraintSet = (if (constraintSetSlot == empty) A.h_2.m(layoutScope, composer) else constraintSetSlot) as v1.k
        var trackerSlot = composer.rememberedValue()
        if (trackerSlot == empty) {
            neverEqualPolicy()
            trackerSlot = A.h_2.f(Unit, f0_2.b, composer)
        }
        val contentTracker = trackerSlot as MutableState
        // changed(257) compares a constant with its stored slot, so after the first pass it
        // reports false. From then on, only a new measurer instance forces the policy to be
        // rebuilt.
        val invalidatePolicy = composer.changedInstance(measurer) or composer.changed(257)
        var policySlot = composer.rememberedValue()
        if (invalidatePolicy || policySlot == empty) {
            policySlot = Q_2(contentTracker, measurer, constraintSet, remeasureState, 6)
            composer.updateRememberedValue(policySlot)
        }
        val measurePolicy = policySlot as U_2
        var helpersSlot = composer.rememberedValue()
        if (helpersSlot == empty) {
            // Built once and never replaced. Its captured remeasure state and constraint set are
            // themselves remembered, so the callback identity stays stable.
            helpersSlot = S_2(remeasureState, constraintSet, 6)
            composer.updateRememberedValue(helpersSlot)
        }
        val onHelpersChanged = helpersSlot as Function0<Unit>
        val invalidateSemantics = composer.changedInstance(measurer)
        var semanticsSlot = composer.rememberedValue()
        if (invalidateSemantics || semanticsSlot == empty) {
            // Rebuilt only when the measurer instance changes, like the measure policy above.
            semanticsSlot = T_2(measurer, 6)
            composer.updateRememberedValue(semanticsSlot)
        }
        // The content lambda, keyed 1200550679, captures the tracker, layout scope, helpers
        // callback and model. The children are therefore laid out inside this constraint layout
        // with the remembered objects.
        r0_2.a(
            p_2.a(fillModifier, false, semanticsSlot as Function1<Any?, Unit>),
            o0.d_2.e(
                1200550679,
                F5.s_2(8, contentTracker, layoutScope, onHelpersChanged, notificationItemModel),
                composer
            ),
            measurePolicy,
            composer,
            48
        )
        // These two closes must balance, innermost first, the groups opened above before the
        // restart group ends; dropping one leaves the composer's group stack unbalanced.
        composer.endGroup(false)
        composer.endGroup(true)
    }
    // A null scope means nothing here can be invalidated, so no restart block is needed.
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = I_2(changed, 24, notificationItemModel)
    }
}

/**
 * Builds a rounded rectangle whose four corners all use the given packed corner radius.
 */
public fun roundRectOf(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): y0.d_2 {
    val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
    val radiusY = Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt())
    // Rebuilds the same bits as cornerRadius, since toRawBits returns exactly the bits fromBits
    // took; (4f, 2f) stays 4f high and 2f low.
    val radius = (radiusX.toRawBits().toLong() shl 32) or (0xFFFFFFFFL and radiusY.toRawBits().toLong())
    // All four corners get the identical packed value, so hasUniformCorners is true for the result
    // whenever x and y are equal.
    return y0.d_2(left, top, right, bottom, radius, radius, radius, radius)
}

/**
 * Emits one layout node with a fixed measure policy, the given modifier and content. For restart
 * it records a block built from the same modifier, flags and content.
 */
public fun SimpleBox(modifier: Modifier, content: o0.c_2, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1854833411)
    val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    // composer.O decides whether to compose. With changed=16 and an unchanged modifier, dirty is
    // 18, so false is passed; with changed=0, dirty is 2 and true is passed.
    if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
        var policySlot = composer.rememberedValue()
        if (policySlot == Composer.Empty) {
            // The policy is a fixed value, so it is stored once and never rebuilt.
            policySlot = Y.S_2.a
            composer.updateRememberedValue(policySlot)
        }
        val measurePolicy = policySlot as U_2
        val compositeKeyHash = composer.compositeKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val factory = NodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeHelpers.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
        ComposeHelpers.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
        val setCompositeKeyHash = NodeSetters.setKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeHelpers.setNodeValue(composer, materialized, NodeSetters.setModifier)
        V3.c_2.w(6, content, composer, true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = B5.a_2(modifier, changed, 15, content)
    }
}

/**
 * Emits a Spacer for the modifier. It skips when the modifier is unchanged and the composer is
 * skipping.
 */
public fun SpacerItem(modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1648286219)
    // The modifier is only compared when the caller left bits 0xe clear. With changed=4 the caller
    // already says it changed, so dirty stays 4 and 4 and 0xb is 0, which forces recomposition.
    val dirty = if ((changed and 0xe) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        FoundationLayouts.Spacer(composer, modifier)
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = w_2(modifier, changed, 0, 0.toByte())
    }
}

/**
 * Does nothing if the node is unattached or no ancestor matches. Otherwise it finds the nearest
 * ancestor modifier node carrying kind bit 0x80000 that is a W0.a_2. It then passes that node this
 * node's coordinates, plus an L0.c_2 built from the bounds provider and those coordinates.
 */
public suspend fun bringIntoView(node: R0.m_2, boundsProvider: Function0<*>) {
    val modifierNode = node as s0.p_2
    val attached = modifierNode.s.F_3
    if (!attached) {
        return
    }
    if (!attached) {
        O0.a_2.b("visitAncestors called on an unattached node")
    }
    // The search starts at the node reached through s.w, not at the node itself, and climbs by
    // following w links.
    var current: s0.p_2? = modifierNode.s.w
    var layoutNode: N_2? = R0.n_2.g(node)
    var found: s0.p_2? = null
    // Walk the ancestors for the nearest node of kind 0x80000 that is a W0.a_2
    outer@ while (true) {
        // Reset on each pass, so leaving through the null layout-node break yields null and the
        // function returns early.
        found = null
        if (layoutNode == null) {
            break
        }
        // The layout node's aggregate mask lets the walk skip whole layout nodes that hold no node
        // of this kind.
        if ((layoutNode.W.f.v_3 and 0x80000) != 0) {
            while (current != null) {
                if ((current.u and 0x80000) != 0) {
                    found = current
                    var stack: i0.e_2? = null
                    while (found != null) {
                        if (found is W0.a_2) {
                            break@outer
                        }
                        // A matching R0.o_2 is searched through its H/x child chain. A single
                        // matching child is followed directly. With several matches all of them go
                        // onto a stack with initial capacity 16, so for two matches both are
                        // pushed and found becomes null.
                        if ((found.u and 0x80000) != 0 && found is R0.o_2) {
                            var child = found.H
                            var matches = 0
                            while (child != null) {
                                if ((child.u and 0x80000) != 0) {
                                    matches++
                                    if (matches == 1) {
                                        found = child
                                    } else {
                                        if (stack == null) {
                                            stack = i0.e_2(arrayOfNulls<s0.p_2>(16))
                                        }
                                        if (found != null) {
                                            stack.b(found)
                                            found = null
                                        }
                                        stack.b(child)
                                    }
                                }
                                child = child.x
                            }
                            if (matches == 1) {
                                continue
                            }
                        }
                        // Reached when found is neither W0.a_2 nor a single-match R0.o_2. The next
                        // candidate comes from the stack; when that yields null the inner loop
                        // ends and the climb continues through current.w.
                        found = R0.n_2.b(stack)
                    }
                }
                current = current.w
            }
        }
        // Moves to the next layout node from v() and restarts at the e node of its chain. When
        // there is none, current is cleared and the next pass breaks on the null layout node.
        layoutNode = layoutNode.v()
        if (layoutNode != null) {
            val nodes = layoutNode.W
            if (nodes != null) {
                current = nodes.e
                continue
            }
        }
        current = null
    }
    val parent = found as W0.a_2?
    if (parent == null) {
        return
    }
    val coordinates = R0.n_2.f(node)
    parent.k(coordinates, L0.c_2(4, boundsProvider, coordinates))
}

/**
 * Charset choice, worked through: a null content type gives UTF-8 and no media type. "text/plain"
 * with no charset gives UTF-8 and a media type rebuilt with "; charset=utf-8". A type whose
 * a(null) returns a charset keeps its media type and encodes with that charset.
 */
public fun String.toRequestBody(contentType: x_2?): E_2 {
    var charset: Charset = Charsets.UTF_8
    var mediaType = contentType
    if (contentType != null) {
        val resolvedCharset = contentType.a(null)
        if (resolvedCharset == null) {
            mediaType = ca.w_2.b("$contentType; charset=utf-8")
        } else {
            charset = resolvedCharset
        }
    }
    val bytes = this.toByteArray(charset)
    val length = bytes.size
    // Offset 0 and the full byte length are passed, so the whole array forms the body.
    da.c_2.c(bytes.size, 0, length)
    return E_2(mediaType, length, bytes)
}

/**
 * Tries the exact name, then the backtick-quoted name, then on API 25 and below a suffix scan; if
 * all fail it throws IllegalArgumentException.
 */
public fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    var columnIndex = c.getColumnIndex(name)
    if (columnIndex < 0) {
        columnIndex = c.getColumnIndex("`$name`")
        if (columnIndex < 0) {
            columnIndex = -1
            // Older SQLite versions may report columns with a table prefix
            if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                val columnNames = c.columnNames!!
                val suffix = ".$name"
                val quotedSuffix = ".$name`"
                for ((index, columnName) in columnNames.withIndex()) {
                    // The first column in order wins. For name "id", "user.id" matches ".id" and
                    // passes the length test (7 >= 4), and "`user.id`" matches through the quoted
                    // suffix. The +2 requires at least one character before the dot.
                    if (columnName.length >= name.length + 2 &&
                        (columnName.endsWith(suffix) || columnName[0] == '`' && columnName.endsWith(quotedSuffix))
                    ) {
                        columnIndex = index
                        break
                    }
                }
            }
        }
    }
    if (columnIndex >= 0) {
        return columnIndex
    }
    // If the names cannot be read, the error message shows "unknown" instead of failing a second
    // time.
    val availableColumns = try {
        c.columnNames.joinToString()
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        "unknown"
    }
    throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
}

/**
 * Packs x and y the same way packTwoFloats does. event.t must be a DragEvent or the cast throws
 * ClassCastException.
 */
public fun dragEventPosition(event: app.dispatch2.I_2): Long {
    val dragEvent = event.t as DragEvent
    val x = dragEvent.x
    val y = dragEvent.y
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Checks that all four corners share the same radius and that this radius has equal x and y.
 */
public fun hasUniformCorners(rect: y0.d_2): Boolean {
    val radius = rect.e
    // Compares raw bits, so x must equal y bit for bit and 0f against -0f counts as different. A
    // rect from roundRectOf with packTwoFloats(4f, 4f) gives true; packTwoFloats(4f, 2f) gives
    // false.
    return (radius ushr 32) == (0xFFFFFFFFL and radius) && radius == rect.f && radius == rect.g && radius == rect.h
}

/**
 * Runs the builder on a fresh B2.k, builds through its a.a(), then pairs the result with name.
 */
public fun navArgument(name: String, builder: B2.k.() -> Unit): B2.g_2 {
    val argumentBuilder = B2.k()
    argumentBuilder.builder()
    val argument = argumentBuilder.a.a()
    return B2.g_2(name, argument)
}

public fun permitsRequestBody(method: String): Boolean {
    // The comparison is case-sensitive, so "get" and every other method return true.
    return method != "GET" && method != "HEAD"
}

public fun resolveAttribute(context: Context, attributeResId: Int): TypedValue? {
    val value = TypedValue()
    // Passing true makes the theme follow references to the final value; null means the theme
    // lacks the attribute.
    if (context.theme.resolveAttribute(attributeResId, value, true)) {
        return value
    }
    return null
}

public fun resolveBoolean(context: Context, attributeResId: Int, defaultValue: Boolean): Boolean {
    val value = resolveAttribute(context, attributeResId)
    // Any type other than boolean, such as an integer, falls back to defaultValue even when the
    // attribute is set.
    if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
        return value.data != 0
    }
    return defaultValue
}

public fun resolveOrThrow(attributeResId: Int, context: Context, componentName: String): TypedValue {
    val value = resolveAttribute(context, attributeResId)
    if (value == null) {
        throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                componentName,
                context.resources.getResourceName(attributeResId)
            )
        )
    }
    return value
}

/**
 * Computes the sorted bounding box of interleaved x/y coordinates, each rounded to one decimal.
 */
public fun calculateBounds(points: FloatArray): RectF {
    // The bounds start inverted so the first point sets all four edges. With fewer than two values
    // the loop never runs, and sort() swaps the infinities into (-inf, -inf, +inf, +inf).
    val bounds = RectF(
        Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY
    )
    // Starting at 1 and stepping by 2 reads the pairs (0,1), (2,3) and so on, ignoring an odd
    // trailing value. For [1.26, 3.0, -0.44, 2.0], the x values round to 1.3 and -0.4, giving left
    // -0.4, top 2.0, right 1.3, bottom 3.0.
    var i = 1
    while (i < points.size) {
        val x = Math.round(points[i - 1] * 10.0f) / 10.0f
        val y = Math.round(points[i] * 10.0f) / 10.0f
        bounds.left = if (x < bounds.left) x else bounds.left
        bounds.top = if (y < bounds.top) y else bounds.top
        bounds.right = if (x > bounds.right) x else bounds.right
        bounds.bottom = if (y > bounds.bottom) y else bounds.bottom
        i += 2
    }
    // After at least one point, left <= right and top <= bottom already hold, so sort changes
    // nothing.
    bounds.sort()
    return bounds
}

/**
 * Reads a [Parcelable] stored under [key] in the nested "map_state" bundle.
 */
public fun getMapStateParcelable(key: String, bundle: Bundle): Parcelable? {
    val classLoader = MapUtils::class.java.classLoader
    B_2.h(classLoader)
    // The class loader is set on both the outer and the nested bundle before reading, so stored
    // Parcelables resolve through this object's loader.
    bundle.setClassLoader(classLoader)
    // A missing nested bundle returns null.
    val mapState = bundle.getBundle("map_state") ?: return null
    mapState.setClassLoader(classLoader)
    return mapState.getParcelable(key)
}

/**
 * Copies the map state entries, the position and the ambient mode flag from
 * [outputBundle] into [bundleToWriteTo].
 *
 * @param outputBundle The bundle to read data from.
 * @param bundleToWriteTo The bundle to write data into.
 */
internal fun copyMapOptions(outputBundle: Bundle?, bundleToWriteTo: Bundle?) {
    // If either bundle is null, nothing is copied.
    if (outputBundle == null || bundleToWriteTo == null) return

    // Copy MapOptions.
    getMapStateParcelable("MapOptions", outputBundle)?.let {
        // Each put reuses the destination's existing nested bundle, so copied entries accumulate.
        // Keys absent from the source leave the destination's values untouched.
        putMapStateParcelable(bundleToWriteTo, "MapOptions", it)
    }
    // Copy StreetViewPanoramaOptions.
    getMapStateParcelable("StreetViewPanoramaOptions", outputBundle)?.let {
        putMapStateParcelable(bundleToWriteTo, "StreetViewPanoramaOptions", it)
    }
    // Copy camera position.
    getMapStateParcelable("camera", outputBundle)?.let {
        putMapStateParcelable(bundleToWriteTo, "camera", it)
    }
    // Copy map position.
    if (outputBundle.containsKey("position")) {
        bundleToWriteTo.putString("position", outputBundle.getString("position"))
    }
    // Copy ambient mode setting.
    if (outputBundle.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
        // The key is known to exist here, so the false default only applies if the stored value is
        // not a boolean.
        bundleToWriteTo.putBoolean(
            "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
            outputBundle.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false)
        )
    }
}

/**
 * Stores a [Parcelable] object in the given [outputBundle] under a top-level "map_state" key.
 *
 * The data itself is placed inside a nested [Bundle] that is then associated with the
 * "map_state" key.
 *
 * @param outputBundle The bundle to write the data into.
 * @param key The key to associate with the parcelable data within the nested map_state bundle.
 * @param parcelable The parcelable object to store.
 */
internal fun putMapStateParcelable(outputBundle: Bundle, key: String, parcelable: Parcelable?) {
    val classLoader = MapUtils::class.java.classLoader
    B_2.h(classLoader)
    outputBundle.setClassLoader(classLoader)
    // Get the existing map_state bundle or create a new, empty one if it doesn't exist.
    val mapState = outputBundle.getBundle("map_state") ?: Bundle()
    mapState.setClassLoader(classLoader)
    // Put the parcelable into the map_state bundle.
    mapState.putParcelable(key, parcelable)
    // Put the map_state bundle into the outputBundle under the main "map_state" key.
    outputBundle.putBundle("map_state", mapState)
}
