/*
 * Integer payment-mode codes that the options list matches against paymentOptionPref.
 */
package product.clicklabs.jugnoo.driver.stripe.wallet.model

object PaymentMode {
    const val PAYTM = 2
    const val RAZOR_PAY = 6
}
