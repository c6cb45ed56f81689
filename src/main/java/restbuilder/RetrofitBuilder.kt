package restbuilder

// Retrofit's builder under the name the callers use.
typealias RetrofitBuilder = retrofit2.Retrofit.Builder
