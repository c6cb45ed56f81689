/*
 * Watches every touch before passing it unchanged to the wrapped map, and turns the stream into
 * listener calls. It reports each down and up, treats a second down within 300 ms as zoom in, and
 * treats a finger lifted within 200 ms of the gesture's first down as zoom out. Each two-finger
 * move becomes a pinch step, chosen by whether the fingers spread or closed. Nothing is reported
 * until setTouchListener is called.
 */
package obvalin.mapfiles;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Wraps the map view and reports touches before the map gets them: down and up, a double tap
 * (zoom in), a two-finger tap (zoom out) and pinch steps.
 */
public class TouchableWrapper extends FrameLayout {

    public interface OnTouchListener {
        void onTouchDown();

        void onTouchUp();

        void onZoomIn();

        void onZoomOut();

        void onZoomInStep();

        void onZoomOutStep();
    }

    private OnTouchListener listener;
    /**
     * Event time of the previous first-finger down, used for the double-tap check.
     */
    private long lastTapTime;
    /**
     * Finger distance at the last pointer-down or move, compared with each new two-finger move.
     */
    private float lastSpan;

    public TouchableWrapper(Context context) {
        super(context);
    }

    public void setTouchListener(OnTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    listener.onTouchDown();
                    // E.g. downs at 1000 and 1250 ms: 250 < 300, so the second down calls
                    // onZoomIn.
                    if (event.getEventTime() - lastTapTime < 300) {
                        listener.onZoomIn();
                    }
                    lastTapTime = event.getEventTime();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    lastSpan = span(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() == 2) {
                        float span = span(event);
                        if (span > lastSpan) listener.onZoomInStep();
                        else if (span < lastSpan) listener.onZoomOutStep();
                        lastSpan = span;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    if (event.getEventTime() - event.getDownTime() < 200) {
                        listener.onZoomOut();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    listener.onTouchUp();
                    break;
                default:
                    break;
            }
        }
        // The result of super is returned, so the map still receives and handles every event
        // itself.
        return super.dispatchTouchEvent(event);
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
