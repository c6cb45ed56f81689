package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.cache as runtimeCache

// The decompiled code calls the Compose runtime the way compiled code does, under invented and
// shortened names; each name here is the real runtime type or member that its call sites show.
typealias Composer = androidx.compose.runtime.Composer
typealias SlotComposer = androidx.compose.runtime.Composer
typealias UiComposer = androidx.compose.runtime.Composer
typealias GroupComposer = androidx.compose.runtime.Composer

/** Runs a composable from a compiled-form caller that holds the composer and changed flags. */
@Suppress("UNCHECKED_CAST")
fun callComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

// Shortened member names
fun Composer.A(): Boolean = skipping
fun Composer.R() = skipToGroupEnd()
fun Composer.X(key: Int) = startReplaceGroup(key)
fun Composer.Z(key: Int): Composer = startRestartGroup(key)
fun Composer.s(): ScopeUpdateScope? = endRestartGroup()
fun Composer.T() = startDefaults()
fun Composer.r() = endDefaults()
fun Composer.y(): Boolean = defaultsInvalid
fun Composer.L(): Any? = rememberedValue()
fun Composer.i0(value: Any?) = updateRememberedValue(value)
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.d(value: Float): Boolean = changed(value)
fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.f(value: Long): Boolean = changed(value)
fun Composer.c(value: Double): Boolean = changed(value)
fun Composer.O(forceFlag: Int, parametersChanged: Boolean): Boolean = parametersChanged || forceFlag != 0 || !skipping
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.b0() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.l0() = useNode()
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
val Composer.S: Boolean get() = inserting
val Composer.T: Long get() = compoundKeyHash.toLong()

// Spelled-out member names
fun Composer.isSkipping(): Boolean = skipping
fun Composer.skipping(): Boolean = skipping
fun Composer.getSkipping(): Boolean = skipping
fun Composer.canSkip(): Boolean = skipping
fun Composer.getDefaultsInvalid(): Boolean = defaultsInvalid
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.startGroup(key: Int) = startReplaceGroup(key)
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.getCurrentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.changedInt(value: Int): Boolean = changed(value)
fun Composer.changedFlags(value: Int): Boolean = changed(value)
fun Composer.changedFlag(value: Boolean): Boolean = changed(value)
val Composer.compositeKeyHash: Long get() = compoundKeyHash.toLong()
val Composer.compositeKeyHashCode: Long get() = compoundKeyHash.toLong()
inline fun <T> Composer.cache(invalid: Boolean, block: @androidx.compose.runtime.DisallowComposableCalls () -> T): T =
    runtimeCache(invalid, block)

/** Reads a composable value from a compiled-form caller. */
@Suppress("UNCHECKED_CAST")
fun <T> composeValue(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer, 0)

/** Compiled code hands a restartable group its restart lambda through this field. */
var androidx.compose.runtime.ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(value) { if (value != null) updateScope(value) }
