package product.clicklabs.jugnoo.driver.stripe.wallet.model

/**
 * model for select payment mode
 */

class PaymentOptionModel(
    var paymentOptionPref: Int,
    var balance: String?,
    var linked: Int,
    var isSelected: Int,
    var settlementAmount: String
)
