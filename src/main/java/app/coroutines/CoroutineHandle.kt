package app.coroutines

/** The continuation that compiled suspend lambdas take as their last constructor argument. */
typealias CoroutineHandle = kotlin.coroutines.Continuation<Any?>?
