package product.clicklabs.mivevex.driver.retrofit.model

/** One branding or referral offer: what it earns, its kind (referral type) and its text. */
class InviteEarnData(
    var amount: Double,
    var referralType: Int,
    var benefitText: String? = null
)
