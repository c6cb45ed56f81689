/*
 * Holds the flag, message and error keys that Gson fills on every response model.
 */
package product.clicklabs.jugnoo.driver.ui.models

import com.google.gson.annotations.SerializedName

/**
 * The fields every driver API response shares.
 */
open class FeedCommonResponseKotlin {
    @SerializedName("flag")
    var flag: Int = 0

    @SerializedName("message")
    var message: String? = null

    @SerializedName("error")
    var error: String? = null

    /**
     * Prefers message, and falls back to error when message is null or empty.
     */
    val serverMessage: String?
        get() = if (!message.isNullOrEmpty()) message else error
}
