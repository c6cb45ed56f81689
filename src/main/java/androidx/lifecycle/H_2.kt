package androidx.lifecycle

/** MutableLiveData under the name the callers use; i sets the value, d reads it. */
open class H_2<T>(value: T) : MutableLiveData<T>(value) {
    fun i(value: T?) {
        this.value = value
    }

    fun d(): T? = value
}

typealias i0_2 = ViewModel
