/*
 * Shows a modal, non-cancelable payment picker built from a wallet response and reports the user's
 * choice through Callback. show fills the shared paymentOptionModels list with the enabled modes 2
 * and 6 and hands that same list to PaymentOptionsAdapter, whose click callback keeps at most one
 * entry marked isSelected = 1. On confirm, the selected entry receives the typed amount and goes
 * to paymentConfirm if linked, or to linkPaymentOption otherwise, and then the dialog closes. In
 * settlement mode an amount field is shown, and it must hold a number above zero before any option
 * is checked.
 */
package product.clicklabs.jugnoo.driver.stripe.wallet.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import product.clicklabs.jugnoo.driver.R
import product.clicklabs.mivevex.driver.databinding.DialogPaymentOptionsBinding
import product.clicklabs.jugnoo.driver.stripe.model.WalletModelResponse
import product.clicklabs.jugnoo.driver.stripe.wallet.adapter.PaymentOptionsAdapter
import product.clicklabs.jugnoo.driver.stripe.wallet.model.PaymentOptionModel
import product.clicklabs.jugnoo.driver.utils.gone
import product.clicklabs.jugnoo.driver.utils.visible
import product.clicklabs.jugnoo.driver.utils.Utils

object PaymentOptionsDialog {

    /**
     * Held by the singleton, so it is shared by every dialog shown; each show call clears and
     * refills it, and the adapter and both click handlers read this same list.
     */
    val paymentOptionModels: MutableList<PaymentOptionModel> = ArrayList()

    fun show(
        activity: Activity,
        walletModelResponse : WalletModelResponse,
        callback: Callback?,
        isNegativeBalanceSettlement : Boolean
    ): Dialog {
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        val binding = DialogPaymentOptionsBinding.inflate(activity.layoutInflater)
        dialog.window!!.attributes.windowAnimations = R.style.Animations_LoadingDialogFade
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.dimAmount = 0.6f
        dialog.window!!.attributes.gravity = Gravity.CENTER
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Back presses and outside taps cannot close the dialog; within this code only the Confirm
        // and Cancel handlers call dismiss.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Clearing first stops options from an earlier show from appearing twice.
        paymentOptionModels.clear()
        walletModelResponse.paymentModeConfigDatas?.forEach {
            // Entries whose enabled value is not 1 are skipped. A null config list leaves the list
            // empty, so Confirm can only show the select-an-option toast.
            if (it.enabled == 1) {
                when(it.paymentMode){
                    // Linked is derived from balance. A null balance gives linked = 0 and a null
                    // balance shown, so confirming routes to linkPaymentOption. Any balance gives
                    // linked = 1, with the value formatted using currencyUnit.
                    2 -> {
                        paymentOptionModels.add(PaymentOptionModel(
                            paymentOptionPref = it.paymentMode!!,
                            balance = if(it.balance == null) null else Utils.formatCurrencyValue(walletModelResponse.currencyUnit, it.balance!!),
                            linked = if(it.balance == null) 0 else 1,
                            isSelected = 0,
                            settlementAmount = "0"))
                    }
                    // Always linked and shown with no balance, so confirming this option always
                    // goes to paymentConfirm.
                    6 -> {
                        paymentOptionModels.add(PaymentOptionModel(
                            paymentOptionPref = it.paymentMode!!,
                            balance = null,
                            linked = 1,
                            isSelected = 0,
                            settlementAmount = "0"))
                    }
                    else -> {
                        // other payment modes are not offered here
                    }
                }
            }
        }

        val paymentOptionsAdapter = PaymentOptionsAdapter(
            activity,
            binding.rvPaymentOptions,
            paymentOptionModels,
            object : PaymentOptionsAdapter.Callback {
                // Clearing every entry before marking the tapped one keeps at most one option
                // selected.
                override fun onPaymentOptionClick(pos: Int, paymentOptionModel: PaymentOptionModel) {
                    for (po in paymentOptionModels) {
                        po.isSelected = 0
                    }
                    paymentOptionModel.isSelected = 1
                }

            }
        )

        binding.rvPaymentOptions.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvPaymentOptions.adapter = paymentOptionsAdapter

        binding.buttonConfirm.setOnClickListener {

            // The amount is checked only in settlement mode: blank text or a value such as -5 or 0
            // shows the toast and keeps the dialog open, while 12.5 passes.
            val amountValue = binding.etAmount.text
            // An amount that does not parse as a number shows the toast, as an amount of zero does.
            if(isNegativeBalanceSettlement && (amountValue == null || amountValue.isEmpty() || !((binding.etAmount.text.toString().toDoubleOrNull() ?: 0.0) > 0))){
                Utils.showToast(activity,dialog.context.getString(R.string.settlement_amount_must_be_greater_than_0))
                return@setOnClickListener
            }

            // The first entry with isSelected = 1 is used, which is the last one tapped because
            // the adapter callback allows only one. The raw text, not the parsed number, is copied
            // into settlementAmount.
            for (option in paymentOptionModels) {
                if (option.isSelected == 1) {
                    option.settlementAmount = binding.etAmount.text.toString()
                    if(option.linked == 1) {
                        callback?.paymentConfirm(option)
                    }
                    else {
                        callback?.linkPaymentOption(option)
                    }
                    dialog.dismiss()
                    return@setOnClickListener
                }
            }
            // Reached only when no entry is selected, so the dialog stays open for another try.
            Utils.showToast(activity, activity.getString(R.string.please_select_a_payment_option))
        }

        binding.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

        // Visibility and the prefilled amount are applied after show. The prefill is
        // walletModelResponse.settlementAmount as text, which the user may edit before confirming.
        if(isNegativeBalanceSettlement){
            binding.etAmount.visible()
            binding.tvRechargeAmount.visible()
            binding.etAmount.setText(walletModelResponse.settlementAmount.toString())
        }
        else{
            binding.etAmount.gone()
            binding.tvRechargeAmount.gone()
        }

        // Returning true consumes every editor action, so the keyboard action only keeps focus on
        // the field and moves the cursor to the end of any text.
        binding.etAmount.setOnEditorActionListener { v, actionId, event ->
            binding.etAmount.requestFocus()
            if(binding.etAmount.text != null && binding.etAmount.text!!.isNotEmpty()) {
                binding.etAmount.setSelection(binding.etAmount.text!!.length)
            }
            true
        }

        // Returned already showing, so the caller can dismiss it too.
        return dialog
    }

    /**
     * A successful confirm calls exactly one of these two methods, chosen by the option's linked
     * flag.
     */
    interface Callback {
        fun paymentConfirm(paymentOptionModel: PaymentOptionModel)
        fun linkPaymentOption(paymentOptionModel: PaymentOptionModel)
    }
}
