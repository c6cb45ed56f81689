/*
 * Exercises the SDK home's side-menu entries against one stub server that lasts the whole class:
 * earnings and its weekly chart, profile editing, vehicle, language and tone settings, data-rights
 * requests, the notifications badge, each entry's target screen, and payment details. The
 * companion starts the server, publishes its URL as a system property and seeds the agent and
 * three side-menu links before any test logs in. Each test builds HomeActivity from logIn(), then
 * builds every screen it opens from the intent home recorded as started. Server-side effects are
 * waited for with settleUntil and then read back through the server's query methods.
 */
package obvalin

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.PicassoProvider
import obvalin.activities.CapacityActivity
import obvalin.activities.CreateTaskActivity
import obvalin.activities.DynamicSideMenuWebView
import obvalin.activities.EarningDetailsActivity
import obvalin.activities.EarningsActivity
import obvalin.activities.HomeActivity
import obvalin.activities.NotificationsActivity
import obvalin.activities.ProfileActivity
import obvalin.activities.SettingsActivity
import obvalin.activities.StripeActivity
import obvalin.agent.sdk.R
import obvalin.appdata.AppManager
import obvalin.appdata.Constants
import obvalin.appdata.Dependencies
import obvalin.database.NotificationOperations
import obvalin.utility.DateUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import stub.ObvalinRoutes
import wallet.WalletViewModelTest.Companion.settleUntil
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate

/**
 * The SDK home's side menu entries (earnings, profile and settings), set up as ObvalinHomeTest. The SDK
 * keeps its client, saved login and session flags in statics, as a process would; "obvalin" (an
 * app package, instrumented anyway) gives the class its own sandbox, a fresh process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin"])
class ObvalinMenuTest {
    companion object {
        private const val AGENT = "agent@example.com"
        private lateinit var server: ObvalinRoutes

        /**
         * The seeding posts use server.apiUrl() directly, so the server must be started first. The
         * data persists for every test in the class.
         */
        @BeforeClass @JvmStatic fun start() {
            server = ObvalinRoutes.start()
            System.setProperty("obvalin.base_url", server.apiUrl())
            // the dispatcher's side adds the agent before the first login (the SDK keeps the login data)
            post("stub/obvalin/add_agent", "login_id" to AGENT, "name" to "Sam Agent", "phone" to "5550102000")
            // The links are seeded in this order, and eachSideMenuEntryOpensByATapAtItsCentre
            // expects the menu to show them in the same order.
            for ((title, url) in listOf("Fleet rules" to "http://127.0.0.1/rules", "Holidays" to "http://127.0.0.1/holidays",
                    "Vehicle checks before each shift" to "http://127.0.0.1/checks"))
                post("stub/obvalin/side_menu_link", "title" to title, "url" to url)
        }

        @AfterClass @JvmStatic fun stop() = server.stop()

        /**
         * Builds a form from the pairs in the order given and posts it synchronously to the
         * server's base URL plus the path. It returns the body as text, `use` closes the response,
         * and the !! fails if there is no body.
         */
        private fun post(path: String, vararg fields: Pair<String, String>): String {
            val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
            return OkHttpClient().newCall(Request.Builder().url(server.apiUrl() + path).post(form).build()).execute().use { it.body!!.string() }
        }
    }

    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    /**
     * Two tasks worth 150 and 50 are added on different days of the same week and both completed,
     * so the week's total is 200.00.
     */
    @Test fun theEarningsEntryShowsTheWeeksEarningsOfCompletedTasks() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post("stub/obvalin/add_task", "login_id" to AGENT, "date" to today, "customer_name" to "Mary Major",
            "address" to "12 Harbour Road", "latitude" to "25.28", "longitude" to "51.52", "earning" to "150", "notes" to "Two boxes")
        // and one on another day of the week
        val other = LocalDate.now().let { if (it.dayOfWeek == DayOfWeek.MONDAY) it.plusDays(1) else it.with(DayOfWeek.MONDAY) }
        val addedOther = post("stub/obvalin/add_task", "login_id" to AGENT, "date" to other.toString(), "customer_name" to "Ann Other",
            "address" to "3 Quay Street", "latitude" to "25.29", "longitude" to "51.53", "earning" to "50")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        // the agent completes the tasks, as the task screen sends it
        for (task in listOf(added, addedOther)) post("fleet/change_job_status", "access_token" to Dependencies.getAccessToken(home),
            "job_id" to Regex("\"taskId\":(\\d+)").find(task)!!.groupValues[1], "job_status" to "2")

        home.findViewById<View>(R.id.llEarnings).performClick()
        val earnings = Robolectric.buildActivity(EarningsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val total = earnings.findViewById<TextView>(R.id.tvTotalEarnings)
        settleUntil { total.text.isNotEmpty() }
        assertEquals("200.00", total.text.toString())
        // the chart reads upward: the highest label on top, today's bar rising from the baseline above its date
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the bars grow
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting 1 indexes the
        // seven bar lists from Monday first; a Wednesday gives 2, which is vBar2.
        val day = LocalDate.now().dayOfWeek.value - 1
        val vBars = listOf(R.id.vBar0, R.id.vBar1, R.id.vBar2, R.id.vBar3, R.id.vBar4, R.id.vBar5, R.id.vBar6).map { earnings.findViewById<View>(it) }
        val dates = listOf(R.id.tvBarDate0, R.id.tvBarDate1, R.id.tvBarDate2, R.id.tvBarDate3,
            R.id.tvBarDate4, R.id.tvBarDate5, R.id.tvBarDate6).map { earnings.findViewById<TextView>(it) }
        val values = listOf(R.id.tvBarValue0, R.id.tvBarValue1, R.id.tvBarValue2, R.id.tvBarValue3,
            R.id.tvBarValue4, R.id.tvBarValue5, R.id.tvBarValue6).map { earnings.findViewById<TextView>(it) }
        val (bar, date, value) = Triple(vBars[day], dates[day], values[day])
        // This uses the top of the global visible rect, so views in different parents can be
        // compared. The range-label check on the next line uses plain top, which is relative to
        // each view's parent.
        val top = { view: View -> Rect().also { view.getGlobalVisibleRect(it) }.top }
        assertTrue(earnings.findViewById<View>(R.id.tvBarRange4).top < earnings.findViewById<View>(R.id.tvBarRange1).top)
        // The value label sits above the bar and the bar above its date, so the bar rises from the
        // baseline.
        assertTrue(bar.height > 0 && top(value) < top(bar) && top(bar) < top(date))

        // a tap on today's bar loads that day's tasks alone
        val bars = listOf(R.id.llBar0, R.id.llBar1, R.id.llBar2, R.id.llBar3, R.id.llBar4, R.id.llBar5, R.id.llBar6)
        earnings.findViewById<View>(bars[day]).performClick()
        val list = earnings.findViewById<RecyclerView>(R.id.recyclerview).adapter!!
        settleUntil { list.itemCount == 1 }
        assertEquals(1, list.itemCount)
        // The row's text is the task's notes and address joined by " - ", and only today's 150
        // task should be listed.
        assertEquals("Two boxes - 12 Harbour Road", boundRow(list, 0).findViewById<TextView>(R.id.tvtaskDistanceTime).text.toString())
        // and the other day's bar that day's, whose row opens the task's earning details
        val second = other.dayOfWeek.value - 1
        earnings.findViewById<View>(bars[second]).performClick()
        val shownDate = { boundRow(list, 0).findViewById<TextView>(R.id.tvDate).text.toString() }
        // The list already holds one row from today's bar, so the date is waited on as well;
        // waiting on the count alone could pass while today's row is still shown.
        settleUntil { list.itemCount == 1 && shownDate() == other.toString() }
        assertEquals(other.toString(), shownDate())
        // only that day's bar and date carry the highlight, today's are back, and no value label takes it
        val highlight = earnings.getColor(R.color.tkn_action_bar_color)
        val colour = { view: View -> (view.background as android.graphics.drawable.ColorDrawable).color }
        // Filtering 0..6 by colour proves exactly one bar carries the highlight, and that it is
        // the other day's bar.
        assertEquals(listOf(second), (0..6).filter { colour(vBars[it]) == highlight })
        assertEquals(listOf(second), (0..6).filter { dates[it].currentTextColor == highlight })
        assertTrue(values.none { it.currentTextColor == highlight })
        // `bar` and `date` are still today's views, now back to the unselected colours.
        assertTrue(colour(bar) == earnings.getColor(R.color.bar_graph_unselected_color) && date.currentTextColor == earnings.getColor(R.color.black_50))
        boundRow(list, 0).findViewById<View>(R.id.rlTask).performClick()
        // The request's intent is taken before setup, and the calling activity is set before the
        // lifecycle runs, so the details screen starts as if earnings had opened it for a result.
        val opened = Robolectric.buildActivity(EarningDetailsActivity::class.java, shadowOf(earnings).nextStartedActivityForResult.intent)
        shadowOf(opened.get()).setCallingActivity(ComponentName(earnings, EarningsActivity::class.java))
        val details = opened.setup().get().findViewById<RecyclerView>(R.id.recyclerview)
        settleUntil { details.adapter != null }
        // 50.00 is the earning seeded for the other day's task, the row that was tapped.
        assertEquals("50.00", boundRow(details.adapter!!, 0).findViewById<TextView>(R.id.tvValue).text.toString())
    }

    @Test fun theProfileEntryShowsTheAgentsNameAndAnEditedNameReachesTheServer() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()

        Robolectric.setupContentProvider(PicassoProvider::class.java) // a device starts it with the app; Robolectric doesn't
        home.findViewById<View>(R.id.llProfile).performClick()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val name = profile.findViewById<EditText>(R.id.metName)
        // The name shown is the one seeded by add_agent in the companion, which the SDK received
        // at login.
        assertEquals("Sam Agent", name.text.toString())

        profile.findViewById<View>(R.id.llEdit).performClick()
        name.setText("Samuel Agent")
        profile.findViewById<View>(R.id.btnDoneEditing).performClick()
        settleUntil { server.agentName(AGENT) == "Samuel Agent" }
        assertEquals("Samuel Agent", server.agentName(AGENT))
    }

    @Test fun aVehicleTypePickedInSettingsIsSavedWithItsDetails() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        home.findViewById<View>(R.id.tvSettings).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, home.opened().intent).setup().get()

        settings.findViewById<View>(R.id.rlEditVehicle).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the vehicle panel slides in
        val car = settings.findViewById<View>(R.id.rlCar)
        assertTrue("the car tile shows, to be tapped", car.isShown && car.getGlobalVisibleRect(Rect()))
        car.performClick()
        settings.findViewById<EditText>(R.id.etModel).setText("Corolla")
        settings.findViewById<EditText>(R.id.etLicensePlate).setText("QA 4821")
        settings.findViewById<EditText>(R.id.etColor).setText("White")
        settings.findViewById<View>(R.id.btnSubmitVehicleType).performClick()
        settleUntil { server.vehicle(AGENT, "transport_type") != null }
        // The code for CAR is compared as a string because the server's query method returns the
        // posted form values as text.
        assertEquals(Constants.TransportType.CAR.code.toString(), server.vehicle(AGENT, "transport_type"))
        // The three text fields map in order onto the server's transport_desc, license and color
        // values.
        assertEquals(listOf("Corolla", "QA 4821", "White"), listOf("transport_desc", "license", "color").map { server.vehicle(AGENT, it) })
        assertEquals(settings.getString(R.string.obvalin_transport_car), settings.findViewById<TextView>(R.id.tvVehicleName).text.toString())

        // a language, then each tone (the bundled one and the device's two, in its media store: Robolectric's own store
        // would list each under both volumes), picked from its list by a tap at the row's centre
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, columns: Array<String>?, where: String?, args: Array<String>?, order: String?) = MatrixCursor(columns).apply {
                // Each row is an index followed by the tone name three times. MatrixCursor.addRow
                // needs exactly one value per requested column, so this fits a four-column
                // projection.
                if (uri == MediaStore.Audio.Media.INTERNAL_CONTENT_URI) listOf("Chime", "Harbour Bell").forEachIndexed { id, tone -> addRow(arrayOf(id, tone, tone, tone)) } }
            override fun getType(uri: Uri) = null
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, where: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) = 0
        }.apply { attachInfo(settings, ProviderInfo().apply { authority = "media" }) })
        // The loop makes four passes: the language list picking row 0, then the tone list three
        // times picking rows 0, 1 and 2. Row 0 of the tone list is the bundled tone, and rows 1
        // and 2 come from the fake store.
        for ((entry, panel, list, row) in listOf(listOf(R.id.llChangeLanguage, R.id.layout_settings_language, R.id.rvLanguage, 0)) +
                (0..2).map { listOf(R.id.rlToggleNotificationSound, R.id.layout_settings_ringtone, R.id.rvRingtone, it) }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the last panel slides out
            settings.findViewById<View>(entry).tap()
            val rows = settings.findViewById<RecyclerView>(list)
            settleUntil { rows.childCount > 0 }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the panel slides in
            // These are only the children laid out right now, so the size check that follows also
            // shows that all three rows fit.
            val tones = (0 until rows.childCount).map { rows.getChildAt(it) }
            // If a row has no tvRingtone, the safe call gives null and toString turns it into the
            // text "null", which fails the name checks rather than throwing.
            val title = { i: Int -> tones[i].findViewById<TextView>(R.id.tvRingtone)?.text.toString() }
            if (list == R.id.rvRingtone) assertTrue("each tone its own row in the list, under the one before: ${tones.map { it.top }}",
                tones.size == 3 && listOf("Chime", "Harbour Bell") == listOf(title(1), title(2))
                    && tones.zipWithNext().all { (a, b) -> b.top >= a.bottom } && tones.last().bottom <= rows.height)
            tones[row].tap()
            settleUntil { !settings.findViewById<View>(panel).isShown }
            assertTrue("the picked row closes its list", !settings.findViewById<View>(panel).isShown)
            // The picked tone's name must match both the saved preference and the settings label.
            if (list == R.id.rvRingtone) assertEquals(listOf(title(row), title(row)), listOf(AppManager.getInstance().getNotificationsToneName(settings),
                settings.findViewById<TextView>(R.id.tvNotificationsTone).text.toString()))
        }
        // Row 0 of the language list is expected to be English.
        assertEquals("English", settings.findViewById<TextView>(R.id.tvChangeLanguage).text.toString())
    }

    @Test fun aRightPickedInSettingsAsksForAReasonThatReachesTheServerWithItsAccessLevel() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        home.findViewById<View>(R.id.tvSettings).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, home.opened().intent).setup().get()
        val rows = settings.findViewById<RecyclerView>(R.id.settings_rv_rights)
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) } // a panel slides in or out
        // Taps a rights row, lets the panel move, and returns the newest dialog; the !! fails the
        // test if that dialog is not showing.
        val ask = { row: Int -> rows.getChildAt(row).tap(); idle(); ShadowDialog.getLatestDialog().takeIf { it.isShowing }!! }
        // the fleet's rights, one row each, as high as its content
        settings.findViewById<View>(R.id.rlRights).tap(); idle()
        val names = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_right) }
        assertEquals(listOf("Right of access", "Right to erasure"), names.map { it.text.toString() })
        // A row counts as fully shown when it has a visible rect whose height equals the row's own
        // height, that is, it is not clipped.
        val shown = { row: View -> Rect().let { row.getGlobalVisibleRect(it) && it.height() == row.height } }
        assertTrue(rows.getChildAt(1).top >= rows.getChildAt(0).bottom && shown(rows.getChildAt(0)) && shown(rows.getChildAt(1)))
        ask(1).findViewById<View>(R.id.btnCancel).tap()
        // An empty list after Discard proves the cancel path posts nothing.
        assertEquals(listOf<String>(), server.rightsRequests(AGENT)) // Discard sends nothing

        // The rights panel is opened again before the second request; the next steps tap row 1 of
        // the reopened list.
        settings.findViewById<View>(R.id.rlRights).tap(); idle()
        val reason = ask(1)
        reason.findViewById<EditText>(R.id.etMessage).setText("Please erase my records")
        reason.findViewById<View>(R.id.btnOk).tap()
        settleUntil { "Request submitted" in StartApp.screenTexts() }
        // The server records each request as its access level and reason joined by a colon, so the
        // erasure row's reason comes back with its level in front.
        assertEquals(listOf("2:Please erase my records"), server.rightsRequests(AGENT))
    }

    @Test fun theSideMenusNotificationsRowShowsTheCountAndOpensTheList() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        post("stub/obvalin/add_task", "login_id" to AGENT, "date" to today, "customer_name" to "Nina Bell",
            "address" to "8 Dock Lane", "latitude" to "25.28", "longitude" to "51.52")
        val login = logIn()
        // a notification the agent received (pushes reach the SDK's own table; no server lists them)
        NotificationOperations(ApplicationProvider.getApplicationContext())
        // Inserts one unseen notification straight into the SDK's table, and `use` closes the
        // database after each insert.
        val received = { message: String -> SQLiteDatabase.openDatabase(ApplicationProvider.getApplicationContext<Context>().getDatabasePath("sdk.obvalin.db").path, null, 0)
            .use { it.execSQL("INSERT INTO sdk_app_notifications (col_message, is_notification_seen) VALUES (?, 0)", arrayOf(message)) } }
        received("Task updated")
        val home = Robolectric.buildActivity(HomeActivity::class.java, login).setup().get()
        settleUntil { "Nina Bell, 8 Dock Lane" in StartApp.screenTexts() }
        home.findViewById<View>(R.id.tvTutorialSkip).takeIf { it.isShown }?.tap()
        home.findViewById<View>(R.id.llBurgerButton).tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val label = home.findViewById<View>(R.id.tvNotifications)
        val badge = home.findViewById<TextView>(R.id.tvNotificationsCount)
        val row = Rect().also { (label.parent as View).getGlobalVisibleRect(it) }
        val shown = Rect().also { badge.getGlobalVisibleRect(it) }
        // The badge must show "1", be visible, and lie inside its label's row.
        assertTrue("the badge shows \"1\" in the label's row", badge.isShown && badge.text.toString() == "1" && row.contains(shown) && !shown.isEmpty)
        label.tap()
        val list = shadowOf(home).nextStartedActivity
        assertEquals(NotificationsActivity::class.java.name, list?.component?.className)
        Robolectric.buildActivity(NotificationsActivity::class.java, list).setup()
        // The list's "Empty" text must be absent, since one notification was inserted.
        assertTrue(StartApp.screenTexts().toString(), "Empty" !in StartApp.screenTexts()) // over a list with a row

        // the list was seen: a Home opened again shows no badge, until a new notification comes
        val again = { Robolectric.buildActivity(HomeActivity::class.java, login).setup().get().findViewById<TextView>(R.id.tvNotificationsCount) }
        assertEquals(View.GONE, again().visibility)
        received("Task cancelled")
        // The text is compared only when the badge is visible; otherwise takeIf gives null and the
        // check fails against the text "null".
        assertEquals("1", again().takeIf { it.visibility == View.VISIBLE }?.text.toString())
    }

    @Test fun eachSideMenuEntryOpensByATapAtItsCentre() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        post("stub/obvalin/add_task", "login_id" to AGENT, "date" to today, "customer_name" to "Ann Menu",
            "address" to "5 Pier Road", "latitude" to "25.28", "longitude" to "51.52")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        settleUntil { "Ann Menu, 5 Pier Road" in StartApp.screenTexts() } // the day's sheet is up, over the menu
        home.findViewById<View>(R.id.tvTutorialSkip).takeIf { it.isShown }?.tap() // the first login's tutorial, if this is it
        home.findViewById<View>(R.id.llBurgerButton).tap() // the sheet goes down to show the menu
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Taps an entry and returns the class name of the activity home started next, or null if
        // nothing was started.
        val opened = { entry: Int -> home.findViewById<View>(entry).tap(); shadowOf(home).nextStartedActivity?.component?.className }
        assertEquals(CapacityActivity::class.java.name, opened(R.id.tvCapacityManagement))
        assertEquals(StripeActivity::class.java.name, opened(R.id.tvPaymentDetails))
        assertEquals(CreateTaskActivity::class.java.name, opened(R.id.btnCreateTaskSideMenu))
        // the fleet's links: each a whole row of the menu, under the one before, opens its page by a tap at its centre
        val links = home.findViewById<ViewGroup>(R.id.llDynamicMenuOptions)
        // The bounds come from the ScrollView that holds the side menu, so the links are checked
        // against what the menu can show.
        val menu = Rect().also { (home.findViewById<View>(R.id.layout_side_menu).parent as View).getGlobalVisibleRect(it) }
        for ((i, url) in listOf("http://127.0.0.1/rules", "http://127.0.0.1/holidays", "http://127.0.0.1/checks").withIndex()) {
            val row = links.getChildAt(i)
            row.tap()
            val shown = Rect()
            assertTrue("link $i whole in the menu", row.getGlobalVisibleRect(shown) && shown.width() == row.width
                && shown.height() == row.height && shown.left >= menu.left && shown.right <= menu.right)
            assertTrue("link $i under the one before", i == 0 || row.top >= links.getChildAt(i - 1).bottom)
            val page = shadowOf(home).nextStartedActivity
            assertEquals(DynamicSideMenuWebView::class.java.name, page?.component?.className)
            assertEquals(url, page.getStringExtra("url_webview"))
        }
        // Earnings is tapped after the links to show the menu still takes taps after they have
        // opened their pages.
        assertEquals(EarningsActivity::class.java.name, opened(R.id.llEarnings))

        home.findViewById<View>(R.id.tvTutorialSideMenu).tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // which also lets the support entry take a tap (it drops those within 900 ms)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.rlTutorialsParent).visibility)
        home.findViewById<View>(R.id.tvTutorialSkip).tap()
        home.findViewById<View>(R.id.llBurgerButton).tap() // the tutorial brought the sheet up again
        home.findViewById<View>(R.id.tvSupport).tap()
        // The sequence drains home's started activities until it finds a chooser, and gives back
        // null once the queue is empty; await repeats this until the chooser appears.
        assertTrue(StartApp.await { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER } } != null)
    }

    @Test fun paymentDetailsOpenedAgainShowTheAccountAddedThenTheNewAccountFormOnceItIsDeleted() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        // Each call taps the entry again and builds a new StripeActivity from home's latest
        // started intent, so every screen reads the state stored so far.
        val paymentDetails = {
            home.findViewById<View>(R.id.tvPaymentDetails).performClick()
            Robolectric.buildActivity(StripeActivity::class.java, home.opened().intent).setup().get()
        }
        val form = paymentDetails()
        form.findViewById<EditText>(R.id.metFirstName).setText("Ana")
        form.findViewById<EditText>(R.id.metLastName).setText("Lima")
        // The date is set by calling onDateSet directly with no picker, in place of opening the
        // date dialog.
        form.onDateSet(null, 1990, 2, 14)
        form.findViewById<EditText>(R.id.metAccountNumber).setText("000123456789")
        form.findViewById<EditText>(R.id.metRoutingNumber).setText("110000000")
        // The terms box must be ticked before submitting; it shows only on the new-account form.
        form.findViewById<View>(R.id.cbStripeTnC).performClick()
        form.findViewById<View>(R.id.btnSubmit).performClick()
        settleUntil { "Bank account added" in StartApp.screenTexts() }

        // opened again in the same session: the account's screen (its holder, the delete action), no terms box
        val account = paymentDetails()
        settleUntil { account.findViewById<EditText>(R.id.metFirstName).text.toString() == "Ana" }
        assertEquals("Ana", account.findViewById<EditText>(R.id.metFirstName).text.toString())
        assertEquals(View.VISIBLE, account.findViewById<View>(R.id.ivDelete).visibility)
        assertEquals(View.GONE, account.findViewById<View>(R.id.llStripeTnc).visibility)
        // the account deleted: the new-account form again
        account.findViewById<View>(R.id.ivDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        settleUntil { "Account deleted" in StartApp.screenTexts() }
        // The third screen is checked right after setup, while "Account deleted" had already shown
        // on the one before.
        val again = paymentDetails()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.llStripeTnc).visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.ivDelete).visibility)
    }
}
