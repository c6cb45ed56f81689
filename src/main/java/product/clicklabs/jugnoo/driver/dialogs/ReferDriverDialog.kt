/*
 * Shows a full-screen referral dialog where a driver picks a dial code and types a phone number to
 * refer someone, then posts that referral to the server. show() inflates the layout and wires the
 * country picker, the refer-button validation, keyboard scrolling and a promo image and text read
 * from preferences. A number that passes validation goes to sendReferralMessage, which sends the
 * request and reports the result in alert popups. The dialog and its input views are kept in
 * fields so that listeners created in show() can still reach them later. Closing through the back
 * icon casts the host activity to ReferDriverListener, so the activity is expected to implement
 * it.
 */
package product.clicklabs.jugnoo.driver.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat

import com.picker.Country
import com.picker.CountryPicker
import com.squareup.picasso.Picasso

import org.json.JSONObject

import product.clicklabs.jugnoo.driver.Data
import product.clicklabs.jugnoo.driver.HomeUtil
import product.clicklabs.jugnoo.driver.MyApplication
import product.clicklabs.jugnoo.driver.R
import product.clicklabs.jugnoo.driver.retrofit.RestClient
import product.clicklabs.jugnoo.driver.retrofit.model.RegisterScreenResponse
import product.clicklabs.jugnoo.driver.datastructure.ApiResponseFlags
import product.clicklabs.jugnoo.driver.utils.AppStatus
import product.clicklabs.jugnoo.driver.utils.BaseFragmentActivity
import product.clicklabs.jugnoo.driver.utils.DialogPopup
import product.clicklabs.jugnoo.driver.utils.Fonts
import product.clicklabs.jugnoo.driver.utils.KeyboardLayoutListener
import product.clicklabs.jugnoo.driver.utils.Log
import product.clicklabs.jugnoo.driver.utils.Prefs
import product.clicklabs.jugnoo.driver.utils.Utils

import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * The activity must be a BaseFragmentActivity because the country picker is shown through its
 * support fragment manager.
 */
class ReferDriverDialog(private val activity: BaseFragmentActivity) {

    /**
     * Stays null until show() runs, and each call to show() replaces it with a new Dialog.
     */
    private var dialog: Dialog? = null
    private var editTextName: EditText? = null
    private var editTextPhone: EditText? = null
    private var tvCountryCode: TextView? = null
    private var buttonRefer: Button? = null
    private var scrollView: ScrollView? = null

    /**
     * Returns the shown dialog, or null if any setup step throws, because every exception is
     * caught and only printed.
     */
    fun show(): Dialog? {

        try {
            dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
            dialog?.getWindow()!!.getAttributes().windowAnimations = R.style.Animations_BottomInBottomOut
            dialog?.setContentView(R.layout.dialog_refer_driver)

            val relative = dialog?.findViewById<RelativeLayout>(R.id.relative)


            dialog?.getWindow()!!.getAttributes().dimAmount = 0.6f
            dialog?.getWindow()!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // With cancelling turned off, the system back key and outside touches leave the dialog
            // open. It closes only through the back icon (dismissDialog) or a successful refer.
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)

            val textViewTitle = dialog!!.findViewById<TextView>(R.id.textViewTitle)
            tvCountryCode = dialog?.findViewById(R.id.tvCountryCode)
            textViewTitle.setTypeface(Fonts.mavenRegular(activity), Typeface.BOLD)

            (dialog?.findViewById<View>(R.id.textViewCameAcross) as TextView).setTypeface(Fonts.mavenRegular(activity))
            (dialog?.findViewById<View>(R.id.textViewCameAcross) as TextView).setText(
                    activity.getString(R.string.came_across_auto_driver, activity.getString(R.string.app_name)))
            (dialog?.findViewById<View>(R.id.textViewCameAcross) as TextView).setVisibility(View.GONE)

            editTextName = dialog?.findViewById(R.id.editTextName)
            editTextName?.setTypeface(Fonts.mavenRegular(activity))

            editTextPhone = dialog?.findViewById(R.id.editTextPhone)
            editTextPhone?.setTypeface(Fonts.mavenRegular(activity))

            scrollView = dialog?.findViewById(R.id.scrollView)

            val linearLayoutMain = dialog?.findViewById<View>(R.id.linearLayoutMain) as LinearLayoutCompat

            val textViewScroll = dialog!!.findViewById<TextView>(R.id.textViewScroll)

            buttonRefer = dialog?.findViewById(R.id.buttonRefer)
            buttonRefer?.setTypeface(Fonts.mavenRegular(activity))
            buttonRefer?.setOnClickListener(View.OnClickListener {
                Utils.hideSoftKeyboard(activity, editTextName)
                val phoneNumber = editTextPhone?.getText().toString().trim({ it <= ' ' })

                // The dial code is checked before the phone field, so an empty code stops here
                // without any phone error being shown.
                if (TextUtils.isEmpty(tvCountryCode?.getText().toString())) {
                    Toast.makeText(activity, activity.getString(R.string.please_select_country_code), Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }
                if ("".equals(phoneNumber, ignoreCase = true)) {
                    editTextPhone?.requestFocus()
                    editTextPhone?.setError(activity.getResources().getString(R.string.phone_no_cnt_be_empty))
                } else {
                    // The number is normalised together with the selected dial code, and this
                    // normalised value, not the raw text, is both validated and sent.
                    val phoneNumberReferral = Utils.retrievePhoneNumberTenChars(tvCountryCode?.getText().toString(), phoneNumber)
                    if (!Utils.validPhoneNumber(phoneNumberReferral)) {
                        editTextPhone?.requestFocus()
                        editTextPhone?.setError(activity.getResources().getString(R.string.valid_phone_number))
                    } else {
                        // The request is started before the dismiss. Closing on this path does not
                        // call onCloseIconClicked, unlike the back-icon path.
                        sendReferralMessage(activity, phoneNumberReferral, tvCountryCode?.text.toString())
                        MyApplication.getInstance().logEvent("invite_and_earn_share_confirm_yes", null)
                        dialog?.dismiss()
                    }
                }

            })
            dialog?.findViewById<TextView>(R.id.rlDriverName)?.visibility = View.GONE
            // Pre-fills the default country code; choosing a country in the picker overwrites it
            // with that country's dial code.
            tvCountryCode?.setText(Utils.getCountryCode(activity))
            val countryPicker = CountryPicker.Builder().with(activity)
                    .listener { country ->
                        tvCountryCode?.text = (country as Country).getDialCode()
                    }
                    .build()
            tvCountryCode?.setOnClickListener(View.OnClickListener {
                countryPicker.showDialog(activity.getSupportFragmentManager())
            })

            // Any editor action from the keyboard runs the same validation as tapping Refer, and
            // returning true consumes the event.
            editTextPhone?.setOnEditorActionListener{ v, actionId, event ->
                buttonRefer?.performClick()
                true
            }

            dialog!!.findViewById<ImageView>(R.id.imageViewBack).setOnClickListener(View.OnClickListener {
                dismissDialog()
            })

            val keyboardLayoutListener = KeyboardLayoutListener(linearLayoutMain, textViewScroll, object : KeyboardLayoutListener.KeyBoardStateHandler {
                override fun keyboardOpened() {
                    if (scrollView != null)
                        // Scrolls down to the refer button's bottom edge so the button stays
                        // visible above the open keyboard.
                        scrollView!!.scrollTo(0, buttonRefer?.bottom!!)
                }

                override fun keyBoardClosed(){
                }
            })
            keyboardLayoutListener.setResizeTextView(false)
            // The listener is attached to the main layout's tree observer, so it is checked on
            // every layout pass of the dialog.
            linearLayoutMain.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener)

            val ivC2DReferralImage = dialog!!.findViewById<ImageView>(R.id.ivC2DReferralImage)
            val tvC2DReferralMessage = dialog!!.findViewById<TextView>(R.id.tvC2DReferralMessage)
            tvC2DReferralMessage.setTypeface(Fonts.mavenMedium(activity))
            // Square referral image sized to the screen width minus the side margins
            val displaymetrics = DisplayMetrics()
            activity.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
            val margin = Utils.dpToPx(activity, 26f) + 100
            // The margin is 26dp converted to pixels plus 100 raw pixels. For example, at density
            // 3 that gives 78 + 100 = 178, so a 1080-pixel-wide screen gets a 902×902 image.
            val viewWidth = displaymetrics.widthPixels - margin
            val layoutParams = ivC2DReferralImage.layoutParams
            layoutParams.width = viewWidth
            layoutParams.height = viewWidth
            // Both preference values default to empty; when a value is empty its view keeps
            // whatever the layout already shows.
            val imageUrl = Prefs.with(activity).getString("mlm_jul_display_image", "")
            val message = Prefs.with(activity).getString("mlm_jul_display_text", "")
            if (!TextUtils.isEmpty(imageUrl)) {
                // The bundled referral drawable is shown while the image loads and also if loading
                // fails.
                Picasso.get().load(imageUrl).placeholder(R.drawable.ic_new_jul_referral).error(R.drawable.ic_new_jul_referral).into(ivC2DReferralImage)
            }
            if (!TextUtils.isEmpty(message)) {
                tvC2DReferralMessage.text = message
            }

            dialog?.show()
            // Changes the soft-input mode of the host activity's window, not the dialog's window.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

            // Requests initial focus on the title rather than on an input field.
            textViewTitle.requestFocus()
            return dialog
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Acts only while the dialog is showing. If the activity does not implement
     * ReferDriverListener, the cast throws after the dismiss, so the dialog closes but no callback
     * runs.
     */
    private fun dismissDialog() {
        try {
            if (dialog?.isShowing() == true) {
                dialog?.dismiss()
                (activity as ReferDriverListener).onCloseIconClicked()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Implemented by the host activity to learn that the user closed the dialog with the back
     * icon.
     */
    interface ReferDriverListener {
        fun onCloseIconClicked()
    }

    /**
     * Can be called on its own, apart from show(). When the device is offline, no loading dialog
     * is shown and no request is made.
     */
    fun sendReferralMessage(activity: Activity?, phone_no: String, countryCode: String) {
        try {
            if (AppStatus.getInstance(activity).isOnline(activity)) {

                DialogPopup.showLoadingDialog(activity, activity!!.resources.getString(R.string.loading))
                val params = HashMap<String, Any>()
                params.put("access_token", Data.userData.accessToken)
                params.put("phone_no", phone_no)
                params.put("country_code", countryCode)
                // Both flags are sent as the string "1".
                params.put("is_driver", "1")
                params.put("refer_subscription", "1")

                // Default parameters are added before logging and sending, so whatever is added
                // appears in both.
                HomeUtil.putDefaultParams(params)
                // filterKeys builds a new map for the log only, so the access token is left out of
                // the log but still sent.
                Log.i("params", "=" + params.filterKeys { it != "access_token" })

                RestClient.getApiServices().sendReferralMessage(params, object : Callback<RegisterScreenResponse> {
                    override fun success(registerScreenResponse: RegisterScreenResponse, response: Response) {
                        // The flag and message come from the raw body bytes, parsed again as JSON,
                        // rather than from the RegisterScreenResponse argument.
                        val responseStr = String((response.body as TypedByteArray).bytes)
                        try {
                            val jObj = JSONObject(responseStr)
                            val flag = jObj.getInt("flag")
                            // Only the ACTION_COMPLETE flag shows the server's own message. Any
                            // other flag, or a parse error, shows the generic connection-lost
                            // text.
                            if (ApiResponseFlags.ACTION_COMPLETE.getOrdinal() == flag) {
                                DialogPopup.alertPopup(activity, "", jObj.getString("message"))
                            } else {
                                DialogPopup.alertPopup(activity, "", "Connection lost. Please try again later.")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            DialogPopup.alertPopup(activity, "", "Connection lost. Please try again later.")
                        }

                        // On success the loading dialog is dismissed after the alert is raised in
                        // every branch. On failure it is dismissed before the alert.
                        DialogPopup.dismissLoadingDialog()
                    }

                    override fun failure(error: RetrofitError) {
                        Log.e("request fail", error.toString())
                        DialogPopup.dismissLoadingDialog()
                        DialogPopup.alertPopup(activity, "", "Connection lost. Please try again later.")
                    }
                })
            } else {
                DialogPopup.alertPopup(activity, "", "Check your internet connection.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
