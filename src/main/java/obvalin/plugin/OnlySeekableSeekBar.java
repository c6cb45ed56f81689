/*
 * On each ACTION_DOWN, checks whether the touch lands on the thumb and stores the answer in
 * dragging. The later move and up events of the same gesture reach SeekBar only when it did.
 */
package obvalin.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A slider that moves only by dragging its thumb; a tap on the track elsewhere is ignored.
 */
public class OnlySeekableSeekBar extends AppCompatSeekBar {

    private boolean dragging;

    public OnlySeekableSeekBar(Context context) {
        super(context);
    }

    public OnlySeekableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Thumb bounds are in padded coordinates, so the padding is subtracted from the touch
            // point before the hit test.
            dragging = getThumb() != null && getThumb().getBounds().contains((int) event.getX() - getPaddingLeft(), (int) event.getY() - getPaddingTop());
            if (!dragging) return false;
        }
        return dragging && super.onTouchEvent(event);
    }
}
