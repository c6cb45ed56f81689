/*
 * Feeds fixes straight into LocationService's location callback. The first test, while online,
 * expects a fix to reach the stub server. The second expects inaccurate, mocked and jumping fixes
 * to be held back. Before each test, the static singletons and the service's last fix are reset
 * and Firebase is initialised. Only then is the service created, so no earlier test's position or
 * socket changes what the callback does.
 */
package app.location.tasks

import android.app.Application
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import app.driver.util.AvailabilityManager
import app.driver.util.DriverUtils
import app.driver.util.SessionStore
import app.earnings.LocationHolder
import com.example.myapplication.locationHandlingUtils.LocationService
import com.example.myapplication.zNetwork.BackgroundCallsHelper
import com.google.android.gms.location.LocationResult
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.StartApp.Companion.await
import stub.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "va"])
class LocationCallbackHandlerTest {
    /**
     * Nullable because only the online test starts a stub; stop() skips it otherwise.
     */
    private var stub: StubBackend? = null
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var service: LocationService

    @Before fun startService() {
        StartApp.retrofitAsOnDevice()
        // These holders are static and outlive a test, so they are cleared to start every test
        // from no prior fix or session.
        AvailabilityManager.instance = null
        SessionStore.instance = null
        LocationService.lastLocation = null
        LocationService.lastLocationTime = 0
        LocationHolder.lastLocation = null
        FirebaseApp.initializeApp(app)
        // setupService creates the service, giving access to its locationCallback.
        service = Robolectric.setupService(LocationService::class.java)
    }

    @After fun stop() {
        AvailabilityManager.instance?.socket?.disconnect()
        stub?.stop()
    }

    /**
     * Defaults to 10 m accuracy; only the accuracy test passes a larger value.
     */
    private fun fix(latitude: Double, longitude: Double, time: Long, accuracy: Float = 10f) = Location("fused").apply {
        this.latitude = latitude
        this.longitude = longitude
        this.time = time
        this.accuracy = accuracy
    }

    /**
     * Wraps one fix in a LocationResult, as the fused provider delivers it.
     */
    private fun deliver(location: Location) =
        service.locationCallback.onLocationResult(LocationResult.create(listOf(location)))

    @Test fun aFixFromTheLocationCallbackReachesTheServerWhileOnline() {
        val stub = StubBackend.start().also { this.stub = it }
        StartApp.logInOnDevice(stub)
        // Sets a known position before the driver is switched online.
        LocationHolder.lastLocation = fix(25.2854, 51.5310, System.currentTimeMillis())
        BackgroundCallsHelper.changeDriverStatus({ _, _ -> }, {})
        // Polls until the socket reports connected, so the fix below is sent over a live
        // connection.
        assertNotNull(await { if (AvailabilityManager.getInstance().socket?.connected() == true) true else null })

        deliver(fix(25.2900, 51.5400, System.currentTimeMillis()))

        // The stub records the last position per auth token; polling until its latitude matches
        // shows the new fix, not an earlier one, arrived.
        val sent = await { stub.driverLocation(DriverUtils.session.authToken)?.takeIf { it[0] == 25.2900 } }
        assertArrayEquals(doubleArrayOf(25.2900, 51.5400), sent, 1e-9)
    }

    @Test fun inaccurateMockedAndJumpingFixesAreNotPassedOn() {
        val now = System.currentTimeMillis()
        // Twenty seconds old with good accuracy, so it is accepted and becomes the holder's
        // location.
        val first = fix(25.2854, 51.5310, now - 20_000)
        deliver(first)
        assertSame(first, LocationHolder.lastLocation)

        // 80 m accuracy is rejected and the holder keeps the first fix.
        deliver(fix(25.2855, 51.5311, now - 19_000, accuracy = 80f))
        deliver(fix(25.2855, 51.5311, now - 18_000).apply { isMock = true })
        // 600 m in 10 s is 60 m/s: a jump, kept only as the reference for the next fix
        val jump = fix(25.2908, 51.5310, now - 10_000)
        deliver(jump)
        assertSame(first, LocationHolder.lastLocation)
        // The service still records the jump as its own last fix, so the next speed check measures
        // from it.
        assertSame(jump, LocationService.lastLocation)

        // and for 15 s after a jump every fix is ignored
        deliver(fix(25.2909, 51.5310, now - 9_000))
        // Only one second after the jump, this fix is ignored even though it is close to it.
        assertSame(first, LocationHolder.lastLocation)
    }
}
