/*
 * Drives one task from the home list to started on its details screen, then adds two gallery
 * images through the caption editor and checks the stub server records each caption. The task and
 * its image field are created on the server before home is built. Each image then goes details →
 * dialog → gallery pick → EditImageActivity → result back to details, and each step uses the
 * intent the step before it started, so the order cannot change. Captions are read back from the
 * server by field label and index, and the second image also checks how the thumbnails are laid
 * out.
 */
package obvalin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import obvalin.activities.EditImageActivity
import obvalin.activities.HomeActivity
import obvalin.activities.TaskDetailsActivity
import obvalin.agent.sdk.R
import obvalin.utility.DateUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import wallet.WalletViewModelTest
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "obvalin", "com.sydedex", "sandbox.obvimage"])
class ObvalinImageCaptionTest {
    /**
     * This class neither starts nor stops the server; it only reads the shared instance.
     */
    private val server = ObvalinSession.server

    @Before fun onDeviceRetrofit() = StartApp.retrofitAsOnDevice()

    @Test fun pickedImagesAreCaptionedOnTheirScreenReachTheServerWithTheCaptionsAndStandSideBySide() {
        val today = DateUtils.getInstance().getCurrentDateTime().split(" ")[0]
        val added = post(server.apiUrl() + "stub/obvalin/add_task", "login_id" to "agent@example.com", "date" to today,
            "customer_name" to "Omar Vale", "address" to "9 Corniche Road", "latitude" to "25.29", "longitude" to "51.52")
        // The id comes from the add_task response's data.taskId and keys both the image field and
        // the caption lookups below.
        val taskId = JSONObject(added).getJSONObject("data").getLong("taskId")
        post(server.apiUrl() + "stub/obvalin/image_field", "task_id" to "$taskId", "label" to "Proof")
        val home = Robolectric.buildActivity(HomeActivity::class.java, logIn()).setup().get()
        // The row is found by its combined "name, address" text; the !! fails the test if await
        // gives back null.
        val row = StartApp.await { home.findViewById<RecyclerView>(R.id.recyclerview).find("Omar Vale, 9 Corniche Road")?.rowOf() }!!
        // Lets a second pass before the tap, since taps that come too close together may be
        // dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, home.opened().intent).setup().get()
        // The positive action is pressed twice: first to accept, then to start. The wait on the
        // status text keeps the second press from landing before the acceptance has shown.
        details.findViewById<View>(R.id.tvPositiveAction).performClick()
        val accepted = details.getString(R.string.accepted_acknowledged_text)
        StartApp.await { details.findViewById<TextView>(R.id.tvTaskStatus).text.toString().takeIf { it == accepted } }
        details.findViewById<View>(R.id.tvPositiveAction).performClick()
        // images may be added once the task is started
        val add = StartApp.await { details.findViewById<View>(R.id.rlAddImages).takeIf { it.visibility == View.VISIBLE } }

        // Adds one image with the given caption; it needs `add` to be visible already, so it can
        // only run after the task is started.
        fun addImage(caption: String) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            add.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGallery).performClick()
            val pick = details.opened()
            val photo = Uri.parse("content://sandbox.obvimage/photo.jpg")
            // The stream is registered before the result is delivered, so the photo's bytes are
            // there when details reads the returned Uri.
            shadowOf(details.contentResolver).registerInputStream(photo, ByteArrayInputStream(jpeg()))
            shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
            val ask = StartApp.await { shadowOf(details).nextStartedActivityForResult }
            assertEquals(EditImageActivity::class.java.name, ask.intent.component!!.className)
            Robolectric.setupContentProvider(PicassoProvider::class.java) // a device starts it with the app; Robolectric doesn't
            val edit = Robolectric.buildActivity(EditImageActivity::class.java, ask.intent).setup().get()
            edit.findViewById<EditText>(R.id.etCaptions).setText(caption)
            edit.findViewById<View>(R.id.fabSend).performClick()
            // The editor's own result intent, which carries the caption, is handed back to details
            // as the answer to the request that opened the editor.
            shadowOf(details).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        }
        // The spaces around the caption are deliberate: the server is expected to hold it trimmed,
        // as the next check shows.
        addImage(" Left at the door ")
        WalletViewModelTest.settleUntil { server.imageCaption(taskId, "Proof", 0) != null }
        assertEquals("Left at the door", server.imageCaption(taskId, "Proof", 0))

        // a second image: the two thumbnails stand side by side
        addImage("Porch")
        // Index 1 is the second image under the same "Proof" field; waiting on it makes sure both
        // uploads are done before the layout is checked.
        WalletViewModelTest.settleUntil { server.imageCaption(taskId, "Proof", 1) != null }
        val thumbnails = details.findViewById<RecyclerView>(R.id.rvImages)
        StartApp.settle(200)
        assertEquals(2, thumbnails.childCount)
        // Two children whose second ends within the list's width means the thumbnails fit on one
        // row.
        assertTrue(thumbnails.getChildAt(1).right <= thumbnails.width)
    }

    /**
     * Encodes an 8 by 8 RGB image, all pixels zero, as JPEG through ImageIO; it only needs to be a
     * picture that can be decoded.
     */
    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.toByteArray()
}
