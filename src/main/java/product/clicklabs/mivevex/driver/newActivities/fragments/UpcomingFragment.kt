package product.clicklabs.mivevex.driver.newActivities.fragments

import product.clicklabs.jugnoo.driver.newActivities.Promotion

class UpcomingFragment : BasePromotionFragment() {

    /**
     * Returns the same two fixed promotions as the other tabs; start and end are plain display
     * text.
     */
    override fun getPromotions(): List<Promotion> {
        return listOf(
            Promotion(
                title = "50% Off on First Ride",
                desc = "Get 50% off on your first ride with Ryde.",
                start = "Apr 10",
                end = "Apr 20"
            ),
            Promotion(
                title = "Weekend Bonanza",
                desc = "Flat 30% off rides every weekend!",
                start = "Apr 12",
                end = "Apr 14"
            )
        )
    }
}
