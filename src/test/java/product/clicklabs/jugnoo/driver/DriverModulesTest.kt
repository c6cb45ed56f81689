/*
 * Opens driver screens and runs driver view models against the stub backend that startStub
 * launches before each test and stopStub shuts down afterwards. Asynchronous work is waited out by
 * await, which keeps idling the main looper until a lookup yields a value. layOut gives a
 * RecyclerView a size so its rows exist. Several tests first sign the driver in through
 * WalletViewModelTest.logInDriver. The wallet test also seeds a debt through a stub endpoint
 * before settling it.
 */
package product.clicklabs.jugnoo.driver

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import product.clicklabs.jugnoo.driver.home.plans.viewmodel.PlansViewModel
import product.clicklabs.jugnoo.driver.newActivities.AnnouncementActivities
import product.clicklabs.jugnoo.driver.retrofit.model.PlanInfo
import product.clicklabs.jugnoo.driver.stripe.wallet.dialog.PaymentOptionsDialog
import product.clicklabs.jugnoo.driver.stripe.wallet.model.PaymentOptionModel
import product.clicklabs.jugnoo.driver.stripe.wallet.viewmodel.AddWalletViewModel
import product.clicklabs.jugnoo.driver.stripe.wallet.viewmodel.WalletRechargeViewModel
import product.clicklabs.jugnoo.driver.stripe.wallet.viewmodel.WalletViewModel
import product.clicklabs.jugnoo.driver.superdriver.SuperDriverWebviewActivity
import product.clicklabs.jugnoo.driver.utils.BaseFragmentActivity
import product.clicklabs.mivevex.driver.OfficePhysicalLocationActivity
import product.clicklabs.mivevex.driver.youtube.YoutubeVideoActivity
import stub.StubBackend
import wallet.WalletViewModelTest

/**
 * The driver modules whose host screen is not in the sources, opened as their callers would, on
 * the stub backend; the wallet's view models run in the modules' own BaseFragmentActivity.
 */
@RunWith(RobolectricTestRunner::class)
class DriverModulesTest {

    private lateinit var stub: StubBackend
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before fun startStub() {
        stub = StubBackend.start()
        // The stub's URL is set as a system property before any screen or view model is built, so
        // each test talks to its own stub.
        System.setProperty("api.base_url", stub.apiUrl())
    }

    @After fun stopStub() = stub.stop()

    /**
     * Polls for up to 10 s. Each pass idles the main looper so posted work and LiveData deliveries
     * run, returns the first non-null value, and otherwise sleeps 20 ms to let network threads
     * progress. On timeout it returns null, which the callers' !! turns into a failure.
     */
    private fun <T> await(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun layOut(view: View) {
        // The view is measured exactly 1080 px wide and at most 1920 px tall, then laid out at its
        // measured height, so a RecyclerView binds its rows and getChildAt(0) is not null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    @Test fun announcementsListPromotionsUnderThreeTabs() {
        val activity = Robolectric.buildActivity(AnnouncementActivities::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("Ongoing", "Upcoming", "History"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The promotion list sits in the first fragment's view, which exists only once the
        // fragment is attached, hence the wait.
        val list = await { activity.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.promotionList) }!!
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test fun superDriverPageOpensWithTheDriversToken() {
        val token = WalletViewModelTest.logInDriver(stub)
        val link = stub.apiUrl() + "/super_drivers"
        val activity = Robolectric.buildActivity(SuperDriverWebviewActivity::class.java,
            Intent(context, SuperDriverWebviewActivity::class.java).putExtra("link", link)).setup().get()
        // The page loads the given link with the signed-in driver's token appended as one more
        // path segment.
        assertEquals("$link/$token", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test fun officeLocationSharesTheOfficeAndDialsIt() {
        val activity = Robolectric.buildActivity(OfficePhysicalLocationActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnShareLocation)!!.performClick()
        // Sharing starts a chooser, so the share intent is the EXTRA_INTENT inside it, and its
        // text carries the office's map link.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Here is the ryde office https://www.google.com/maps?q=25.281916,51.500594", share.getStringExtra(Intent.EXTRA_TEXT))
        activity.findViewById<View>(R.id.imgPhone)!!.performClick()
        // The phone icon starts an intent whose data is a tel: URI built from the office_number
        // string.
        assertEquals("tel:" + activity.getString(R.string.office_number), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test fun aOneTimeVideoPushIsNotShownAgainOnceSkipped() {
        val push = JSONObject().put("title", "Going online").put("message", "Watch before your first ride")
            .put("picture", "https://youtu.be/abc123").put("one_time", 1).toString()
        val activity = Robolectric.buildActivity(YoutubeVideoActivity::class.java,
            YoutubeVideoActivity.createPushIntent(context, push, true)).setup().get()
        assertEquals("Going online", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The player cannot run under Robolectric, so the screen reports SERVICE_MISSING in a
        // toast while still showing the push's title.
        assertEquals("The video can't play here (SERVICE_MISSING).", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.tvSkip).performClick()
        assertTrue(activity.isFinishing)

        // The same one_time push finishes during create alone, which shows that skipping the first
        // one is remembered.
        val again = Robolectric.buildActivity(YoutubeVideoActivity::class.java,
            YoutubeVideoActivity.createPushIntent(context, push, true)).create().get()
        assertTrue(again.isFinishing)
    }

    @Test fun aVideoOpenedByLinkAfterAPushShowsNothingOfThePush() {
        val push = JSONObject().put("title", "Going online").put("message", "Watch before your first ride")
            .put("picture", "https://youtu.be/abc123").put("button_text", "Open wallet").put("deepindex", 3).toString()
        // A push with a button text and a deep index is opened first, so the link-opened screen
        // below must not inherit its subtitle or navigation button.
        Robolectric.buildActivity(YoutubeVideoActivity::class.java, YoutubeVideoActivity.createPushIntent(context, push, true)).setup()
        val activity = Robolectric.buildActivity(YoutubeVideoActivity::class.java,
            YoutubeVideoActivity.createUrlIntent(context, "https://youtu.be/xyz789", true, "Rating a rider")).setup().get()
        assertEquals("Rating a rider", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvSubtitle).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnNavigation).visibility)
    }

    @Test fun whatTheDriverOwesIsSettledFromALinkedPaytmWallet() {
        WalletViewModelTest.logInDriver(stub)
        // The stub records that this driver owes 30 before any wallet state is read.
        WalletViewModelTest.post(stub, "/stub/charge_driver", JSONObject().put("country_code", "+974").put("phone_no", "55501234").put("amount", 30))
        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        // the Paytm wallet is linked by the OTP sent to the driver's phone and topped up
        val link = AddWalletViewModel()
        link.generateOtp(activity)!!.let { await { it.value } }
        val otp = stub.otpSentTo("+974", "55501234")
        // The OTP is read back from the stub as the one it sent to that phone; 143 is the flag
        // these tests treat as success.
        assertEquals(143, link.loginWithOtp(activity, otp)!!.let { await { it.value } }!!.flag)
        val added = WalletRechargeViewModel().addPaytmMoney(activity, "40")!!.let { await { it.value } }!!
        // Topping up 40 gives the linked wallet a balance of exactly 40.0.
        assertEquals(40.0, JSONObject(added).getDouble("balance"), 0.0)

        val viewModel = WalletViewModel()
        val wallet = viewModel.fetchWalletBalance(activity)!!.let { await { it.value } }!!
        var chosen: PaymentOptionModel? = null
        val dialog = PaymentOptionsDialog.show(activity, wallet, object : PaymentOptionsDialog.Callback {
            override fun paymentConfirm(paymentOptionModel: PaymentOptionModel) { chosen = paymentOptionModel }
            override fun linkPaymentOption(paymentOptionModel: PaymentOptionModel) {}
        }, true)
        val options = dialog.findViewById<RecyclerView>(R.id.rvPaymentOptions)
        layOut(options)
        // The first option's label ends with its 40.00 balance, and the amount field is prefilled
        // with the 30 owed.
        assertTrue(options.getChildAt(0).findViewById<TextView>(R.id.tvPaymentOption).text.toString().endsWith("40.00)"))
        assertEquals(30.0, dialog.findViewById<EditText>(R.id.etAmount).text.toString().toDouble(), 0.0)
        dialog.findViewById<EditText>(R.id.etAmount).setText(".") // not a number: the toast, as for 0
        dialog.findViewById<View>(R.id.buttonConfirm).performClick()
        assertEquals(activity.getString(R.string.settlement_amount_must_be_greater_than_0), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.etAmount).setText("50") // more than is owed
        // Selecting the first option and confirming with 50 typed closes the dialog and passes
        // that option to paymentConfirm, which keeps it in chosen.
        options.getChildAt(0).performClick()
        dialog.findViewById<View>(R.id.buttonConfirm).performClick()
        assertFalse(dialog.isShowing)

        val settled = viewModel.rechargeWallet(activity, chosen!!)!!.let { await { it.value } }!!
        assertEquals(143, settled.flag)
        val after = WalletViewModel().fetchWalletBalance(activity)!!.let { await { it.value } }!!
        assertEquals(0.0, after.settlementAmount!!, 0.0)
        // Only the 30 owed was taken, not the 50 typed: the debt drops to 0 and the wallet keeps
        // 40 − 30 = 10.
        assertEquals(10.0, after.paymentModeConfigDatas!![0].balance!!, 0.0)
    }

    @Test fun aPlanIsPurchased() {
        WalletViewModelTest.logInDriver(stub)
        val activity = Robolectric.buildActivity(BaseFragmentActivity::class.java).setup().get()
        val bought = PlansViewModel().purchaseSubscription(activity, PlanInfo(subscriptionId = 3), 2)!!.let { await { it.value } }!!
        // The stub's message names the subscription id 3 that was sent.
        assertEquals("Plan 3 purchased", bought.message)
    }
}
