/*
 * Shows the user's saved payout method (UPI, bank details or Paytm) and lets them switch, edit or
 * delete it. onCreateView binds the widgets, registers the fragment with the host PayoutActivity
 * and starts fetchPayoutDetails, whose result goes through updateView to check one box and show
 * its matching panel. The change buttons, and picking a mode other than the saved one, open
 * PayTmDetailsActivity with the mode code and current details; new details come back through
 * onPayoutChanged. payoutDetails and payoutMode are shared by every handler and are cleared by a
 * successful delete.
 */
package obvalin.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import obvalin.activities.PayTmDetailsActivity
import obvalin.activities.PayoutActivity
import obvalin.agent.sdk.R
import obvalin.appdata.Dependencies
import obvalin.listener.OnPayoutDelete
import obvalin.listener.PayoutMethodListener
import obvalin.model.PayoutDetails
import obvalin.retrofit2.APIError
import obvalin.retrofit2.CommonParams
import obvalin.retrofit2.CommonResponse
import obvalin.retrofit2.ResponseResolver
import obvalin.retrofit2.RestClient
import obvalin.structure.BaseFragmentX
import obvalin.utility.Transition
import obvalin.utility.Utils

/**
 * Implements PayoutMethodListener so the host activity, which receives this fragment in
 * onCreateView, can push edited details back in.
 */
class PayTmMethodsFragment : BaseFragmentX(), PayoutMethodListener {

    /**
     * Stays null until a fetch succeeds or onPayoutChanged runs, and is reset to null by a delete;
     * showPayoutMode dereferences it with !!, so it must only run while this is set.
     */
    private var payoutDetails: PayoutDetails? = null
    /**
     * -1 means no saved mode, so it never equals 1, 2 or 3, and any checkbox pick then opens the
     * details screen instead of redrawing a panel.
     */
    private var payoutMode = -1
    lateinit var paytmUnderLay: LinearLayout
    lateinit var bankDetailsUnderLay: LinearLayout
    lateinit var upiUnderLay: LinearLayout
    lateinit var paytmInfo1: TextView
    lateinit var paytmInfo2: TextView
    lateinit var bankInfo1: TextView
    lateinit var bankInfo2: TextView
    lateinit var bankInfo3: TextView
    lateinit var upiInfo1: TextView
    lateinit var upiInfo2: TextView
    lateinit var paytmChangeButton: Button
    lateinit var paytmDeleteButton: Button
    lateinit var bankChangeButton: Button
    lateinit var bankDeleteButton: Button
    lateinit var upiChangeButton: Button
    lateinit var upiDeleteButton: Button
    lateinit var paytmCheckBox: CheckBox
    lateinit var bankDetailsCheckBox: CheckBox
    lateinit var upiCheckBox: CheckBox
    /**
     * Assigned only in onCreateView and only when an activity is attached; deletePayout's success
     * handler relies on it being set.
     */
    lateinit var payoutDeleteListener: OnPayoutDelete
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tkn_paytm_methods, container, false)
        bindViews(view)
        // The host must be a PayoutActivity that also implements OnPayoutDelete, otherwise these
        // casts throw ClassCastException.
        if (activity != null) {
            (activity as PayoutActivity?)?.setPayoutMethodListener(this)

            payoutDeleteListener = activity as OnPayoutDelete
        }

        // Runs after bindViews because both response handlers end in updateView, which touches the
        // bound views.
        fetchPayoutDetails()

        return view
    }

    // 1 = UPI, 2 = bank details, 3 = Paytm
    private fun showPayoutMode(mode: Int) {
        // A mode outside 1 to 3 matches no branch and leaves every checkbox and panel as it was;
        // each branch checks one box, unchecks the other two and shows only its own panel.
        when (mode) {
            1 -> {
                upiCheckBox.isChecked = true
                bankDetailsCheckBox.isChecked = false
                paytmCheckBox.isChecked = false
                upiUnderLay.visibility = View.VISIBLE
                paytmUnderLay.visibility = View.GONE
                bankDetailsUnderLay.visibility = View.GONE
                upiInfo1.text = payoutDetails!!.phoneNo
                upiInfo2.text = payoutDetails!!.vpa
            }

            2 -> {
                upiCheckBox.isChecked = false
                bankDetailsCheckBox.isChecked = true
                paytmCheckBox.isChecked = false
                bankDetailsUnderLay.visibility = View.VISIBLE
                upiUnderLay.visibility = View.GONE
                paytmUnderLay.visibility = View.GONE
                bankInfo1.text = payoutDetails!!.account
                bankInfo2.text = payoutDetails!!.phoneNo
                bankInfo3.text = payoutDetails!!.ifsc
            }

            3 -> {
                upiCheckBox.isChecked = false
                bankDetailsCheckBox.isChecked = false
                paytmCheckBox.isChecked = true
                paytmUnderLay.visibility = View.VISIBLE
                bankDetailsUnderLay.visibility = View.GONE
                upiUnderLay.visibility = View.GONE
                // With a non-blank email the Paytm panel shows just the email and hides the second
                // line; with a blank one it shows the name and phone number, e.g. email "" gives
                // name on line one, phone on line two.
                if (!Utils.isBlank(payoutDetails!!.email)) {
                    paytmInfo1.text = payoutDetails!!.email
                    paytmInfo2.visibility = View.GONE
                } else {
                    paytmInfo1.text = payoutDetails!!.name
                    paytmInfo2.text = payoutDetails!!.phoneNo
                    paytmInfo2.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun bindViews(view: View) {
        upiUnderLay = view.findViewById(R.id.vUpiUnderLay)
        bankDetailsUnderLay = view.findViewById(R.id.vBankDetailsUnderLay)
        paytmUnderLay = view.findViewById(R.id.vPaytmUnderLay)
        paytmInfo1 = view.findViewById(R.id.tvPaytmInfo1)
        paytmInfo2 = view.findViewById(R.id.tvPaytmInfo2)
        upiInfo1 = view.findViewById(R.id.tvUpiInfo1)
        upiInfo2 = view.findViewById(R.id.tvUpiInfo2)
        bankInfo1 = view.findViewById(R.id.tvBankInfo1)
        bankInfo2 = view.findViewById(R.id.tvBankInfo2)
        bankInfo3 = view.findViewById(R.id.tvBankInfo3)
        paytmChangeButton = view.findViewById(R.id.btnPaytmChange)
        paytmDeleteButton = view.findViewById(R.id.btnPaytmDelete)
        upiChangeButton = view.findViewById(R.id.btnUpiChange)
        upiDeleteButton = view.findViewById(R.id.btnUpiDelete)
        bankChangeButton = view.findViewById(R.id.btnBankChange)
        bankDeleteButton = view.findViewById(R.id.btnBankDelete)
        upiCheckBox = view.findViewById(R.id.rbUpi)
        bankDetailsCheckBox = view.findViewById(R.id.rbBankDetails)
        paytmCheckBox = view.findViewById(R.id.rbPaytm)

        // Each change button sends its own mode code (3 Paytm, 2 bank, 1 UPI) plus the current
        // details, which may be null, under the same request code 560.
        paytmChangeButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("payout_mode", 3)
            bundle.putParcelable("payment_details_data", payoutDetails)
            Transition.startActivityForResult(activity, PayTmDetailsActivity::class.java, 560, bundle)
        }

        bankChangeButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("payout_mode", 2)
            bundle.putParcelable("payment_details_data", payoutDetails)
            Transition.startActivityForResult(activity, PayTmDetailsActivity::class.java, 560, bundle)
        }
        upiChangeButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("payout_mode", 1)
            bundle.putParcelable("payment_details_data", payoutDetails)
            Transition.startActivityForResult(activity, PayTmDetailsActivity::class.java, 560, bundle)
        }

        // All three delete buttons call the same request, which sends only the access token and no
        // mode, so the panel the user tapped does not change what is sent.
        paytmDeleteButton.setOnClickListener { deletePayout() }
        upiDeleteButton.setOnClickListener { deletePayout() }
        bankDeleteButton.setOnClickListener { deletePayout() }

    }

    /**
     * Sends the access token to the delete endpoint; the failure handler is empty, so on error the
     * UI and state stay as they were. On success every panel is hidden, all boxes are unchecked,
     * state is reset and the host is told through resetPayoutMode.
     */
    private fun deletePayout() {
        val commonParams = CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(activity)).build()
        val api = RestClient.getClient(activity)
        api.deleteFleetPaytmAccount(commonParams.params).enqueue(object : ResponseResolver<CommonResponse>(activity, true, true) {
            override fun handleFailure(error: APIError<*>) {}

            override fun onSuccess(commonResponse: CommonResponse?) {
                upiUnderLay.visibility = View.GONE
                bankDetailsUnderLay.visibility = View.GONE
                paytmUnderLay.visibility = View.GONE
                paytmCheckBox.isChecked = false
                bankDetailsCheckBox.isChecked = false
                upiCheckBox.isChecked = false
                payoutDetails = null
                // Resetting to -1 makes the next checkbox pick open the details screen, since no
                // mode is saved any more.
                payoutMode = -1
                payoutDeleteListener.resetPayoutMode()
            }
        })

    }

    /**
     * Both outcomes call updateView, so the checkbox listeners are installed even when the fetch
     * fails; payoutDetails then keeps its earlier value and, if that is null, no panel is shown.
     */
    private fun fetchPayoutDetails() {

        val commonParams = CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(activity)).build()
        val api = RestClient.getClient(activity)
        api.getPaytmDetails(commonParams.params).enqueue(object : ResponseResolver<CommonResponse>(activity, true, false) {
            override fun handleFailure(error: APIError<*>) {
                updateView()
            }

            override fun onSuccess(commonResponse: CommonResponse?) {
                payoutDetails = commonResponse?.parseData(PayoutDetails::class.java) as PayoutDetails
                updateView()
            }
        })


    }

    /**
     * The checkbox listeners are set here rather than in bindViews, so the boxes only react once
     * the first fetch has answered; each call replaces the previous listeners. payoutMode is
     * synced with transferMode before drawing so the listeners compare against the saved mode.
     */
    private fun updateView() {
        setupCheckBoxListeners()
        if (payoutDetails != null) {
            payoutMode = payoutDetails!!.transferMode
            showPayoutMode(payoutDetails!!.transferMode)
        }
    }


    // Selecting a mode other than the saved one opens the details screen;
    // unchecking the selected box is reverted.
    private fun setupCheckBoxListeners() {
        // Example: saved mode is 2 and the user taps UPI, so isChecked is true, the other boxes
        // are cleared, 2 differs from 1, all panels hide and the details screen opens with mode 1.
        // Tapping the already checked box unchecks it, so isChecked is false and the else branch
        // turns it back on.
        upiCheckBox.setOnClickListener { view ->
            val isChecked = (view as CompoundButton).isChecked
            if (isChecked) {
                bankDetailsCheckBox.isChecked = false
                paytmCheckBox.isChecked = false
                if (payoutMode != 1) {
                    upiUnderLay.visibility = View.GONE
                    bankDetailsUnderLay.visibility = View.GONE
                    paytmUnderLay.visibility = View.GONE
                    val bundle = Bundle()
                    bundle.putInt("payout_mode", 1)
                    bundle.putParcelable("payment_details_data", payoutDetails)
                    Transition.startActivityForResult(activity, PayTmDetailsActivity::class.java, 560, bundle)
                } else {
                    showPayoutMode(1)
                }
            } else {
                upiCheckBox.isChecked = !upiCheckBox.isChecked
            }
        }
        // Same flow as the UPI box with mode 2: a different saved mode opens the details screen,
        // the saved mode just redraws the bank panel.
        bankDetailsCheckBox.setOnClickListener { view ->
            val isChecked = (view as CompoundButton).isChecked
            if (isChecked) {
                upiCheckBox.isChecked = false
                paytmCheckBox.isChecked = false
                if (payoutMode != 2) {
                    upiUnderLay.visibility = View.GONE
                    bankDetailsUnderLay.visibility = View.GONE
                    paytmUnderLay.visibility = View.GONE
                    val bundle = Bundle()
                    bundle.putInt("payout_mode", 2)
                    bundle.putParcelable("payment_details_data", payoutDetails)
                    Transition.startActivityForResult(activity, PayTmDetailsActivity::class.java, 560, bundle)
                } else {
                    showPayoutMode(2)
                }
            } else {
                bankDetailsCheckBox.isChecked = !bankDetailsCheckBox.isChecked
            }
        }
        // Same flow with mode 3 for Paytm, including the re-check when the selected box is tapped
        // again.
        paytmCheckBox.setOnClickListener { view ->
            val isChecked = (view as CompoundButton).isChecked
            if (isChecked) {
                upiCheckBox.isChecked = false
                bankDetailsCheckBox.isChecked = false
                if (payoutMode != 3) {
                    upiUnderLay.visibility = View.GONE
                    bankDetailsUnderLay.visibility = View.GONE
                    paytmUnderLay.visibility = View.GONE
                    val bundle = Bundle()
                    bundle.putInt("payout_mode", 3)
                    bundle.putParcelable("payment_details_data", payoutDetails)
                    Transition.startActivityForResult(activity, PayTmDetailsActivity::class.java, 560, bundle)
                } else {
                    showPayoutMode(3)
                }
            } else {
                paytmCheckBox.isChecked = !paytmCheckBox.isChecked
            }
        }
    }


    /**
     * Replacing the details and calling updateView also moves payoutMode to the new transferMode
     * and reinstalls the checkbox listeners.
     */
    override fun onPayoutChanged(payout: PayoutDetails) {
        this.payoutDetails = payout
        updateView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {

        /**
         * Takes no arguments; everything shown is loaded by fetchPayoutDetails after the view is
         * created.
         */
        @JvmStatic
        fun create(): PayTmMethodsFragment {
            return PayTmMethodsFragment()
        }

    }
}
