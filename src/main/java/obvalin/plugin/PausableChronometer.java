/*
 * start moves the base back by elapsedTime so counting resumes where stop left off, and stop saves
 * the time run so far. A tick listener set in the constructor counts whole minutes since the base
 * and calls onMinute when that count changes.
 */
package obvalin.plugin;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * A chronometer that keeps the time already run (elapsedTime, in ms) across pauses and tells its
 * listener each time a whole minute has passed.
 */
public class PausableChronometer extends Chronometer {

    public interface Listener {
        void onMinute();
    }

    public long elapsedTime;
    private Listener listener;
    private long lastMinute = -1;

    public PausableChronometer(Context context) {
        this(context, null);
    }

    public PausableChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnChronometerTickListener(chronometer -> {
            long minute = (SystemClock.elapsedRealtime() - getBase()) / 60000;
            if (minute != lastMinute) {
                lastMinute = minute;
                // lastMinute starting at -1 makes the first tick register, and minute > 0 keeps
                // that 0-minute tick silent. For example, at 125 s the count becomes 2, so
                // onMinute fires once on reaching it.
                if (listener != null && minute > 0) listener.onMinute();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        setBase(SystemClock.elapsedRealtime() - elapsedTime);
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        elapsedTime = SystemClock.elapsedRealtime() - getBase();
    }
}
