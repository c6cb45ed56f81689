/*
 * Adds the wallet's currency, the amount to settle and one config entry per payment option to the
 * shared response fields.
 */
package product.clicklabs.jugnoo.driver.stripe.model

import com.google.gson.annotations.SerializedName
import product.clicklabs.jugnoo.driver.ui.models.FeedCommonResponse

/** The driver's wallet: the amount to settle and the payment modes on offer. */
class WalletModelResponse : FeedCommonResponse() {
    @SerializedName("currency_unit")
    var currencyUnit: String? = null

    @SerializedName("settlement_amount")
    var settlementAmount: Double? = null

    @SerializedName("payment_mode_config_data")
    var paymentModeConfigDatas: ArrayList<PaymentModeConfigData>? = null

    /**
     * Gson fills these boxed fields, so each one stays null when its key is absent from the
     * response.
     */
    class PaymentModeConfigData {
        @SerializedName("payment_option")
        var paymentMode: Int? = null

        @SerializedName("enabled")
        var enabled: Int? = null

        @SerializedName("balance")
        var balance: Double? = null
    }
}
