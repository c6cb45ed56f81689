package restclient

// Retrofit's client and call under the names the callers use.
typealias Retrofit = retrofit2.Retrofit
typealias ApiCall<T> = retrofit2.Call<T>
