package app.earnings

import app.earnings.detail.EarningsViewModel
import app.earnings.detail.HomeViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import stub.StubBackend
import wallet.WalletViewModelTest.Companion.logInDriver
import wallet.WalletViewModelTest.Companion.post
import wallet.WalletViewModelTest.Companion.settleUntil

/** A10: the history screen's week of earnings from /v2/get_driver_earnings, then the chosen day's trips from /v2/booking_history. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class EarningsViewModelTest {
    private lateinit var stub: StubBackend

    @Before fun setUp() {
        stub = StubBackend.start()
        StartApp.pointAppAt(stub)
        StartApp.retrofitAsOnDevice()
        val token = logInDriver(stub)
        // One ride driven to its end, as the ride screens would
        val ride = post(stub, "/stub/request_ride", JSONObject().put("pickup_latitude", 25.286).put("pickup_longitude", 51.532)
            .put("drop_latitude", 25.3).put("drop_longitude", 51.5).put("pickup_address", "Corniche").put("drop_address", "Airport"))
        val id = JSONObject().put("access_token", token).put("engagement_id", ride.getInt("engagement_id"))
        for (path in listOf("/accept_a_request", "/mark_arrived", "/start_ride")) post(stub, path, id)
        post(stub, "/end_ride", id.put("distance_travelled", 4.0).put("ride_time", 12))
    }

    @After fun tearDown() = stub.stop()

    @Test fun weekEarningsThenTheDaysTrips() {
        val history = EarningsViewModel()
        settleUntil { history.uiState.value.historyList.isNotEmpty() && !history.uiState.value.refreshing }
        val week = history.uiState.value
        assertNull(week.errorMessage)
        assertEquals(1, week.historyList.size)
        assertEquals(1, week.barItem.size)
        val day = week.historyList[0]
        assertEquals(day.earnings!!, week.barItem[0].value, 0.0)

        // RideChoiceCallback hands the tapped day to the detail screen through LocationHolder
        LocationHolder.earnings = day
        val detail = HomeViewModel()
        settleUntil { detail.uiState.value.driverEarnings != null }
        val trips = detail.uiState.value
        assertNull(trips.errorMessage)
        assertEquals(1, trips.historySize)
        assertEquals(day.date, trips.historyList.single().date)
        assertEquals(day.earnings!!, trips.historyList.single().earning!!, 0.001)
    }
}
