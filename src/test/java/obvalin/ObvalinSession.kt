package obvalin

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import obvalin.activities.HomeActivity
import obvalin.sdk.ObvalinDataHandle
import obvalin.utility.Utils
import obvalin.sdk.example.ObvalinExampleActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.StartApp
import stub.ObvalinRoutes
import stub.StubBackend
import wallet.WalletViewModelTest
import java.time.Duration

/** The SDK's task server and its chat's server; the SDK's client keeps the first base URL it is given, so they last the run. */
object ObvalinSession {
    val server: ObvalinRoutes = ObvalinRoutes.start()
    val chat: StubBackend = StubBackend.start()

    init {
        System.setProperty("obvalin.base_url", server.apiUrl())
        System.setProperty("sydedex.base_url", chat.apiUrl())
        System.setProperty("s3.base_url", chat.apiUrl() + "/files") // the S3 stand-in's objects, served by the stub
    }
}

/** Starts the host's session and returns the intent its login sends to home. */
fun logIn(): Intent {
    val app = ApplicationProvider.getApplicationContext<Application>()
    StartApp.grantPermissions(app)
    // a new start of the host, as a new process: the last test's start may have left the SDK's
    // busy flag set (it is cleared by a delayed post that a short test's end drops)
    ObvalinDataHandle.loading = false
    // and the clicks' debounce time, kept in a static against a clock that starts again each test
    Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    Robolectric.buildActivity(ObvalinExampleActivity::class.java).setup()
    var next: Intent? = null
    WalletViewModelTest.settleUntil { next = shadowOf(app).nextStartedActivity; next != null }
    assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
    // Home drops fetches less than a second after the last (elapsed time since boot).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    return next!!
}

fun post(url: String, vararg fields: Pair<String, String>): String {
    val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
    return OkHttpClient().newCall(Request.Builder().url(url).post(form).build()).execute().use { it.body!!.string() }
}

/** The screen [this] opened for a result (the login's start of home may come first). */
fun Activity.opened() = generateSequence { shadowOf(this).nextStartedActivityForResult }
    .first { it.intent.component?.className != HomeActivity::class.java.name }

/** The text view under [this] that shows [text]. */
fun View.find(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}

/** The tappable row that holds [this]. */
fun View.rowOf(): View = if (hasOnClickListeners()) this else (parent as View).rowOf()

/** A tap at the centre of [this], once on screen, as the window dispatches it: a view drawn over that point takes it. */
fun View.tap() {
    requestRectangleOnScreen(Rect(0, 0, width, height), true) // a user scrolls it into view first
    val at = IntArray(2).also { getLocationInWindow(it) }
    val now = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(now, now, action, at[0] + width / 2f, at[1] + height / 2f, 0)
        rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}
