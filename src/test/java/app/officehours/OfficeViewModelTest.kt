package app.officehours

import app.ride.RateCardViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import stub.StubBackend
import wallet.WalletViewModelTest.Companion.logInDriver
import wallet.WalletViewModelTest.Companion.settleUntil

/** A14: the office info screen loads /get_office_location_and_timings, the rate card screen /show_rate_card. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class OfficeViewModelTest {
    private lateinit var stub: StubBackend

    @Before fun setUp() {
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        StartApp.retrofitAsOnDevice()
        logInDriver(stub)
    }

    @After fun tearDown() = stub.stop()

    @Test fun officeHoursAndRateCardLoad() {
        val office = OfficeViewModel()
        settleUntil { office.state.value.getOfficeHoursResponseModel != null }
        val officeState = office.state.value
        assertNull(officeState.errorMessage)
        assertFalse(officeState.refreshing)
        assertEquals("Office, Doha", officeState.getOfficeHoursResponseModel!!.officeLocation.addressText)
        assertEquals(5, officeState.getOfficeHoursResponseModel!!.officeHours.size)

        val rateCard = RateCardViewModel()
        settleUntil { rateCard.state.value.rates != null }
        val rates = rateCard.state.value
        assertNull(rates.errorMessage)
        assertFalse(rates.isLoading)
        assertEquals("Sedan", rates.regions!!.single().regionName)
        assertEquals(rates.regions!!.single().minFareFixed!!.toDouble(), rates.rates!!.baseFare!!.toDouble(), 0.0)
    }
}
