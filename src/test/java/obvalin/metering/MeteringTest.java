/*
 * Exercises the metering path under Robolectric: fused-location fixes are broadcast to the
 * background receiver while the metering service runs, and the segments it stores are read back
 * from the DatabaseMM singleton. A second test writes one segment directly and checks that
 * fractional fields survive storage. A third starts the service twice, then destroys it, and
 * checks the first wake lock is released.
 */
package obvalin.metering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

import obvalin.appdata.AppManager;
import obvalin.metering.datastructure.CurrentPathItem;
import obvalin.utility.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MeteringTest {

    /** A fix as the fused provider broadcasts it to the fetcher's receiver. */
    private static void sendFix(Application app, double latitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(77.0);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        // Both clocks carry the current moment, so fixes sent about 1.1 s apart differ by that
        // much on the wall clock and on elapsed realtime alike.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Intent intent = new Intent(app, FusedLocationReceiverBackgroundHigh.class).setAction("obvalin.location_fused");
        // This is the extra key under which the fused location library packs a LocationResult into
        // an intent, so the receiver extracts the fix as it would from the real provider.
        intent.putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(Collections.singletonList(location)));
        app.sendBroadcast(intent);
        // Idling the main looper delivers the broadcast and runs its handling before the next fix
        // is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fleetTrackerMetersTheDistanceOfTheFixes() throws Exception {
        // Points uploads at a local port where no server is expected to listen, so the stored
        // segments stay unacknowledged when read below.
        System.setProperty("obvalin.base_url", "http://127.0.0.1:1/");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Prefs.with(app).putBoolean("login_status", true);

        AppManager.getInstance().startFleetTracker(app);
        // Robolectric records a started service without running it, so the recorded intent is
        // driven through create and startCommand by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(MeteringService.class, started).create().startCommand(0, 1);

        // 0.0004° of latitude is about 44.5 m; one fix a little over a second apart (about 44 m/s).
        for (int i = 0; i < 4; i++) {
            if (i > 0) Thread.sleep(1100);
            // Latitudes 28.0000, 28.0004, 28.0008 and 28.0012 at a fixed longitude give three
            // equal steps.
            sendFix(app, 28.0 + 0.0004 * i);
        }

        // The first fix is the reference and the second the first drawn point; the third and
        // fourth each store one segment for the path upload.
        List<CurrentPathItem> segments = DatabaseMM.getInstance(app).getUnacknowledgedItems();
        assertEquals(2, segments.size());
        // Two segments of about 44.4 m total 88.8 m; the 0.5 m tolerance absorbs the distance
        // formula's rounding.
        assertEquals(2 * 44.4, segments.get(0).distance + segments.get(1).distance, 0.5);
    }

    @Test
    public void aStoredSegmentReadsBackItsFractionalAccuracySpeedAndAltitude() {
        DatabaseMM database = DatabaseMM.getInstance(RuntimeEnvironment.getApplication());
        // Clearing first makes index 0 this test's row; clearing again after reading leaves the
        // database empty.
        database.clear();
        // Accuracy 4.5, speed 12.5 and altitude 216.75 are exact binary fractions, so the zero
        // deltas below fail only if the fractional part is lost, for example by storing them as
        // integers.
        database.insertPathItem(-1, 28.0, 77.0, 28.0004, 77.0, 44.5, 0, 0, System.currentTimeMillis(), 0, 4.5, 1, 12.5, 216.75, 1, 80, 90f);
        CurrentPathItem segment = database.getUnacknowledgedItems().get(0);
        database.clear();
        assertEquals(4.5, segment.accuracy, 0);
        assertEquals(12.5, segment.speed, 0);
        assertEquals(216.75, segment.altitude, 0);
    }

    @Test
    public void theServiceStartedTwiceHoldsNoWakeLockOnceDestroyed() {
        ServiceController<MeteringService> service = Robolectric.buildService(MeteringService.class).create().startCommand(0, 1);
        // Only the lock taken by the first start is checked; after the second start and destroy it
        // must no longer be held.
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        service.startCommand(0, 2).destroy();
        assertFalse(first.isHeld());
    }
}
