package jsonconverter

// Retrofit's Gson converter under the name the callers use.
typealias GsonConverterFactory = retrofit2.converter.gson.GsonConverterFactory
