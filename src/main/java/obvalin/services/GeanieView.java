/*
 * Shows a draggable floating widget over other apps for as long as the service runs. onCreate
 * inflates the layout, makes it 88dp wide, places it at the left edge halfway down the screen and
 * adds it to the WindowManager, and onDestroy removes it. One touch listener moves the window
 * while it is dragged. On a confirmed tap, the same listener stops the service and brings the
 * current activity, or the launcher activity, to the front.
 */
package obvalin.services;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import obvalin.activities.LauncherActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Config;

public class GeanieView extends Service {
    private View floatingView;
    private WindowManager windowManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //Inflate the floating view layout
        floatingView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_floating_widget, null);

        final GestureDetector gestureDetector = new GestureDetector(this, new SingleTapConfirm());

        // Converts 88dp to pixels with rounding: at density 2.0, 88*2+0.5 = 176.5, which truncates
        // to 176 px.
        float d = getResources().getDisplayMetrics().density;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        final WindowManager.LayoutParams layoutParams;
        // From Android O, apps use TYPE_APPLICATION_OVERLAY in place of TYPE_PHONE for overlay
        // windows. FLAG_NOT_FOCUSABLE leaves key input to the window underneath.
        if (Config.sdkVersion >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(
                    (int) (88 * d + 0.5f),
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            layoutParams = new WindowManager.LayoutParams(
                    (int) (88 * d + 0.5f),
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        }

        // With TOP|LEFT gravity, x and y are pixel offsets from the top-left corner, so setting y
        // to half the display height starts the widget mid-screen.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        layoutParams.x = 0;
        layoutParams.y = display.getHeight() / 2;

        floatingView.setOnTouchListener(new View.OnTouchListener() {
            private int startParamX;
            private int startParamY;
            private float startRawX;
            private float startRawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event goes to the detector first. It returns true only on the release of a
                // tap that stayed within touch slop, so drags fall through to the switch below.
                if (gestureDetector.onTouchEvent(event)) {
                    try {
                        // stopSelf leads to onDestroy, which removes the widget.
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                        // service context.
                        stopSelf();

                        Activity activity = AppManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(GeanieView.this, activity != null ? activity.getClass() : LauncherActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        AppManager.getInstance().logEvent("back_using_floating_widget");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:

                        // Moves the window by the finger's travel since ACTION_DOWN: a window at
                        // y=960, touched at rawY=1000 and dragged to rawY=1100, ends at y=1060.
                        layoutParams.x = startParamX + (int) (event.getRawX() - startRawX);
                        layoutParams.y = startParamY + (int) (event.getRawY() - startRawY);

                        //Update the layout with new X & Y coordinate
                        windowManager.updateViewLayout(floatingView, layoutParams);
                        return true;

                    case MotionEvent.ACTION_UP:
                        // On release the widget snaps back to the left edge and keeps its vertical
                        // position.
                        layoutParams.x = 0;
                        windowManager.updateViewLayout(floatingView, layoutParams);
                        return true;

                    // Records the start points that ACTION_MOVE measures from. Without them, a
                    // drag would be measured from the previous gesture's start.
                    case MotionEvent.ACTION_DOWN:
                        //remember the initial position.
                        startParamX = layoutParams.x;
                        startParamY = layoutParams.y;

                        //get the touch location
                        startRawX = event.getRawX();
                        startRawY = event.getRawY();
                        return true;
                }
                return false;
            }
        });
        windowManager.addView(floatingView, layoutParams);
    }

    @Override
    public void onDestroy() {
        stopSelf();
        windowManager.removeViewImmediate(floatingView);
    }

    /**
     * Returning true from onSingleTapUp is what makes gestureDetector.onTouchEvent report a tap to
     * the listener.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }
}
