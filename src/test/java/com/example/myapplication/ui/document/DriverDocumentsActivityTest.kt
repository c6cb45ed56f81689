/*
 * Runs the go-online flow from the launcher through HomeActivity to DriverDocumentsActivity, then
 * drives the documents screen's Compose UI. Results are checked through the screen's
 * DocumentViewModel, its toasts and the stub's stored documents. openWithPicture opens a document,
 * taps its image slot, answers the picker with a red JPEG and waits until the slot draws red.
 * submit presses Submit and reports the toast text, or "" once Verify shows. The driving licence
 * is done first, then bank details, since the final checks read the stub's documents by position.
 */
package com.example.myapplication.ui.document

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.dispatch2.DocumentViewModel
import app.driver.util.AvailabilityManager
import com.example.myapplication.RydeApplication
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.ui.splash.OldLauncherActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.StartApp
import start.StartApp.Companion.await
import stub.StubBackend
import wallet.WalletViewModelTest
import java.io.File

/**
 * A driver who must send documents goes online and is sent to the documents screen; there they
 * pick a picture for two documents, which their slots then show, and fill their fields (an empty
 * mandatory field and a wrong IBAN are refused first); both await verification, and Verify has them checked.
 */
@RunWith(RobolectricTestRunner::class)
// The start command's graphics mode, where a picked image is decoded for real.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["retrofit2", "va"])
class DriverDocumentsActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * The stub starts as the test instance is built, so each test has its own; stop() ends it.
     */
    private val stub = StubBackend.start()

    @After fun stop() {
        // Going online may leave AvailabilityManager with a socket; it is disconnected before the
        // stub it talks to stops.
        AvailabilityManager.instance?.socket?.disconnect()
        stub.stop()
    }

    @Test fun aDriverSendsPicturesAndAnIbanAndHasThemVerified() {
        val token = StartApp.logInOnDevice(stub)
        val launcher = Robolectric.buildActivity(OldLauncherActivity::class.java).setup().get()
        // HomeActivity is built from the intent the launcher itself started, so it opens as the
        // launcher routes it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, await { shadowOf(launcher).nextStartedActivity }).setup()
        // Documents are required only after home is up, so it is pressing Go online that leads to
        // the documents screen.
        WalletViewModelTest.post(stub, "/stub/require_documents", JSONObject().put("access_token", token))
        compose.onNodeWithText("Go online").performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<RydeApplication>())
        // Other activities may be started on the way; the wait skips them until the documents
        // screen's intent comes.
        val opened = await { app.nextStartedActivity?.takeIf { it.component?.className == DriverDocumentsActivity::class.java.name } }
        // Home is torn down so the rule's lookups see only the documents screen's nodes; "Submit"
        // and "Verify" are found as single nodes.
        home.pause().stop().destroy()
        val screen = Robolectric.buildActivity(DriverDocumentsActivity::class.java, opened).setup().get()
        // The ViewModelProvider is given the activity, so it returns the view model held for the
        // screen's activity.
        val viewModel = ViewModelProvider(screen)[DocumentViewModel::class.java]
        // onStub reads the documents as the stub stores them, independent of the screen.
        fun onStub() = WalletViewModelTest.post(stub, "/fetch_required_docs", JSONObject().put("access_token", token)).getJSONArray("data")

        val picture = File.createTempFile("picture", ".jpg")
        // A 40 by 30 all-red JPEG stands in for the driver's photo.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The image slot is the only clickable node with no role, text or editable text, which
        // sets it apart from buttons and fields.
        val imageSlot = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsProperties.EditableText)
        // colourAt draws the whole window into a bitmap and reads one pixel. That only works in
        // the native graphics mode set on the class.
        fun colourAt(point: Offset): Int {
            val root = screen.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            return bitmap.getPixel(point.x.toInt(), point.y.toInt())
        }
        fun openWithPicture(name: String, field: String) {
            await { compose.onAllNodesWithText(name).fetchSemanticsNodes().firstOrNull() }
            compose.onNodeWithText(name).performClick()
            await { compose.onAllNodesWithText(field).fetchSemanticsNodes().firstOrNull() }
            compose.onNode(imageSlot).performClick()
            // Tapping the slot starts a content picker for a result, which the test answers with
            // RESULT_OK and the file's URI.
            val picker = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            // The picture counts as taken once the selected document has a first docUrl.
            await { viewModel.documentState.value.selectedDocument?.docUrl?.firstOrNull() }
            // the slot shows the (red) picture sent, not its grey placeholder
            await { colourAt(compose.onNode(imageSlot).fetchSemanticsNode().boundsInWindow.center).takeIf { Color.red(it) > 200 && Color.green(it) < 60 } }
        }
        fun submit(): String? {
            // The reset keeps an earlier toast from being read as this submit's answer.
            ShadowToast.reset()
            compose.onNodeWithText("Submit").performClick()
            // A toast wins if there is one. Otherwise the appearance of a Verify node, returned as
            // "", means the submit was accepted without a message.
            return await { ShadowToast.getTextOfLatestToast() ?: compose.onAllNodesWithText("Verify").fetchSemanticsNodes().firstOrNull()?.let { "" } }
        }

        openWithPicture("Driving licence", "Licence number")
        // The licence number is still empty here, so the submit is refused.
        assertEquals("Please fill in required data", submit())
        compose.onNode(hasSetTextAction() and hasText("Licence number")).performTextReplacement("DL-40417")
        assertEquals("", submit())

        openWithPicture("Bank details", "IBAN")
        // This IBAN differs from the accepted one below only in its last character.
        compose.onNode(hasSetTextAction() and hasText("IBAN")).performTextReplacement("QA58 DOHB 0000 1234 5678 90AB CDEF A")
        assertEquals("Please enter valid IBAN or Ooredoo Money account.", submit())
        compose.onNode(hasSetTextAction() and hasText("IBAN")).performTextReplacement("QA58 DOHB 0000 1234 5678 90AB CDEF G")
        assertEquals("", submit())

        // Both submitted documents, and only those, show the awaiting-verification status.
        assertEquals(2, compose.onAllNodesWithText("Your document is AWAITING VERIFICATION.").fetchSemanticsNodes().size)
        ShadowToast.reset()
        compose.onNodeWithText("Verify").performClick()
        assertEquals("Documents submitted for verification", await { ShadowToast.getTextOfLatestToast() })
        val documents = onStub()
        // Indexes 0 and 2 are the licence and the bank details; each holds the one picture sent.
        for (index in listOf(0, 2)) assertEquals(1, documents.getJSONObject(index).getJSONArray("doc_url").length())
        // The first field each document stored is the value typed into it.
        assertEquals("DL-40417", documents.getJSONObject(0).getJSONArray("doc_info").getJSONObject(0).getString("value"))
        assertEquals("QA58 DOHB 0000 1234 5678 90AB CDEF G", documents.getJSONObject(2).getJSONArray("doc_info").getJSONObject(0).getString("value"))
    }
}
