package V9

import kotlinx.coroutines.flow.MutableStateFlow

// kotlinx.coroutines' state flow factory under the name the callers use.
object U_2 {
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
