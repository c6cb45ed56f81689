/*
 * Switches metering on or off. Both public entry points first wipe the cache, the DatabaseMM store
 * and the distance calculator, then record the new state in two places: the DatabaseMM row and the
 * "meteringstate" preference. MeteringService reads both places later to decide whether to restart
 * itself. Starting launches MeteringService as a foreground service. Stopping sets "meter_start"
 * to 0 and stops that service, on Android O and later only after a five-second delay.
 */
package obvalin.metering;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.metering.datastructure.GpsState;
import obvalin.utility.Log;
import obvalin.utility.Prefs;
import obvalin.utility.Utils;

public class Meter {

    private static final String TAG = "Meter";
    private Context context;

    public Meter(Context context) {
        this.context = context;
    }

    /**
     * Start and stop both begin from empty data, so a stop also clears the DatabaseMM store before
     * the service is stopped.
     */
    private void restartMetering(int meteringState) {
        Utils.clearCache(context);
        DatabaseMM.getInstance(context).clear();
        MeteringService.getCalculator(context).reset();
        toggleMeteringService(meteringState);
    }

    private void toggleMeteringService(final int meteringState) {
        Log.d(TAG, "startMeteringService: " + meteringState);
        // Any value other than 1 is handled as a stop.
        if (meteringState == 1) {
            String meteringStr = DatabaseMM.getInstance(context).getMeteringState();
            String meteringStr2 = Prefs.with(context).getString("meteringstate", "off");
            // The tracking state is reset to 0 only when neither store already says "on", so a
            // start while metering is running keeps it.
            if (!"on".equalsIgnoreCase(meteringStr) && !"on".equalsIgnoreCase(meteringStr2)) {
                GpsDistanceCalculator.saveTrackingState(context, 0);
            }

            int updated = DatabaseMM.getInstance(context).saveMeteringState("on");
            Prefs.with(context).putString("meteringstate", "on");
            // The service starts only when the database write reports at least one updated row.
            // The preference is set to "on" either way, and a failed write only shows a toast.
            if (updated > 0) {
                Intent intent = new Intent(context, MeteringService.class);
                ContextCompat.startForegroundService(context, intent);
                Prefs.with(context).putInt("meter_start", 1);
            } else {
                Toast.makeText(context, Restring.getLocalizedString(context, R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
            }
        } else {
            int updated = DatabaseMM.getInstance(context).saveMeteringState("off");
            Prefs.with(context).putString("meteringstate", "off");
            if (updated > 0) {
                Prefs.with(context).putInt("meter_start", 0);

                // On O and later the stop runs 5000 ms later and is skipped if "meter_start" is
                // back to 1, meaning startMetering ran in between. The posted runnable keeps the
                // context reachable until it runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        Log.d(TAG, "on stopService() called Handler Started");
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int start = Prefs.with(context).getInt("meter_start", 0);
                                if (start == 0) {
                                    Log.d(TAG, "on stopService() handler called After 5 Seconds");
                                    context.stopService(new Intent(context, MeteringService.class));
                                }
                            }
                        }, 5000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d(TAG, "on stopService() called");
                    context.stopService(new Intent(context, MeteringService.class));
                }

            } else {
                Toast.makeText(context, Restring.getLocalizedString(context, R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
            }

            // Set on every stop, whether or not the database write succeeded.
            Prefs.with(context).putInt("gps_state", GpsState.ZERO_TWO.getOrdinal());
        }
    }

    private void stopMeteringState() {
        restartMetering(0);
    }

    public void startMetering() {
        restartMetering(1);
    }

    public void stopMetering() {
        stopMeteringState();
    }


}
