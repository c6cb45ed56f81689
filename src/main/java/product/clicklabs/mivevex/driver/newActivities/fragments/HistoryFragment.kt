/*
 * Supplies a fixed, in-code list of two promotions to BasePromotionFragment, which shows them in
 * its RecyclerView. A new list is built on each call. Its dates are display strings with no year.
 */
package product.clicklabs.mivevex.driver.newActivities.fragments

import product.clicklabs.jugnoo.driver.newActivities.Promotion

class HistoryFragment : BasePromotionFragment() {

    override fun getPromotions(): List<Promotion> {
        // The entries match those in the other promotion fragments.
        return listOf(
            Promotion(
                title = "50% Off on First Ride",
                description = "Get 50% off on your first ride with Ryde.",
                startDate = "Apr 10",
                endDate = "Apr 20"
            ),
            Promotion(
                title = "Weekend Bonanza",
                description = "Flat 30% off rides every weekend!",
                startDate = "Apr 12",
                endDate = "Apr 14"
            )
        )
    }
}
