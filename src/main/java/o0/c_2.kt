package o0

import androidx.compose.runtime.internal.composableLambdaInstance

/** A compiled-form composable lambda wrapped the way the compiler wraps one (key, tracked, block). */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <T> c_2(block: Any, tracked: Boolean, key: Int): T = composableLambdaInstance(key, tracked, block) as T
