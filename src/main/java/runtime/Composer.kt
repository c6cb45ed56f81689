package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The decompiled code calls the Compose runtime the way compiled code does; these are the calls
// that no single runtime member answers.

/** Runs a composable from a compiled-form caller that holds the composer and changed flags. */
@Suppress("UNCHECKED_CAST")
fun callComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

fun Composer.O(forceFlag: Int, parametersChanged: Boolean): Boolean = parametersChanged || forceFlag != 0 || !skipping

fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
val Composer.compositeKeyHash: Long get() = compoundKeyHash.toLong()

/** Reads a composable value from a compiled-form caller. */
@Suppress("UNCHECKED_CAST")
fun <T> composeValue(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer, 0)
