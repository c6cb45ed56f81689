/*
 * Holds one pending push notification's title, description and image for JSON storage.
 */
package product.clicklabs.jugnoo.driver.utils.newArchitectures

data class PushMessagePending(
    val title: String,
    val description: String,
    val image: String
)
