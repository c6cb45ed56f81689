package androidx.lifecycle

/** Sets the value; called on the main thread. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.i(value: T?) = setValue(value as T)

