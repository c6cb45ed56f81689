package va

// Retrofit's call, callback and response under the names the callers use.
typealias c_2<T> = retrofit2.Call<T>
typealias f_2<T> = retrofit2.Callback<T>
typealias N_2<T> = retrofit2.Response<T>

/** The raw HTTP response. */
val <T> N_2<T>.a: okhttp3.Response get() = raw()

/** The converted body, null when the call did not succeed. */
val <T> N_2<T>.b: T? get() = body()

/** Sends the request asynchronously. */
fun <T> c_2<T>.h(callback: f_2<T>) = enqueue(callback)
