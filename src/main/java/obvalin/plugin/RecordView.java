/*
 * Holds a Chronometer child and the start time of the current press. RecordButton calls onPressed
 * and then onReleased, which works out the duration and picks one listener callback.
 */
package obvalin.plugin;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import obvalin.listener.OnRecordListener;

/**
 * Shows the running time of a recording held down on its RecordButton and reports start, finish,
 * cancel and too-short recordings.
 */
public class RecordView extends FrameLayout {

    private final Chronometer chronometer;
    private OnRecordListener listener;
    private long startTime;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chronometer = new Chronometer(context);
        addView(chronometer);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    void onPressed() {
        startTime = SystemClock.elapsedRealtime();
        chronometer.setBase(startTime);
        chronometer.start();
        if (listener != null) listener.onStart();
    }

    void onReleased(boolean cancelled) {
        chronometer.stop();
        // The chronometer stops even with no listener, so the display never keeps running.
        if (listener == null) return;
        long recordTime = SystemClock.elapsedRealtime() - startTime;
        if (cancelled) {
            listener.onCancel();
        } else if (recordTime < 1000) {
            listener.onLessThanSecond();
        } else {
            listener.onFinish(recordTime);
        }
    }
}
