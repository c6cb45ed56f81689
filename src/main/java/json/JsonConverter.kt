package json

import com.google.gson.Gson

/** Gson's fromJson, with the type first as the callers pass it. */
class JsonConverter {
    fun <T> fromJson(type: Class<T>, json: String): T = Gson().fromJson(json, type)
}
