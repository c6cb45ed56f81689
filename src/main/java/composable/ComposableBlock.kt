package composable

typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambda
