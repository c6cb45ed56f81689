package com.example.myapplication.ui.document

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.StartApp
import stub.StubBackend
import wallet.WalletViewModelTest
import wallet.WalletViewModelTest.Companion.settleUntil

/** A9: the documents screen lists the required documents from the stub and Verify reports the status check. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class DriverDocumentsActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var stub: StubBackend

    @Before fun setUp() {
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        StartApp.retrofitAsOnDevice()
        WalletViewModelTest.logInDriver(stub)
    }

    @After fun tearDown() = stub.stop()

    @Test fun listsRequiredDocumentsAndVerifies() {
        Robolectric.buildActivity(DriverDocumentsActivity::class.java).setup()
        val missing = "Status unknown."
        settleUntil { compose.onAllNodesWithText(missing).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(3, compose.onAllNodesWithText(missing).fetchSemanticsNodes().size)

        compose.onNodeWithText("Verify").performClick()
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Failed to update data.", ShadowToast.getTextOfLatestToast())
        // The reply clears the progress the Verify click showed.
        assertEquals(0, compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().size)

        compose.onAllNodesWithText(missing).onFirst().performClick()
        settleUntil { compose.onAllNodesWithText(missing).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("0").assertExists()
    }
}
