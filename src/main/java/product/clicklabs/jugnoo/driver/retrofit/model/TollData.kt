package product.clicklabs.jugnoo.driver.retrofit.model

/** One toll entry of a [TollDataResponse]. */
class TollData
