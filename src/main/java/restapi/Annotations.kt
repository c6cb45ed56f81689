package restapi

// Retrofit's request annotations under the names the service interfaces use.
typealias Body = retrofit2.http.Body
typealias FieldMap = retrofit2.http.FieldMap
typealias FormUrlEncoded = retrofit2.http.FormUrlEncoded
typealias GET = retrofit2.http.GET
typealias Multipart = retrofit2.http.Multipart
typealias POST = retrofit2.http.POST
typealias Part = retrofit2.http.Part
typealias QueryMap = retrofit2.http.QueryMap
