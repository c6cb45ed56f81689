package app.dispatch2

import androidx.lifecycle.viewModelScope
import app.documents.SuccessCallback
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
import wallet.WalletViewModelTest.Companion.settleUntil
import java.io.File

/** A9: required documents load on start, an image upload refreshes them, and the status check reports. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class DocumentViewModelTest {
    private lateinit var stub: StubBackend

    @Before fun setUp() {
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        StartApp.retrofitAsOnDevice()
        WalletViewModelTest.logInDriver(stub)
    }

    @After fun tearDown() = stub.stop()

    @Test fun documentsLoadUploadAndVerify() {
        val viewModel = DocumentViewModel()
        settleUntil { viewModel.documentState.value.documents.isNotEmpty() }
        val documents = viewModel.documentState.value.documents
        assertEquals(listOf("Driving licence", "Vehicle registration", "Bank details"), documents.map { it.docTypeText })
        assertEquals(0, documents[0].docUrl.size)

        val image = File.createTempFile("licence", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        viewModel.viewModelScope.launch { UploadDocumentLambda(1, 0, image, viewModel).invoke(this) }
        settleUntil { viewModel.documentState.value.documents[0].docUrl.isNotEmpty() }
        assertFalse(viewModel.documentState.value.refreshing)
        assertEquals(1, viewModel.documentState.value.documents[0].docUrl.size)

        var result: String? = null
        viewModel.viewModelScope.launch { VerifyDocumentStatusLambda(viewModel, StringCallback { result = it }).invoke(this) }
        settleUntil { result != null }
        assertEquals("Failed to update data.", result)
    }

    @Test fun bankDetailsNeedAValidIbanBeforeUpload() {
        val viewModel = DocumentViewModel()
        settleUntil { viewModel.documentState.value.documents.isNotEmpty() }
        val image = File.createTempFile("bank", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        viewModel.viewModelScope.launch { UploadDocumentLambda(3, 0, image, viewModel).invoke(this) }
        settleUntil { viewModel.documentState.value.documents[2].docUrl.isNotEmpty() }
        viewModel.documentState.value = viewModel.documentState.value.copy(selectedDocument = viewModel.documentState.value.documents[2])
        val errors = ArrayList<String>()
        var saved = 0
        val upload = { UploadDocDataCoroutine(viewModel, { errors.add(it) }, SuccessCallback { saved++ }) }

        viewModel.saveValue("bank_account_number", "QA58 DOHB 0000 1234 5678 90AB CDEF A")
        viewModel.viewModelScope.launch { upload().run() }
        settleUntil { errors.isNotEmpty() }
        assertEquals(listOf("Please enter valid IBAN or Ooredoo Money account."), errors)
        assertEquals(0, saved)

        viewModel.saveValue("bank_account_number", "QA58 DOHB 0000 1234 5678 90AB CDEF G")
        viewModel.viewModelScope.launch { upload().run() }
        settleUntil { viewModel.documentState.value.documents[2].docInfo.any { it.value.orEmpty().isNotEmpty() } }
        assertEquals(1, saved)
        val bank = viewModel.documentState.value.documents[2].docInfo.first { it.key == "bank_account_number" }
        assertEquals("QA58 DOHB 0000 1234 5678 90AB CDEF G", bank.value)
    }
}
