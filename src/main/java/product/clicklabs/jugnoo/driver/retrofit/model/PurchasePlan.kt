package product.clicklabs.jugnoo.driver.retrofit.model

import product.clicklabs.jugnoo.driver.ui.models.FeedCommonResponse

/** The answer to a plan purchase or a wallet settlement. */
class PurchasePlan : FeedCommonResponse()
