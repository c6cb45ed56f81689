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
fun callComposable(composer: androidx.compose.runtime.Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
}

// Shortened member names
fun androidx.compose.runtime.Composer.A(): Boolean = skipping
fun androidx.compose.runtime.Composer.R() = skipToGroupEnd()
fun androidx.compose.runtime.Composer.X(key: Int) = startReplaceGroup(key)
fun androidx.compose.runtime.Composer.Z(key: Int): androidx.compose.runtime.Composer = startRestartGroup(key)
fun androidx.compose.runtime.Composer.s(): ScopeUpdateScope? = endRestartGroup()
fun androidx.compose.runtime.Composer.T() = startDefaults()
fun androidx.compose.runtime.Composer.r() = endDefaults()
fun androidx.compose.runtime.Composer.y(): Boolean = defaultsInvalid
fun androidx.compose.runtime.Composer.L(): Any? = rememberedValue()
fun androidx.compose.runtime.Composer.i0(value: Any?) = updateRememberedValue(value)
fun androidx.compose.runtime.Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun androidx.compose.runtime.Composer.g(value: Any?): Boolean = changed(value)
fun androidx.compose.runtime.Composer.i(value: Any?): Boolean = changedInstance(value)
fun androidx.compose.runtime.Composer.e(value: Int): Boolean = changed(value)
fun androidx.compose.runtime.Composer.d(value: Int): Boolean = changed(value)
fun androidx.compose.runtime.Composer.d(value: Float): Boolean = changed(value)
fun androidx.compose.runtime.Composer.h(value: Boolean): Boolean = changed(value)
fun androidx.compose.runtime.Composer.f(value: Long): Boolean = changed(value)
fun androidx.compose.runtime.Composer.c(value: Double): Boolean = changed(value)
fun androidx.compose.runtime.Composer.O(forceFlag: Int, parametersChanged: Boolean): Boolean = parametersChanged || forceFlag != 0 || !skipping
fun androidx.compose.runtime.Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun androidx.compose.runtime.Composer.b0() = startReusableNode()
fun <T> androidx.compose.runtime.Composer.l(factory: () -> T) = createNode(factory)
fun androidx.compose.runtime.Composer.l0() = useNode()
fun <T> androidx.compose.runtime.Composer.k(local: CompositionLocal<T>): T = consume(local)
val androidx.compose.runtime.Composer.S: Boolean get() = inserting
val androidx.compose.runtime.Composer.T: Long get() = compoundKeyHash.toLong()

// Spelled-out member names
fun androidx.compose.runtime.Composer.isSkipping(): Boolean = skipping
fun androidx.compose.runtime.Composer.skipping(): Boolean = skipping
fun androidx.compose.runtime.Composer.getSkipping(): Boolean = skipping
fun androidx.compose.runtime.Composer.canSkip(): Boolean = skipping
fun androidx.compose.runtime.Composer.getDefaultsInvalid(): Boolean = defaultsInvalid
fun androidx.compose.runtime.Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun androidx.compose.runtime.Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun androidx.compose.runtime.Composer.startGroup(key: Int) = startReplaceGroup(key)
fun androidx.compose.runtime.Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
fun androidx.compose.runtime.Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun androidx.compose.runtime.Composer.getCurrentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun androidx.compose.runtime.Composer.changedInt(value: Int): Boolean = changed(value)
fun androidx.compose.runtime.Composer.changedFlags(value: Int): Boolean = changed(value)
fun androidx.compose.runtime.Composer.changedFlag(value: Boolean): Boolean = changed(value)
val androidx.compose.runtime.Composer.compositeKeyHash: Long get() = compoundKeyHash.toLong()
val androidx.compose.runtime.Composer.compositeKeyHashCode: Long get() = compoundKeyHash.toLong()
inline fun <T> androidx.compose.runtime.Composer.cache(invalid: Boolean, block: @androidx.compose.runtime.DisallowComposableCalls () -> T): T =
    runtimeCache(invalid, block)

/** Reads a composable value from a compiled-form caller. */
@Suppress("UNCHECKED_CAST")
fun <T> composeValue(composer: androidx.compose.runtime.Composer, content: @Composable () -> T): T =
    (content as (androidx.compose.runtime.Composer, Int) -> T).invoke(composer, 0)

/** Compiled code hands a restartable group its restart lambda through this field. */
var androidx.compose.runtime.ScopeUpdateScope.d: ((androidx.compose.runtime.Composer, Int) -> Unit)?
    get() = null
    set(value) { if (value != null) updateScope(value) }
