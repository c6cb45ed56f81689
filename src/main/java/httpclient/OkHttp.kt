package httpclient

// OkHttp types under the names the callers use.
typealias OkHttpClient = okhttp3.OkHttpClient
typealias RequestBody = okhttp3.RequestBody
typealias MultipartBodyPart = okhttp3.MultipartBody
typealias FilePart = okhttp3.MultipartBody.Part
