package runtime

import androidx.compose.runtime.internal.composableLambdaInstance

/** A compiled-form composable lambda wrapped the way the compiler wraps one (key, tracked, block). */
@Suppress("UNCHECKED_CAST")
fun <T> composableLambdaInstance(block: Any, tracked: Boolean, key: Int): T = composableLambdaInstance(key, tracked, block) as T
