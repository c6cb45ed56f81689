/*
 * Shows payment options as radio-button rows in a RecyclerView and reports which row the user
 * tapped. Each view holder sends clicks on its root layout to the adapter's onClickItem through
 * ItemListener. The adapter finds the row's position from the RecyclerView, sets isSelected to 0
 * on every model, passes the tapped model to the Callback, and then redraws all rows. A row's
 * radio button is checked only when its model's isSelected is 1. Because the redraw runs after the
 * callback returns, a tapped row shows as checked only if the callback sets its isSelected to 1.
 */
package product.clicklabs.jugnoo.driver.stripe.wallet.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import product.clicklabs.jugnoo.driver.R
import product.clicklabs.mivevex.driver.adapters.ItemListener
import product.clicklabs.mivevex.driver.databinding.ListItemPaymentOptionBinding
import product.clicklabs.jugnoo.driver.stripe.wallet.model.PaymentMode
import product.clicklabs.jugnoo.driver.stripe.wallet.model.PaymentOptionModel

class PaymentOptionsAdapter(private val activity: Activity,
                            private val rv: RecyclerView,
                            private var paymentOptions: List<PaymentOptionModel>,
                            private val callback: Callback) :
        RecyclerView.Adapter<PaymentOptionsAdapter.ViewHolderPaymentOption>(), ItemListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPaymentOption {
        val binding = ListItemPaymentOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderPaymentOption(binding, this)
    }

    override fun getItemCount(): Int {
        return paymentOptions.size
    }

    override fun onBindViewHolder(holder: ViewHolderPaymentOption, position: Int) {
        val paymentOptionModel = paymentOptions[position]
        with(holder.binding) {
            // isSelected is an Int flag. Only 1 checks the radio button, and every other value
            // leaves it unchecked.
            rbPaymentOption.isChecked = paymentOptionModel.isSelected == 1

            when (paymentOptionModel.paymentOptionPref) {
                PaymentMode.PAYTM -> {
                    ivPaymentOptionIcon.visibility = View.VISIBLE
                    ivPaymentOptionIcon.setImageResource(R.drawable.ic_paytm_big)
                    // The balance appears only when the wallet is linked (1) and a balance is
                    // present. For example, linked 1 with balance "250" gives the paytm_wallet
                    // string followed by " (250)". Otherwise the row asks the user to add the
                    // wallet.
                    tvPaymentOption.text = if(paymentOptionModel.linked == 1 && paymentOptionModel.balance!=null) {
                        activity.getString(R.string.paytm_wallet) + " (" + paymentOptionModel.balance + ")"
                    } else{
                        activity.getString(R.string.add_paytm_wallet)
                    }

                }
                PaymentMode.RAZOR_PAY->{
                    ivPaymentOptionIcon.visibility = View.GONE
                    tvPaymentOption.text = activity.getString(R.string.upi_cards_netbanking)
                }
                else -> {
                    ivPaymentOptionIcon.visibility = View.GONE
                }
            }
        }
    }

    override fun onClickItem(parentView: View?, childView: View?) {
        with(parentView!!) {
            // The position comes from the row's root view. getChildLayoutPosition returns
            // NO_POSITION when that view has no current layout position, and the click is then
            // ignored.
            val position = rv.getChildLayoutPosition(this)
            // A null childView makes the method return right away. Only clicks whose child is
            // clRoot change the selection.
            if (position != RecyclerView.NO_POSITION && (childView ?: return).id == R.id.clRoot) {
                // Every flag is cleared before the callback, so at most the one model the callback
                // marks stays selected.
                paymentOptions.forEach {
                    it.isSelected = 0
                }
                callback.onPaymentOptionClick(position, paymentOptions[position])
                // The whole list is redrawn because any earlier row may have just become
                // unchecked.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The holder passes both the root view and clRoot to the listener, so the adapter can work out
     * the position from the root.
     */
    inner class ViewHolderPaymentOption(val binding: ListItemPaymentOptionBinding, listener: ItemListener) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.clRoot.setOnClickListener { listener.onClickItem(binding.root, binding.clRoot) }
        }
    }

    /**
     * The callback receives the tapped row's position and model after all isSelected flags are
     * reset to 0 and before the list is redrawn.
     */
    interface Callback {
        fun onPaymentOptionClick(pos: Int, paymentOptionModel: PaymentOptionModel)
    }
}
