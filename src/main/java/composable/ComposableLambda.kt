package composable

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
