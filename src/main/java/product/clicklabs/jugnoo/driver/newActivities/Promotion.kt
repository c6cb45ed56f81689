/*
 * Holds one promotion's text, with dates kept as display strings.
 */
package product.clicklabs.jugnoo.driver.newActivities

data class Promotion(
    val title: String,
    val description: String,
    val startDate: String,
    val endDate: String
)
