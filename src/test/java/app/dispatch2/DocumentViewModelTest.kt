package app.dispatch2

import androidx.lifecycle.viewModelScope
import app.ride4.StringCallback
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import stub.StubBackend
import wallet.WalletViewModelTest
import java.io.File

/** A9: required documents load on start, an image upload refreshes them, and the status check reports. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class DocumentViewModelTest {
    private lateinit var stub: StubBackend

    @Before fun setUp() {
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        WalletViewModelTest.logInDriver(stub)
    }

    @After fun tearDown() = stub.stop()

    @Test fun documentsLoadUploadAndVerify() {
        val viewModel = DocumentViewModel()
        StartApp.settle(1500)
        val documents = viewModel.documentState.value.documents
        assertEquals(listOf("Driving licence", "Vehicle registration", "Bank details"), documents.map { it.docTypeText })
        assertEquals(0, documents[0].docUrl.size)

        val image = File.createTempFile("licence", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        viewModel.viewModelScope.launch { UploadDocumentLambda(1, 0, image, viewModel).invoke(this) }
        StartApp.settle(2000)
        assertFalse(viewModel.documentState.value.refreshing)
        assertEquals(1, viewModel.documentState.value.documents[0].docUrl.size)

        var result: String? = null
        viewModel.viewModelScope.launch { VerifyDocumentStatusLambda(viewModel, StringCallback { result = it }).invoke(this) }
        StartApp.settle(1500)
        assertEquals("Failed to update data.", result)
    }
}
