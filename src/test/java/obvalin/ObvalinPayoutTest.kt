/*
 * Drives the agent's payment screens end to end against an ObvalinRoutes server that the class
 * starts for itself and points the SDK at through the obvalin.base_url property. The one test adds
 * a task worth 25 for today and logs in. It finishes that task by a direct API call with the
 * agent's token, then walks Home to the Stripe form to the payout history, and Home to the payout
 * choice to the UPI form. Each screen is built from the intent the previous one started, found
 * with opened(), so the steps must run in this order. Server state is checked by polling its read
 * endpoints with settleUntil until the submitted values appear.
 */
package obvalin

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import obvalin.activities.HomeActivity
import obvalin.activities.PayTmDetailsActivity
import obvalin.activities.PayoutActivity
import obvalin.activities.StripeActivity
import obvalin.activities.StripeHistoryActivity
import obvalin.agent.sdk.R
import obvalin.appdata.Dependencies
import obvalin.plugin.MaterialEditText
import obvalin.utility.DateUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import stub.ObvalinRoutes
import wallet.WalletViewModelTest.Companion.settleUntil

/**
 * The side menu's payment details: the agent sets up a Stripe payout account, then sees the
 * payout of a task's earning in the history, and saves UPI details from Home's payout row. The package list (one no other test class has) gives
 * the class a sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "sandbox.b5payout"])
class ObvalinPayoutTest {
    /**
     * Holds one server for the whole class: started before any test and stopped after all, so
     * every test in the class sees the same instance and its stored data.
     */
    companion object {
        private const val AGENT = "agent@example.com" // the example host's login id
        private lateinit var server: ObvalinRoutes

        /**
         * The property is set before any activity is built, since ObvalinSession notes that the
         * SDK's client keeps the first base URL it is given.
         */
        @BeforeClass @JvmStatic fun start() {
            server = ObvalinRoutes.start()
            System.setProperty("obvalin.base_url", server.apiUrl())
        }

        @AfterClass @JvmStatic fun stop() = server.stop()

        /**
         * Prefixes the path with the server's API URL and passes the fields to the top-level post,
         * which sends them as a form POST and returns the body as text. The package-qualified name
         * is needed because an unqualified post here would call this function itself.
         */
        private fun post(path: String, vararg fields: Pair<String, String>) = obvalin.post(server.apiUrl() + path, *fields)
    }

    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun bankDetailsSetUpInStripeReachTheServerAndTheHistoryListsTheTasksPayout() {
        // The date part of the current date-time, everything before the first space, so the added
        // task falls on the day Home shows.
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        // The earning of 25 is what the history row later shows as 25.00 in the fleet's currency.
        val task = post("stub/obvalin/add_task", "login_id" to AGENT, "date" to today, "customer_name" to "Customer",
            "address" to "1 Dock Road", "latitude" to "25.28", "longitude" to "51.52", "earning" to "25")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        val token = Dependencies.getAccessToken(home)
        // The task id is cut from the raw JSON with a regex; if the reply has no "taskId" number,
        // !! fails the test here. Status 2 is the one ObvalinTaskTest waits for once a task
        // completes, and the completed task's payout is what the history then lists.
        post("fleet/change_job_status", "access_token" to token,
            "job_id" to Regex("\"taskId\":(\\d+)").find(task)!!.groupValues[1], "job_status" to "2")

        home.findViewById<View>(R.id.tvPaymentDetails).performClick()
        // opened() skips the Home start left by the login, so this builds the Stripe screen that
        // the click opened.
        val stripe = Robolectric.buildActivity(StripeActivity::class.java, home.opened().intent).setup().get()
        // the fleet's country (US) is chosen, with its currency
        assertEquals("United States", stripe.findViewById<TextView>(R.id.tvCountryValue).text.toString())
        stripe.findViewById<MaterialEditText>(R.id.metFirstName).setText("Ana")
        stripe.findViewById<MaterialEditText>(R.id.metLastName).setText("Lima")
        // The date picker's listener takes a zero-based month, so 2 here is March, and the server
        // is expected to hold "month":3.
        stripe.onDateSet(null, 1990, 2, 14)
        stripe.findViewById<MaterialEditText>(R.id.metAccountNumber).setText("000123456789")
        stripe.findViewById<MaterialEditText>(R.id.metRoutingNumber).setText("110000000")
        stripe.findViewById<View>(R.id.cbStripeTnC).performClick()
        stripe.findViewById<View>(R.id.btnSubmit).performClick()
        var held = ""
        // Each poll fetches the stored Stripe details afresh and keeps the last reply in held. The
        // assertion below checks that reply, and prints it on failure.
        settleUntil { held = post("get_stripe_details_fleet", "access_token" to token); held.contains("000123456789") }
        // The currency is expected in lower case as the server holds it, next to the typed first
        // name and the one-based month.
        assertTrue(held, held.contains("\"currency\":\"usd\"") && held.contains("\"first_name\":\"Ana\"") && held.contains("\"month\":3"))

        stripe.findViewById<View>(R.id.tvSkip).performClick() // "History"
        val history = Robolectric.buildActivity(StripeHistoryActivity::class.java, stripe.opened().intent).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rvStripeHistory)
        // The adapter may not be set yet when the screen is built, so a missing adapter counts as
        // zero rows until the fetch fills the list.
        settleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val row = boundRow(list.adapter!!, 0)
        // Exactly one row: the single task finished above.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Amount : 25.00 usd", row.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals("Successful", row.findViewById<TextView>(R.id.tvJobStatus).text.toString())

        // Home's payout row: UPI details chosen and saved on the server
        home.findViewById<View>(R.id.llPaymentPayout).performClick()
        val payout = Robolectric.buildActivity(PayoutActivity::class.java, home.opened().intent).setup().get()
        val upiBox = payout.findViewById<View>(R.id.rbUpi)
        settleUntil { upiBox.hasOnClickListeners() } // once the saved details are fetched
        upiBox.performClick()
        val upi = Robolectric.buildActivity(PayTmDetailsActivity::class.java, payout.opened().intent).setup().get()
        upi.findViewById<MaterialEditText>(R.id.metUpiPhoneNumber).setText("9876543210")
        upi.findViewById<MaterialEditText>(R.id.metUpiVpa).setText("ana@bank")
        upi.findViewById<View>(R.id.btnSavePaymentDetails).performClick()
        // Polls until the VPA typed above is stored. The transfer mode recorded for this UPI save
        // is then expected to be 1, with the typed phone number as beneficiary.
        settleUntil { held = post("fleet/get_paytm_details", "access_token" to token); held.contains("ana@bank") }
        assertTrue(held, held.contains("\"transferMode\":1") && held.contains("\"beneficiaryPhoneNo\":\"9876543210\""))
    }
}
