package ca

// OkHttp types under the names the callers use.
typealias H_2 = okhttp3.Response
typealias e_2 = okhttp3.Call
typealias f_2 = okhttp3.Callback
typealias C_2 = okhttp3.Protocol

fun H_2.h(): Boolean = isSuccessful

val H_2.v: Int get() = code
