/*
 * Turns map camera changes and touch events into four callbacks for touch start, touch end, idle
 * start and idle end. A touch down from the fragment's listener marks the map as touched and ends
 * idle. A touch up releases the touch and schedules an idle check, and so does each camera change
 * made while the map is not touched. An idle check records the camera position and restarts a
 * single Timer for 500 ms. When the timer fires, the current position is compared on the UI
 * thread, and an unchanged camera reports idle. The touching and idle flags let each callback fire
 * only on a real transition.
 */
package obvalin.mapfiles;

import android.app.Activity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Tracks touch and idle states of a map and reports their transitions.
 */
public abstract class MapStateListener {

    private GoogleMap map;
    private Timer timer;
    private CameraPosition lastCameraPosition;
    private boolean touching = false;
    private boolean idle = false;
    private Activity activity;


    protected abstract void onTouchEnd();

    protected abstract void onIdle();

    protected abstract void onTouchStart();

    protected abstract void onIdleEnd();

    /**
     * Replaces the map's camera-change listener and the fragment's touch listener. The fragment's
     * onCreateView must already have run, because setTouchListener uses the wrapper created there.
     */
    public MapStateListener(GoogleMap map, TouchableMapFragment mapFragment, Activity activity) {
        this.map = map;
        this.activity = activity;

        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // moving the map in any way ends the idle state
                MapStateListener.this.endIdle();

                // While a touch is in progress, the check is deferred: the touch up schedules its
                // own.
                if (!touching)
                    scheduleIdleCheck(); // check for idleness again after a short delay
            }
        });

        mapFragment.setTouchListener(new TouchableWrapper.OnTouchListener() {

            @Override
            public void onZoomOut() {
                map.animateCamera(CameraUpdateFactory.zoomOut());

            }

            @Override
            public void onZoomIn() {
                map.animateCamera(CameraUpdateFactory.zoomIn());

            }

            @Override
            public void onZoomInStep() {
                // Moves the camera in small unanimated steps of 0.04 zoom levels, so zoom 10
                // becomes 10.04 (and 9.96 for the zoom-out step below).
                map.moveCamera(CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom + (float) .04));

            }

            @Override
            public void onZoomOutStep() {
                map.moveCamera(CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom - (float) .04));

            }

            @Override
            public void onTouchUp() {
                MapStateListener.this.releaseTouch();
                MapStateListener.this.scheduleIdleCheck();
            }

            @Override
            public void onTouchDown() {
                MapStateListener.this.beginTouch();
                MapStateListener.this.endIdle();
            }
        });
    }

    private synchronized void releaseTouch() {
        if (touching) {
            touching = false;
            onTouchEnd();
        }
    }

    private void scheduleIdleCheck() {
        recordCameraPosition();

        if (timer != null) {
            // Only one check is ever pending, so a run of rapid camera changes keeps pushing the
            // idle report 500 ms past the latest change.
            timer.cancel();
            timer.purge();
        }


        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CameraPosition lastPos = map.getCameraPosition();

                        // The recorded position is null after endIdle, and a null never matches,
                        // so no idle is reported from it.
                        if (lastPos.equals(lastCameraPosition)) {
                            // we've not moved camera since we scheduled this timer, notify the world we're now idle
                            MapStateListener.this.notifyIdle();
                        }
                    }
                });
            }
        }, 500);
    }

    private void notifyIdle() {
        if (!idle) {
            idle = true;
            onIdle();
        }
    }

    private void beginTouch() {
        if (!touching) {
            // Cancels any pending check, so a press made before the 500 ms elapse does not report
            // idle while the map is touched.
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }

            touching = true;
            onTouchStart();
        }
    }

    private void endIdle() {
        if (idle) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            idle = false;

            // Cleared so that a check recorded before idle ended cannot match the current
            // position.
            lastCameraPosition = null;
            onIdleEnd();
        }
    }

    private void recordCameraPosition() {
        // Reads the position on the UI thread, the same thread the timer's comparison uses.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lastCameraPosition = map.getCameraPosition();
            }
        });
    }
}
