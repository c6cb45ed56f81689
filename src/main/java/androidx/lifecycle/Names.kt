package androidx.lifecycle

// Lifecycle and LiveData types under the names the callers use.
typealias H_2<T> = MutableLiveData<T>
typealias i0_2 = ViewModel
typealias l0_2 = ViewModelProvider.Factory
typealias x_2 = LifecycleOwner
typealias X_2 = SavedStateHandle
typealias p_2 = Lifecycle.State

/** Sets the value; called on the main thread. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.i(value: T?) = setValue(value as T)

fun <T> LiveData<T>.d(): T? = value
typealias k = HasDefaultViewModelProviderFactory
